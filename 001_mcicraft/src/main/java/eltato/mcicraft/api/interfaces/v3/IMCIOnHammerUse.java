package eltato.mcicraft.api.interfaces.v3;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** A block that reacts to the hammer. */
public interface IMCIOnHammerUse {

	/**
	 * Arguments are those of an item used on a block: the clicked face and the hit point within
	 * it.
	 */
	boolean OnHammerUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX,
			float hitY, float hitZ);
}
