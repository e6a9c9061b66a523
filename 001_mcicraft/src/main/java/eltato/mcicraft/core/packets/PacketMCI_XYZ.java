/*
 * Sends two positions to the server, the block to address and a target, plus an extra byte. The
 * server hands the target to the addressed block only if that block implements
 * IMCIPacketHandler_XYZ; otherwise the message is dropped.
 */
package eltato.mcicraft.core.packets;

import io.netty.buffer.ByteBuf;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler_XYZ;

/** A target position from a screen to the block at x,y,z on the server; 0,0,0 unlinks. */
public class PacketMCI_XYZ implements IMessage {

	private int x, y, z, tx, ty, tz;
	private byte extra;

	public PacketMCI_XYZ() {
	}

	private PacketMCI_XYZ(int x, int y, int z, int tx, int ty, int tz, byte extra) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.tx = tx;
		this.ty = ty;
		this.tz = tz;
		this.extra = extra;
	}

	public static void send(int x, int y, int z, int tx, int ty, int tz, byte extra) {
		MCICraft.network.sendToServer(new PacketMCI_XYZ(x, y, z, tx, ty, tz, extra));
	}

	@Override
	public void toBytes(ByteBuf buf) {
		// Writes six ints in the order x, y, z, tx, ty, tz, then extra. fromBytes reads them back
		// in exactly this order, so reordering either side would swap coordinates.
		for (int v : new int[] { x, y, z, tx, ty, tz })
			buf.writeInt(v);
		buf.writeByte(extra);
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		x = buf.readInt();
		y = buf.readInt();
		z = buf.readInt();
		tx = buf.readInt();
		ty = buf.readInt();
		tz = buf.readInt();
		extra = buf.readByte();
	}

	public static class Handler implements IMessageHandler<PacketMCI_XYZ, IMessage> {
		@Override
		public IMessage onMessage(PacketMCI_XYZ m, MessageContext ctx) {
			// The block is looked up in the sending player's world at x,y,z. The handler replies
			// null on every path.
			EntityPlayer p = ctx.getServerHandler().field_147369_b;
			Block b = p.field_70170_p.func_147439_a(m.x, m.y, m.z);
			if (b instanceof IMCIPacketHandler_XYZ)
				((IMCIPacketHandler_XYZ) b).HandlePacket_XYZ(p, m.x, m.y, m.z, m.tx, m.ty, m.tz, m.extra);
			return null;
		}
	}
}
