// Stand-in for Minecraft's RegistryNamespaced: objects by "domain:name" and by numeric id.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RegistryNamespaced implements Iterable {
	private final Map<String, Object> byName = new LinkedHashMap<String, Object>();
	private final Map<Object, String> names = new IdentityHashMap<Object, String>();
	private final Map<Object, Integer> ids = new IdentityHashMap<Object, Integer>();
	private final List<Object> byId = new ArrayList<Object>();

	protected String func_148755_c(String name) {
		return name.indexOf(':') == -1 ? "minecraft:" + name : name;
	}

	public void func_148756_a(int id, String name, Object obj) {
		name = func_148755_c(name);
		// This throws on a duplicate name. Vanilla's registry instead logs the duplicate at debug
		// level and replaces the earlier entry.
		if (byName.containsKey(name))
			throw new IllegalArgumentException("Name already registered: " + name);
		if (id < 0)
			id = byId.size();
		while (byId.size() <= id)
			byId.add(null);
		byId.set(id, obj);
		byName.put(name, obj);
		names.put(obj, name);
		ids.put(obj, id);
	}

	public Object func_82594_a(String name) {
		return byName.get(func_148755_c(name));
	}

	/** Returns the same String object each time for one registered object. */
	public String func_148750_c(Object obj) {
		return names.get(obj);
	}

	public int func_148757_b(Object obj) {
		Integer id = ids.get(obj);
		return id == null ? -1 : id;
	}

	public Object func_148754_a(int id) {
		return id >= 0 && id < byId.size() ? byId.get(id) : null;
	}

	public Iterator iterator() {
		return byName.values().iterator();
	}
}
