// Stand-in for FML's SimpleNetworkWrapper. One process plays both sides: a message is written to
// bytes, read back into a new message and handed to the handler registered for the receiving
// side, with the sending player for messages to the server.
package cpw.mods.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import cpw.mods.fml.relauncher.Side;

public class SimpleNetworkWrapper {
	public final String channel;
	private final Map<String, IMessageHandler> handlers = new HashMap<String, IMessageHandler>();

	public SimpleNetworkWrapper(String channel) {
		this.channel = channel;
	}

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
			Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
		try {
			// Unlike FML, the discriminator is ignored; a second handler for the same side and
			// message class replaces the first.
			handlers.put(side + message.getName(), handler.newInstance());
		} catch (Exception e) {
			throw new RuntimeException("Cannot create message handler " + handler, e);
		}
	}

	private void deliver(IMessage message, Side side, EntityPlayerMP from) {
		IMessageHandler h = handlers.get(side + message.getClass().getName());
		if (h == null)
			throw new IllegalStateException("No " + side + " handler for " + message.getClass().getName());
		ByteBuf buf = Unpooled.buffer();
		message.toBytes(buf);
		IMessage copy;
		try {
			copy = message.getClass().newInstance();
		} catch (Exception e) {
			throw new RuntimeException("Messages need a no-argument constructor: " + message.getClass(), e);
		}
		copy.fromBytes(buf);
		h.onMessage(copy, new MessageContext(side, from == null ? null : new NetHandlerPlayServer(from)));
	}

	/** From the client to the server, as the player this client plays. */
	public void sendToServer(IMessage message) {
		deliver(message, Side.SERVER, Minecraft.func_71410_x().serverPlayer);
	}

	/** From the server to the client of the given player. */
	public void sendTo(IMessage message, EntityPlayerMP player) {
		Minecraft mc = Minecraft.func_71410_x();
		if (mc != null && mc.serverPlayer == player)
			deliver(message, Side.CLIENT, null);
	}
}
