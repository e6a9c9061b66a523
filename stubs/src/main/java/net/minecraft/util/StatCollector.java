// Stand-in for Minecraft's StatCollector: translation keys to the names the mods register.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

public class StatCollector {
	private static final Map<String, String> table = new HashMap<String, String>();

	/** Filled by LanguageRegistry. */
	public static void put(String key, String value) {
		table.put(key, value);
	}

	public static String func_74838_a(String key) {
		String v = table.get(key);
		return v == null ? key : v;
	}
}
