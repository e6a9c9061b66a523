// Stand-in for Minecraft's NBT base tag. Plain values (byte .. double, byte/int arrays, strings)
// are one nested class; compounds and lists have their own. Binary layout as in the game.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {

	public abstract byte func_74732_a();

	abstract void write(DataOutput out) throws IOException;

	abstract void read(DataInput in) throws IOException;

	public abstract NBTBase func_74737_b();

	/**
	 * Id 0 and any unknown id give a Value whose read and write throw, unlike Minecraft, which
	 * gives an end tag for 0 and null otherwise.
	 */
	static NBTBase create(byte id) {
		switch (id) {
		case 9:
			return new NBTTagList();
		case 10:
			return new NBTTagCompound();
		default:
			return new Value(id, null);
		}
	}

	/** A plain value tag: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 7 byte[], 8 string, 11 int[]. */
	static class Value extends NBTBase {
		final byte id;
		Object v;

		Value(byte id, Object v) {
			this.id = id;
			this.v = v;
		}

		@Override
		public byte func_74732_a() {
			return id;
		}

		@Override
		void write(DataOutput out) throws IOException {
			switch (id) {
			case 1: out.writeByte((Byte) v); break;
			case 2: out.writeShort((Short) v); break;
			case 3: out.writeInt((Integer) v); break;
			case 4: out.writeLong((Long) v); break;
			case 5: out.writeFloat((Float) v); break;
			case 6: out.writeDouble((Double) v); break;
			case 7: out.writeInt(((byte[]) v).length); out.write((byte[]) v); break;
			case 8: out.writeUTF((String) v); break;
			case 11:
				out.writeInt(((int[]) v).length);
				for (int i : (int[]) v)
					out.writeInt(i);
				break;
			default: throw new IOException("Unknown tag type " + id);
			}
		}

		@Override
		void read(DataInput in) throws IOException {
			switch (id) {
			case 1: v = in.readByte(); break;
			case 2: v = in.readShort(); break;
			case 3: v = in.readInt(); break;
			case 4: v = in.readLong(); break;
			case 5: v = in.readFloat(); break;
			case 6: v = in.readDouble(); break;
			case 7: { byte[] b = new byte[in.readInt()]; in.readFully(b); v = b; break; }
			case 8: v = in.readUTF(); break;
			case 11: { int[] a = new int[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readInt(); v = a; break; }
			default: throw new IOException("Unknown tag type " + id);
			}
		}

		@Override
		public NBTBase func_74737_b() {
			Object c = v instanceof byte[] ? ((byte[]) v).clone() : v instanceof int[] ? ((int[]) v).clone() : v;
			return new Value(id, c);
		}

		Number num() {
			return v instanceof Number ? (Number) v : 0;
		}

		/**
		 * Gives the bare value, unlike Minecraft's tags, which add type suffixes, quote strings
		 * and describe arrays; for arrays this is Java's identity text.
		 */
		@Override
		public String toString() {
			return String.valueOf(v);
		}
	}
}
