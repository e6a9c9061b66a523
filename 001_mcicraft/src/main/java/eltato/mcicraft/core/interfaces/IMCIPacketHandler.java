package eltato.mcicraft.core.interfaces;

import net.minecraft.entity.player.EntityPlayer;

/** A block that takes a short value from its screen (PacketMCI.sendGeneral). */
public interface IMCIPacketHandler {

	/**
	 * x, y, z is the handling block. GUIContainerMole packs its setting id into the low 4 bits of
	 * value.
	 */
	void HandlePacket(EntityPlayer player, int x, int y, int z, short value, byte extra);
}
