/*
 * Asks the server either to save a box of blocks or to place a stored structure. sendSave fills
 * both corners, while sendPlace puts the same origin in both and sets place and name. The handler
 * branches on place: a save goes to BlockStructureSaver.SaveStructure with both corners, and a
 * placement loads the named NBT first.
 */
package eltato.mcicraft.core.packets;

import io.netty.buffer.ByteBuf;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.blocks.BlockStructureSaver;
import eltato.mcicraft.core.util.BlockPos;

/**
 * From the Structure Saver screen to the server: save the region between two corners, or place
 * the named structure with its low corner at the first position.
 */
public class PacketStructure implements IMessage {

	private boolean place;
	private int x1, y1, z1, x2, y2, z2;
	private String name = "";

	public PacketStructure() {
	}

	public static void sendSave(BlockPos pos1, BlockPos pos2) {
		PacketStructure m = new PacketStructure();
		m.set(pos1, pos2);
		MCICraft.network.sendToServer(m);
	}

	public static void sendPlace(String name, BlockPos origin) {
		PacketStructure m = new PacketStructure();
		m.set(origin, origin);
		m.place = true;
		m.name = name;
		MCICraft.network.sendToServer(m);
	}

	/**
	 * Copies the ints out of each BlockPos, so later changes to the caller's positions do not
	 * alter the message.
	 */
	private void set(BlockPos a, BlockPos b) {
		x1 = a.x;
		y1 = a.y;
		z1 = a.z;
		x2 = b.x;
		y2 = b.y;
		z2 = b.z;
	}

	@Override
	public void toBytes(ByteBuf buf) {
		// The place flag goes first, then six ints and the name; fromBytes reads them in the same
		// order.
		buf.writeBoolean(place);
		for (int v : new int[] { x1, y1, z1, x2, y2, z2 })
			buf.writeInt(v);
		ByteBufUtils.writeUTF8String(buf, name);
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		place = buf.readBoolean();
		x1 = buf.readInt();
		y1 = buf.readInt();
		z1 = buf.readInt();
		x2 = buf.readInt();
		y2 = buf.readInt();
		z2 = buf.readInt();
		name = ByteBufUtils.readUTF8String(buf);
	}

	public static class Handler implements IMessageHandler<PacketStructure, IMessage> {
		@Override
		public IMessage onMessage(PacketStructure m, MessageContext ctx) {
			EntityPlayer p = ctx.getServerHandler().field_147369_b;
			// A save ignores name and uses only the two corners.
			if (!m.place) {
				BlockStructureSaver.SaveStructure(p, new BlockPos(m.x1, m.y1, m.z1), new BlockPos(m.x2, m.y2, m.z2));
				return null;
			}
			NBTTagCompound nbt = BlockStructureSaver.loadStructure(m.name);
			// An unknown name gives null and nothing is placed. Otherwise the structure goes at
			// the first corner, with 0,0,0 as the second position and the size read from its
			// sizex, sizey and sizez entries.
			if (nbt != null)
				BlockStructureSaver.placeStructure(p.field_70170_p, nbt, new BlockPos(m.x1, m.y1, m.z1), new BlockPos(),
						new BlockPos(nbt.func_74762_e("sizex"), nbt.func_74762_e("sizey"), nbt.func_74762_e("sizez")));
			return null;
		}
	}
}
