package eltato.mcicraft.farming.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;

/** Food that gives its container item back when eaten. */
public class ItemMCIFood extends ItemFood {

	public ItemMCIFood(int healAmount, float saturation, Item container) {
		super(healAmount, saturation, false);
		func_77642_a(container);
	}

	@Override
	public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
		// super runs first, so giveBack sees the stack after eating.
		return giveBack(super.func_77654_b(stack, world, player), func_77668_q(), world, player);
	}

	/**
	 * Hands an empty container to the player: in place of a used-up stack, else into the inventory,
	 * else dropped at the player's feet.
	 */
	public static ItemStack giveBack(ItemStack stack, Item container, World world, EntityPlayer player) {
		if (container == null)
			return stack;
		ItemStack empty = new ItemStack(container);
		// A stack eaten to zero is replaced by the container. A stack of 3 eaten to 2 keeps its
		// place, and the container goes to the inventory.
		if (stack.field_77994_a <= 0)
			return empty;
		if (!player.field_71071_by.func_70441_a(empty))
			MCICraft.dropStack(world, MathHelper.func_76128_c(player.field_70165_t),
					MathHelper.func_76128_c(player.field_70163_u), MathHelper.func_76128_c(player.field_70161_v), empty);
		return stack;
	}
}
