/*
 * Serialises a typed value for the server and dispatches it there to the block at the given
 * coordinates. The sendGeneral overloads and send each set the SHORT, LONG or STACK tag. That tag
 * decides both the payload written after the header and the handler interface the server calls, so
 * a block implementing only one interface ignores the other two kinds.
 */
package eltato.mcicraft.core.packets;

import io.netty.buffer.ByteBuf;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler64;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler_ItemStack;

/**
 * A value from a screen to the block at x,y,z on the server: a short, a long or an item stack,
 * each handed to the block through its matching handler interface with the sending player.
 */
public class PacketMCI implements IMessage {

	/**
	 * Wire tags kept in the type byte; any other value is written and read as the short form.
	 */
	private static final byte SHORT = 0, LONG = 1, STACK = 2;

	private int x, y, z;
	private byte type, extra;
	private long value;
	private ItemStack stack;

	public PacketMCI() {
	}

	private PacketMCI(int x, int y, int z, byte type, long value, ItemStack stack, byte extra) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.type = type;
		this.value = value;
		this.stack = stack;
		this.extra = extra;
	}

	public static void sendGeneral(int x, int y, int z, short value) {
		sendGeneral(x, y, z, value, (byte) 0);
	}

	public static void sendGeneral(int x, int y, int z, short value, byte extra) {
		MCICraft.network.sendToServer(new PacketMCI(x, y, z, SHORT, value, null, extra));
	}

	public static void sendGeneral(int x, int y, int z, long value, byte extra) {
		MCICraft.network.sendToServer(new PacketMCI(x, y, z, LONG, value, null, extra));
	}

	public static void send(int x, int y, int z, ItemStack stack, byte extra) {
		MCICraft.network.sendToServer(new PacketMCI(x, y, z, STACK, 0, stack, extra));
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(x);
		buf.writeInt(y);
		buf.writeInt(z);
		buf.writeByte(type);
		buf.writeByte(extra);
		// The header is three ints followed by the type and extra bytes; the payload follows, 2
		// bytes for SHORT and 8 for LONG. The short path casts value to short, so only its low 16
		// bits travel.
		if (type == STACK)
			ByteBufUtils.writeItemStack(buf, stack);
		else if (type == LONG)
			buf.writeLong(value);
		else
			buf.writeShort((short) value);
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		x = buf.readInt();
		y = buf.readInt();
		z = buf.readInt();
		type = buf.readByte();
		extra = buf.readByte();
		// Must mirror toBytes field by field. readShort sign-extends, so a short sent as -1
		// arrives in value as -1L.
		if (type == STACK)
			stack = ByteBufUtils.readItemStack(buf);
		else if (type == LONG)
			value = buf.readLong();
		else
			value = buf.readShort();
	}

	public static class Handler implements IMessageHandler<PacketMCI, IMessage> {
		@Override
		public IMessage onMessage(PacketMCI m, MessageContext ctx) {
			EntityPlayer p = ctx.getServerHandler().field_147369_b;
			Block b = p.field_70170_p.func_147439_a(m.x, m.y, m.z);
			// Both the tag and the block's interface must match. A LONG or STACK message sent to a
			// block that implements only IMCIPacketHandler is dropped without a reply.
			if (m.type == SHORT && b instanceof IMCIPacketHandler)
				((IMCIPacketHandler) b).HandlePacket(p, m.x, m.y, m.z, (short) m.value, m.extra);
			else if (m.type == LONG && b instanceof IMCIPacketHandler64)
				((IMCIPacketHandler64) b).HandlePacket(p, m.x, m.y, m.z, m.value, m.extra);
			else if (m.type == STACK && b instanceof IMCIPacketHandler_ItemStack)
				((IMCIPacketHandler_ItemStack) b).HandlePacket(p, m.x, m.y, m.z, m.stack, m.extra);
			return null;
		}
	}
}
