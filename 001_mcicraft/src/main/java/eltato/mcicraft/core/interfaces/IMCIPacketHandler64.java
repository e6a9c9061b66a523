package eltato.mcicraft.core.interfaces;

import net.minecraft.entity.player.EntityPlayer;

/** A block that takes a long value from its screen (PacketMCI.sendGeneral). */
public interface IMCIPacketHandler64 {

	/**
	 * Same as IMCIPacketHandler, for values wider than a short.
	 */
	void HandlePacket(EntityPlayer player, int x, int y, int z, long value, byte extra);
}
