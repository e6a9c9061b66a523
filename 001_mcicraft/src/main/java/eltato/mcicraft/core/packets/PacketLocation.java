/*
 * Carries a position and a name from the client to the server, where the handler writes them into
 * the sending player's location tool. send fills a new message and hands it to MCICraft.network.
 * toBytes and fromBytes must keep the same order: three ints, then the UTF-8 name.
 */
package eltato.mcicraft.core.packets;

import io.netty.buffer.ByteBuf;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import net.minecraft.item.ItemStack;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.items.ItemMCILocation;

/** A position a screen stored in the player's location tool, so the server's copy of the tool holds it too. */
public class PacketLocation implements IMessage {

	private int x, y, z;
	private String name = "";

	public PacketLocation() {
	}

	public static void send(int x, int y, int z, String name) {
		PacketLocation m = new PacketLocation();
		m.x = x;
		m.y = y;
		m.z = z;
		m.name = name;
		MCICraft.network.sendToServer(m);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(x);
		buf.writeInt(y);
		buf.writeInt(z);
		ByteBufUtils.writeUTF8String(buf, name);
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		x = buf.readInt();
		y = buf.readInt();
		z = buf.readInt();
		name = ByteBufUtils.readUTF8String(buf);
	}

	public static class Handler implements IMessageHandler<PacketLocation, IMessage> {
		@Override
		public IMessage onMessage(PacketLocation m, MessageContext ctx) {
			// ItemMCILocation.find picks the tool from field_147369_b.field_71071_by. When no tool
			// is found the message is dropped and nothing is stored.
			ItemStack tool = ItemMCILocation.find(ctx.getServerHandler().field_147369_b.field_71071_by);
			if (tool != null)
				ItemMCILocation.setLocation(tool, m.x, m.y, m.z, m.name);
			return null;
		}
	}
}
