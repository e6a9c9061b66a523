// Stand-in for Minecraft's InventoryPlayer: 36 main slots (0-8 the hotbar) and 4 armour slots.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
	public ItemStack[] field_70462_a = new ItemStack[36];
	public ItemStack[] field_70460_b = new ItemStack[4];
	public int field_70461_c;
	public EntityPlayer field_70458_d;
	private ItemStack field_70457_g;

	public InventoryPlayer(EntityPlayer player) {
		field_70458_d = player;
	}

	/** The stack held on the mouse cursor while a screen is open. */
	public ItemStack func_70445_o() {
		return field_70457_g;
	}

	public void func_70437_b(ItemStack stack) {
		field_70457_g = stack;
	}

	public ItemStack func_70448_g() {
		return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a[field_70461_c] : null;
	}

	/** Merges into matching stacks, then the first empty slot; returns true if all of it fit. */
	public boolean func_70441_a(ItemStack stack) {
		if (stack == null || stack.field_77994_a == 0)
			return false;
		for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
			ItemStack s = field_70462_a[i];
			if (s != null && s.func_77969_a(stack) && ItemStack.func_77970_a(s, stack) && s.func_77985_e()) {
				int move = Math.min(stack.field_77994_a, s.func_77976_d() - s.field_77994_a);
				s.field_77994_a += move;
				stack.field_77994_a -= move;
			}
		}
		for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
			if (field_70462_a[i] == null) {
				field_70462_a[i] = stack.func_77946_l();
				stack.field_77994_a = 0;
			}
		}
		// The game returns true once any part is stored (and, in creative mode, even when none
		// is); this stub needs the whole stack.
		return stack.field_77994_a == 0;
	}

	private ItemStack[] arr(int slot) {
		return slot >= field_70462_a.length ? field_70460_b : field_70462_a;
	}

	private int idx(int slot) {
		return slot >= field_70462_a.length ? slot - field_70462_a.length : slot;
	}

	public int func_70302_i_() {
		return field_70462_a.length + 4;
	}

	public ItemStack func_70301_a(int slot) {
		return arr(slot)[idx(slot)];
	}

	public ItemStack func_70298_a(int slot, int amount) {
		ItemStack s = func_70301_a(slot);
		if (s == null)
			return null;
		if (s.field_77994_a <= amount) {
			arr(slot)[idx(slot)] = null;
			return s;
		}
		return s.func_77979_a(amount);
	}

	public ItemStack func_70304_b(int slot) {
		ItemStack s = func_70301_a(slot);
		arr(slot)[idx(slot)] = null;
		return s;
	}

	public void func_70299_a(int slot, ItemStack stack) {
		arr(slot)[idx(slot)] = stack;
	}

	public String func_145825_b() {
		return "container.inventory";
	}

	public boolean func_145818_k_() {
		return false;
	}

	public int func_70297_j_() {
		return 64;
	}

	public void func_70296_d() {
	}

	public boolean func_70300_a(EntityPlayer player) {
		// The game allows this only while its player is alive and within 8 blocks of the given
		// one; this stub always allows it.
		return true;
	}

	public void func_70295_k_() {
	}

	public void func_70305_f() {
	}

	public boolean func_94041_b(int slot, ItemStack stack) {
		return true;
	}
}
