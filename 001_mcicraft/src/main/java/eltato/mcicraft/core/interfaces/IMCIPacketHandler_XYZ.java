package eltato.mcicraft.core.interfaces;

import net.minecraft.entity.player.EntityPlayer;

/** A block that takes a target position from its screen (PacketMCI_XYZ.send); 0,0,0 unlinks. */
public interface IMCIPacketHandler_XYZ {

	/**
	 * x, y, z is the handling block, and tx, ty, tz is the target.
	 */
	void HandlePacket_XYZ(EntityPlayer player, int x, int y, int z, int tx, int ty, int tz, byte extra);
}
