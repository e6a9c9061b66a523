/*
 * Item whose damage value picks a coloured wire block: using it on a face places that wire in the
 * block beside the face and takes one from the stack, and its name adds the colour name at the
 * same index.
 */
package eltato.mcicraft.redstone.items;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Facing;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.MCICraft_Redstone;

/**
 * Coloured redstone dust; the damage is the colour, and using it places the wire of that colour.
 */
public class ItemRedstoneColouredDust extends Item {

	public ItemRedstoneColouredDust() {
		func_77627_a(true);
	}

	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		// The damage must be a valid index into blockRedstoneColouredWire; a null block refuses
		// the use.
		Block wire = MCICraft_Redstone.blockRedstoneColouredWire[stack.func_77960_j()].getBlock();
		if (wire == null) return false;
		// Steps one block out from the clicked face, so the wire goes beside the clicked block,
		// not into it.
		x += Facing.field_71586_b[side];
		y += Facing.field_71587_c[side];
		z += Facing.field_71585_d[side];
		// Reuses the wire's own placement check, so it fails unless the block below passes.
		if (!wire.func_149742_c(world, x, y, z)) return false;
		world.func_147449_b(x, y, z, wire);
		// One dust is used for each wire placed.
		stack.field_77994_a--;
		return true;
	}

	@Override
	public String func_77653_i(ItemStack stack) {
		return "Coloured Redstone (" + MCICraft_Redstone.ColouredWireName[stack.func_77960_j()] + ")";
	}
}
