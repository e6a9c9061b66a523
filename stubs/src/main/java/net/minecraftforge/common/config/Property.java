// Stand-in for Forge's config Property: one typed value with its comment.
package net.minecraftforge.common.config;

public class Property {
	public enum Type {
		STRING('S'), INTEGER('I'), BOOLEAN('B'), DOUBLE('D');

		final char id;

		Type(char id) {
			this.id = id;
		}

		static Type of(char c) {
			for (Type t : values())
				if (t.id == c)
					return t;
			return STRING;
		}
	}

	public final String name;
	public String comment;
	final Type type;
	private String value;
	boolean changed;

	public Property(String name, String value, Type type) {
		this.name = name;
		this.value = value;
		this.type = type;
	}

	public String getString() {
		return value;
	}

	public int getInt(int _default) {
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return _default;
		}
	}

	public boolean getBoolean(boolean _default) {
		String v = value.trim();
		if (v.equalsIgnoreCase("true"))
			return true;
		if (v.equalsIgnoreCase("false"))
			return false;
		return _default;
	}

	public double getDouble(double _default) {
		try {
			return Double.parseDouble(value.trim());
		} catch (NumberFormatException e) {
			return _default;
		}
	}

	public void set(String v) {
		if (!v.equals(value))
			changed = true;
		value = v;
	}

	public void set(int v) {
		set(Integer.toString(v));
	}
}
