/*
 * Records a block position and name in the item's tag when used on the server, and offers static
 * helpers that find the first location tool in a player inventory and overwrite a stack's
 * location.
 */
package eltato.mcicraft.core.items;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import eltato.mcicraft.api.interfaces.v3.IItemMCILocation;
import eltato.mcicraft.api.interfaces.v3.INoMCILocation;

/** The location tool: used on a block, it remembers the block's position and name (tags x, y, z, name). */
public class ItemMCILocation extends Item implements IItemMCILocation {

	public ItemMCILocation() {
		func_77625_d(1);
	}

	/** The first location tool in the inventory, or null. */
	public static ItemStack find(InventoryPlayer inv) {
		// Checks every slot from 0 up and matches by the IItemMCILocation interface, not by this
		// class.
		for (int i = 0; i < inv.func_70302_i_(); i++)
			if (inv.func_70301_a(i) != null && inv.func_70301_a(i).func_77973_b() instanceof IItemMCILocation)
				return inv.func_70301_a(i);
		return null;
	}

	public static void setLocation(ItemStack stack, int x, int y, int z, String name) {
		// A fresh compound holding only x, y, z and name goes to func_77982_d.
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74768_a("x", x);
		tag.func_74768_a("y", y);
		tag.func_74768_a("z", z);
		tag.func_74778_a("name", name);
		stack.func_77982_d(tag);
	}

	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side,
			float hitX, float hitY, float hitZ) {
		Block block = world.func_147439_a(x, y, z);
		if (block instanceof INoMCILocation)
			return false;
		// The tag is written only when field_72995_K is false, but the method returns true on both
		// sides.
		if (!world.field_72995_K)
			setLocation(stack, x, y, z, block.func_149732_F());
		return true;
	}
}
