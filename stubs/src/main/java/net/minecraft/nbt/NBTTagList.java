// Stand-in for Minecraft's NBT list tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
	private final List<NBTBase> list = new ArrayList<NBTBase>();
	private byte type = 0;

	@Override
	public byte func_74732_a() {
		return 9;
	}

	public int func_150303_d() {
		return type;
	}

	@Override
	void write(DataOutput out) throws IOException {
		out.writeByte(list.isEmpty() ? 0 : type);
		out.writeInt(list.size());
		for (NBTBase t : list)
			t.write(out);
	}

	@Override
	void read(DataInput in) throws IOException {
		type = in.readByte();
		int n = in.readInt();
		list.clear();
		for (int i = 0; i < n; i++) {
			NBTBase t = NBTBase.create(type);
			t.read(in);
			list.add(t);
		}
	}

	@Override
	public NBTBase func_74737_b() {
		NBTTagList c = new NBTTagList();
		c.type = type;
		for (NBTBase t : list)
			c.list.add(t.func_74737_b());
		return c;
	}

	public void func_74742_a(NBTBase tag) {
		if (type == 0)
			type = tag.func_74732_a();
		else if (type != tag.func_74732_a())
			return;
		list.add(tag);
	}

	public int func_74745_c() {
		return list.size();
	}

	public NBTTagCompound func_150305_b(int i) {
		return i >= 0 && i < list.size() && list.get(i) instanceof NBTTagCompound ? (NBTTagCompound) list.get(i) : new NBTTagCompound();
	}

	/**
	 * Uses Java's list text, unlike Minecraft, which puts each element's index before it. Compound
	 * equality here compares this text.
	 */
	@Override
	public String toString() {
		return list.toString();
	}
}
