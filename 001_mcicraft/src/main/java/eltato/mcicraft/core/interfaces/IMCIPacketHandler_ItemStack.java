package eltato.mcicraft.core.interfaces;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** A block that takes an item stack from its screen (PacketMCI.send). */
public interface IMCIPacketHandler_ItemStack {

	/**
	 * x, y, z is the handling block; stack is the one the screen sent.
	 */
	void HandlePacket(EntityPlayer player, int x, int y, int z, ItemStack stack, byte extra);
}
