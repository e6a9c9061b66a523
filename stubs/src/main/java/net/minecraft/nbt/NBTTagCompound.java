// Stand-in for Minecraft's NBT compound tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
	/**
	 * Keeps insertion order for writing and printing, unlike Minecraft, whose compound uses a hash
	 * map with no set order.
	 */
	private final Map<String, NBTBase> tags = new LinkedHashMap<String, NBTBase>();

	@Override
	public byte func_74732_a() {
		return 10;
	}

	@Override
	void write(DataOutput out) throws IOException {
		for (Map.Entry<String, NBTBase> e : tags.entrySet()) {
			out.writeByte(e.getValue().func_74732_a());
			out.writeUTF(e.getKey());
			e.getValue().write(out);
		}
		out.writeByte(0);
	}

	@Override
	void read(DataInput in) throws IOException {
		tags.clear();
		byte id;
		while ((id = in.readByte()) != 0) {
			String key = in.readUTF();
			NBTBase tag = NBTBase.create(id);
			tag.read(in);
			tags.put(key, tag);
		}
	}

	@Override
	public NBTBase func_74737_b() {
		NBTTagCompound c = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> e : tags.entrySet())
			c.tags.put(e.getKey(), e.getValue().func_74737_b());
		return c;
	}

	public boolean func_74764_b(String key) {
		return tags.containsKey(key);
	}

	public boolean func_150297_b(String key, int type) {
		NBTBase t = tags.get(key);
		if (t == null)
			return false;
		byte id = t.func_74732_a();
		return id == type || (type == 99 && id >= 1 && id <= 6);
	}

	public void func_74782_a(String key, NBTBase tag) {
		tags.put(key, tag);
	}

	public NBTBase func_74781_a(String key) {
		return tags.get(key);
	}

	private void set(String key, int id, Object v) {
		tags.put(key, new Value((byte) id, v));
	}

	private Number num(String key) {
		NBTBase t = tags.get(key);
		return t instanceof Value ? ((Value) t).num() : 0;
	}

	public void func_74774_a(String key, byte v) { set(key, 1, v); }
	public void func_74777_a(String key, short v) { set(key, 2, v); }
	public void func_74768_a(String key, int v) { set(key, 3, v); }
	public void func_74772_a(String key, long v) { set(key, 4, v); }
	public void func_74776_a(String key, float v) { set(key, 5, v); }
	public void func_74780_a(String key, double v) { set(key, 6, v); }
	public void func_74773_a(String key, byte[] v) { set(key, 7, v); }
	public void func_74778_a(String key, String v) { set(key, 8, v); }
	public void func_74757_a(String key, boolean v) { set(key, 1, (byte) (v ? 1 : 0)); }

	public byte func_74771_c(String key) { return num(key).byteValue(); }
	public short func_74765_d(String key) { return num(key).shortValue(); }
	public int func_74762_e(String key) { return num(key).intValue(); }
	public long func_74763_f(String key) { return num(key).longValue(); }
	public float func_74760_g(String key) { return num(key).floatValue(); }
	public double func_74769_h(String key) { return num(key).doubleValue(); }
	public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }

	public byte[] func_74770_j(String key) {
		NBTBase t = tags.get(key);
		return t instanceof Value && ((Value) t).v instanceof byte[] ? (byte[]) ((Value) t).v : new byte[0];
	}

	public String func_74779_i(String key) {
		NBTBase t = tags.get(key);
		return t instanceof Value && ((Value) t).v instanceof String ? (String) ((Value) t).v : "";
	}

	public NBTTagCompound func_74775_l(String key) {
		NBTBase t = tags.get(key);
		return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound();
	}

	public NBTTagList func_150295_c(String key, int type) {
		NBTBase t = tags.get(key);
		if (t instanceof NBTTagList && (((NBTTagList) t).func_74745_c() == 0 || ((NBTTagList) t).func_150303_d() == type))
			return (NBTTagList) t;
		return new NBTTagList();
	}

	/**
	 * Compares printed text, unlike Minecraft, which compares the entries. Here a byte 1 and an
	 * int 1 under the same key count as equal, while two byte arrays with the same contents do
	 * not.
	 */
	@Override
	public boolean equals(Object o) {
		return o instanceof NBTTagCompound && toString().equals(o.toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder("{");
		for (Map.Entry<String, NBTBase> e : tags.entrySet())
			b.append(e.getKey()).append(':').append(e.getValue()).append(',');
		return b.append('}').toString();
	}
}
