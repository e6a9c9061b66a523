/*
 * Two slots behind the sided-inventory interface: slot 0 accepts items from any side, and slot 1
 * can be extracted from any side. Each server tick, transmogrify converts one input item. The
 * result goes to the output only if the output is empty, or holds the same stack below its maximum
 * size; otherwise the input waits. Both slots are saved with the tile.
 */
package eltato.mcicraft.machines.blocks;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.oredict.OreDictionary;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;

/**
 * Slot 0 takes items in, slot 1 gives them out. Each tick one item moves from 0 to 1, turned into
 * the next item registered under its ore name (the last wraps round to the first); an item with no
 * other form passes through as it is.
 */
public class TileUniversalTransmogrifier extends TileBase implements ISidedInventory {

	private ItemStack[] inventory = new ItemStack[2];

	/**
	 * Goes through the stack's ore names in order, and the first registered entry matching the
	 * stack decides the result. If the following entry also matches (for example a name with one
	 * entry, or a wildcard entry covering both), that name is skipped. If no name gives another
	 * item, a copy of the stack is returned.
	 */
	public static ItemStack transmogrify(ItemStack stack) {
		for (int id : OreDictionary.getOreIDs(stack)) {
			ArrayList<ItemStack> ores = OreDictionary.getOres(OreDictionary.getOreName(id));
			for (int i = 0; i < ores.size(); i++) {
				if (!OreDictionary.itemMatches(ores.get(i), stack, false))
					continue;
				// The modulo wraps round: with three entries, a match at index 2 gives index 0.
				ItemStack next = ores.get((i + 1) % ores.size());
				if (OreDictionary.itemMatches(next, stack, false))
					break;
				// A wildcard damage value on the entry becomes 0, so the result is a concrete item
				// of count 1.
				return new ItemStack(next.func_77973_b(), 1,
						next.func_77960_j() == OreDictionary.WILDCARD_VALUE ? 0 : next.func_77960_j());
			}
		}
		// Returns a copy, so the caller can change its size without touching the input stack.
		return stack.func_77946_l();
	}

	@Override
	public void func_145845_h() {
		super.func_145845_h();
		if (field_145850_b == null || field_145850_b.field_72995_K || inventory[0] == null)
			return;
		ItemStack out = transmogrify(inventory[0]);
		// Exactly one item moves per tick, whatever the size of the copy.
		out.field_77994_a = 1;
		if (inventory[1] == null)
			inventory[1] = out;
		else if (MCICraft.isSameStack(inventory[1], out) && inventory[1].field_77994_a < inventory[1].func_77976_d())
			inventory[1].field_77994_a++;
		else
			return;
		// The input is reduced only after the output was updated; the return above leaves it
		// untouched.
		func_70298_a(0, 1);
		func_70296_d();
	}

	/**
	 * Both slots are offered on every side; func_102007_a and func_102008_b decide which way items
	 * may move.
	 */
	private static final int[] slots = { 0, 1 };

	public int[] func_94128_d(int side) {
		return slots;
	}

	public boolean func_102007_a(int slot, ItemStack stack, int side) {
		return slot == 0;
	}

	public boolean func_102008_b(int slot, ItemStack stack, int side) {
		return slot == 1;
	}

	public int func_70302_i_() {
		return inventory.length;
	}

	public ItemStack func_70301_a(int slot) {
		return inventory[slot];
	}

	/**
	 * A null slot returns null. If count covers the whole stack, the slot is emptied and that
	 * stack returned; otherwise func_77979_a splits off count items and leaves the rest in the
	 * slot.
	 */
	public ItemStack func_70298_a(int slot, int count) {
		ItemStack stack = inventory[slot];
		if (stack == null)
			return null;
		if (stack.field_77994_a <= count) {
			inventory[slot] = null;
		} else {
			stack = stack.func_77979_a(count);
		}
		func_70296_d();
		return stack;
	}

	/**
	 * Empties the slot without marking the tile dirty; the block calls this to drop the contents
	 * when it is broken.
	 */
	public ItemStack func_70304_b(int slot) {
		ItemStack stack = inventory[slot];
		inventory[slot] = null;
		return stack;
	}

	public void func_70299_a(int slot, ItemStack stack) {
		inventory[slot] = stack;
		func_70296_d();
	}

	public String func_145825_b() {
		return "Universal Transmogrifier";
	}

	public boolean func_145818_k_() {
		return true;
	}

	/**
	 * A per-slot limit; the tick also respects each item's own maximum stack size.
	 */
	public int func_70297_j_() {
		return 64;
	}

	public boolean func_70300_a(EntityPlayer player) {
		return MCICraft.isUseableByPlayer(player, field_145851_c, field_145848_d, field_145849_e);
	}

	public void func_70295_k_() {
	}

	public void func_70305_f() {
	}

	/** Only the input slot takes items. */
	public boolean func_94041_b(int slot, ItemStack stack) {
		return slot == 0;
	}

	@Override
	public void func_145839_a(NBTTagCompound data) {
		super.func_145839_a(data);
		MCICraft.readInventory(data, inventory);
	}

	@Override
	public void func_145841_b(NBTTagCompound data) {
		super.func_145841_b(data);
		MCICraft.writeInventory(data, inventory);
	}
}
