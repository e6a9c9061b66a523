package eltato.mcicraft.core.util;

import net.minecraft.nbt.NBTTagCompound;

import eltato.mcicraft.core.MCICraft;

/**
 * A mutable block position. 0,0,0 means "not set". With the offset flag, NBT holds the position
 * relative to MCICraft.spo while the Structure Saver has one set, so saved structures keep their
 * inner links wherever they are placed; an unset position stays unset.
 */
public class BlockPos {

	public int x, y, z;

	public BlockPos() {
	}

	public BlockPos(int x, int y, int z) {
		set(x, y, z);
	}

	public void set(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * A real position at 0,0,0 reads as unset too.
	 */
	public boolean isNull() {
		return x == 0 && y == 0 && z == 0;
	}

	public boolean isSame(int x, int y, int z) {
		return this.x == x && this.y == y && this.z == z;
	}

	public boolean isSame(BlockPos pos) {
		return pos != null && isSame(pos.x, pos.y, pos.z);
	}

	@Override
	public String toString() {
		return x + ", " + y + ", " + z;
	}

	public void readFromNBT(NBTTagCompound tag, String key, boolean offset) {
		set(tag.func_74762_e(key + "x"), tag.func_74762_e(key + "y"), tag.func_74762_e(key + "z"));
		// Only a set position is shifted, so 0,0,0 stays unset. For example, with spo at
		// 100,64,200, a stored 2,1,3 reads back as 102,65,203.
		if (offset && MCICraft.spo != null && !isNull())
			set(x + MCICraft.spo.x, y + MCICraft.spo.y, z + MCICraft.spo.z);
	}

	public void writeToNBT(NBTTagCompound tag, String key, boolean offset) {
		// This mirrors readFromNBT: 102,65,203 with spo at 100,64,200 is stored as 2,1,3. A
		// position equal to spo is stored as 0,0,0.
		BlockPos o = offset && MCICraft.spo != null && !isNull() ? MCICraft.spo : new BlockPos();
		tag.func_74768_a(key + "x", x - o.x);
		tag.func_74768_a(key + "y", y - o.y);
		tag.func_74768_a(key + "z", z - o.z);
	}

	/** Returns null when nothing is stored under the key. */
	public static BlockPos loadFromNBT(NBTTagCompound tag, String key, boolean offset) {
		// Only the x key is checked for presence.
		if (!tag.func_74764_b(key + "x"))
			return null;
		BlockPos pos = new BlockPos();
		pos.readFromNBT(tag, key, offset);
		return pos;
	}

	/**
	 * A null position writes nothing, so loadFromNBT returns null for the key later.
	 */
	public static void saveToNBT(BlockPos pos, NBTTagCompound tag, String key, boolean offset) {
		if (pos != null)
			pos.writeToNBT(tag, key, offset);
	}
}
