// Stand-in for FML's ByteBufUtils: item stacks in a byte buffer (as NBT, null allowed).
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {

	public static void writeItemStack(ByteBuf to, ItemStack stack) {
		to.writeBoolean(stack != null);
		if (stack == null)
			return;
		try {
			ByteBuf data = io.netty.buffer.Unpooled.buffer();
			CompressedStreamTools.func_74799_a(stack.func_77955_b(new NBTTagCompound()), new ByteBufOutputStream(data));
			to.writeInt(data.readableBytes());
			to.writeBytes(data);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static ItemStack readItemStack(ByteBuf from) {
		if (!from.readBoolean())
			return null;
		try {
			return ItemStack.func_77949_a(CompressedStreamTools.func_74796_a(new ByteBufInputStream(from.readSlice(from.readInt()))));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The length is written as a four-byte int, where FML writes a VarInt, so these bytes do not
	 * match FML's.
	 */
	public static void writeUTF8String(ByteBuf to, String s) {
		byte[] b = s.getBytes(java.nio.charset.StandardCharsets.UTF_8);
		to.writeInt(b.length);
		to.writeBytes(b);
	}

	public static String readUTF8String(ByteBuf from) {
		byte[] b = new byte[from.readInt()];
		from.readBytes(b);
		return new String(b, java.nio.charset.StandardCharsets.UTF_8);
	}
}
