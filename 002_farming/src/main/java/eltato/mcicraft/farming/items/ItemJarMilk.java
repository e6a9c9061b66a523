package eltato.mcicraft.farming.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import eltato.mcicraft.farming.MCICraft_Farming;

/** Drunk like a milk bucket: clears the drinker's potion effects and gives the jar back. */
public class ItemJarMilk extends Item {

	@Override
	public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
		// Decrement first: giveBack swaps in the jar only when this leaves the stack at zero, so
		// one milk jar becomes one empty jar.
		--stack.field_77994_a;
		// Effects list the milk bucket as their cure.
		player.curePotionEffects(new ItemStack(Items.field_151117_aB));
		return ItemMCIFood.giveBack(stack, MCICraft_Farming.itemJamJar.getItem(), world, player);
	}

	@Override
	public int func_77626_a(ItemStack stack) {
		return 32;
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		player.func_71008_a(stack, func_77626_a(stack));
		return stack;
	}
}
