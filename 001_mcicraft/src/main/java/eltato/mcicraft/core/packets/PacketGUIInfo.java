/*
 * Carries one GUI value from server to client: a window id, a value id, and either a long or an
 * item stack chosen by a flag. On arrival the handler hands it to the player's open container
 * through updateGUIInfo or updateGUIInfoItemStack, but only when that container is a ContainerBase
 * whose window id matches.
 */
package eltato.mcicraft.core.packets;

import io.netty.buffer.ByteBuf;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import net.minecraft.client.Minecraft;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import eltato.mcicraft.core.base.client.container.ContainerBase;

/**
 * A GUI value from the server to the client's open ContainerBase with the same window id: a
 * number (int or long, which the game's short window property cannot carry) or an item stack.
 */
public class PacketGUIInfo implements IMessage {

	private int window, id;
	private boolean isStack;
	private long value;
	private ItemStack stack;

	/**
	 * A no-argument constructor is needed so the network code can create an empty message before
	 * fromBytes fills it.
	 */
	public PacketGUIInfo() {
	}

	public PacketGUIInfo(int window, int id, long value) {
		this.window = window;
		this.id = id;
		this.value = value;
	}

	public PacketGUIInfo(int window, int id, ItemStack stack) {
		this.window = window;
		this.id = id;
		this.stack = stack;
		isStack = true;
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(window);
		buf.writeInt(id);
		// Wire order is window, id, flag, then stack or long; fromBytes must read the same order.
		buf.writeBoolean(isStack);
		if (isStack)
			ByteBufUtils.writeItemStack(buf, stack);
		else
			buf.writeLong(value);
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		window = buf.readInt();
		id = buf.readInt();
		isStack = buf.readBoolean();
		if (isStack)
			stack = ByteBufUtils.readItemStack(buf);
		else
			value = buf.readLong();
	}

	public static class Handler implements IMessageHandler<PacketGUIInfo, IMessage> {
		@Override
		public IMessage onMessage(PacketGUIInfo m, MessageContext ctx) {
			Container c = Minecraft.func_71410_x().field_71439_g.field_71070_bA;
			if (c instanceof ContainerBase && c.field_75152_c == m.window) {
				if (m.isStack)
					((ContainerBase) c).updateGUIInfoItemStack(m.id, m.stack);
				else
					((ContainerBase) c).updateGUIInfo(m.id, m.value);
			}
			// No reply is sent.
			return null;
		}
	}
}
