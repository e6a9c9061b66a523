// Stand-in for Forge's Configuration: a config file of categories holding typed properties,
// written in Forge's text layout ("category {", "    I:key=value", "}").
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {
	private final File file;
	private final Map<String, Map<String, Property>> categories = new LinkedHashMap<String, Map<String, Property>>();
	private boolean changed;

	public Configuration(File file) {
		// The constructor only keeps the file. Forge's constructor also creates a missing file and
		// loads it at once; here load() must be called before any get.
		this.file = file;
	}

	public void load() {
		categories.clear();
		if (!file.exists())
			return;
		try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
			String line;
			Map<String, Property> cat = null;
			// Only flat categories of one-line entries are read. Forge also parses lists written
			// between '<' and '>' and nested categories; here a nested "{" line opens a new
			// top-level category instead.
			while ((line = in.readLine()) != null) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#"))
					continue;
				if (line.endsWith("{")) {
					cat = category(unquote(line.substring(0, line.length() - 1).trim()));
				} else if (line.equals("}")) {
					cat = null;
				} else if (cat != null && line.length() > 2 && line.charAt(1) == ':' && line.indexOf('=') > 2) {
					int eq = line.indexOf('=');
					String key = unquote(line.substring(2, eq).trim());
					cat.put(key, new Property(key, line.substring(eq + 1), Property.Type.of(line.charAt(0))));
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("Cannot read config " + file, e);
		}
	}

	private static String unquote(String s) {
		return s.length() > 1 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
	}

	private Map<String, Property> category(String name) {
		name = name.toLowerCase();
		Map<String, Property> cat = categories.get(name);
		if (cat == null) {
			cat = new LinkedHashMap<String, Property>();
			categories.put(name, cat);
		}
		return cat;
	}

	private Property get(String category, String key, String def, String comment, Property.Type type) {
		Map<String, Property> cat = category(category);
		Property p = cat.get(key);
		if (p == null) {
			p = new Property(key, def, type);
			cat.put(key, p);
			changed = true;
		}
		p.comment = comment;
		return p;
	}

	public Property get(String category, String key, int def, String comment) {
		Property p = get(category, key, Integer.toString(def), comment, Property.Type.INTEGER);
		if (p.getInt(Integer.MIN_VALUE) == Integer.MIN_VALUE)
			p.set(def);
		return p;
	}

	public Property get(String category, String key, boolean def, String comment) {
		return get(category, key, Boolean.toString(def), comment, Property.Type.BOOLEAN);
	}

	public Property get(String category, String key, double def, String comment) {
		return get(category, key, Double.toString(def), comment, Property.Type.DOUBLE);
	}

	public Property get(String category, String key, String def, String comment) {
		return get(category, key, def, comment, Property.Type.STRING);
	}

	public Property get(String category, String key, int def) {
		return get(category, key, def, null);
	}

	public boolean hasChanged() {
		if (changed)
			return true;
		for (Map<String, Property> cat : categories.values())
			for (Property p : cat.values())
				if (p.changed)
					return true;
		return false;
	}

	public void save() {
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"))) {
			out.println("# Configuration file");
			for (Map.Entry<String, Map<String, Property>> cat : categories.entrySet()) {
				out.println();
				out.println(quote(cat.getKey()) + " {");
				for (Property p : cat.getValue().values()) {
					if (p.comment != null)
						for (String c : p.comment.split("\n"))
							out.println("    # " + c);
					out.println("    " + p.type.id + ":" + quote(p.name) + "=" + p.getString());
					p.changed = false;
				}
				out.println("}");
			}
		} catch (IOException e) {
			throw new RuntimeException("Cannot write config " + file, e);
		}
		changed = false;
	}

	private static String quote(String s) {
		return s.matches("[A-Za-z0-9_.\\-]+") ? s : "\"" + s + "\"";
	}
}
