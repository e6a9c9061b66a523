package eltato.mcicraft.core.items;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import eltato.mcicraft.api.interfaces.v3.IMCIHammer;
import eltato.mcicraft.api.interfaces.v3.IMCIOnHammerUse;

/** The hammer: blocks leave their activation to it, and it hands its use to the block's OnHammerUse. */
public class ItemHammer extends Item implements IMCIHammer {

	public ItemHammer() {
		// One hammer per stack.
		func_77625_d(1);
	}

	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side,
			float hitX, float hitY, float hitZ) {
		Block block = world.func_147439_a(x, y, z);
		// Other blocks get no hammer action, and false reports that the use did nothing.
		if (block instanceof IMCIOnHammerUse)
			return ((IMCIOnHammerUse) block).OnHammerUse(stack, player, world, x, y, z, side, hitX, hitY, hitZ);
		return false;
	}
}
