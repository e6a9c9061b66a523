// Stand-in for Minecraft's TileEntityChest: a 27-slot inventory.
package net.minecraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class TileEntityChest extends TileEntity implements IInventory {
	private final ItemStack[] field_145985_p = new ItemStack[27];

	public int func_70302_i_() {
		return field_145985_p.length;
	}

	public ItemStack func_70301_a(int slot) {
		return field_145985_p[slot];
	}

	public ItemStack func_70298_a(int slot, int amount) {
		ItemStack s = field_145985_p[slot];
		if (s == null)
			return null;
		if (s.field_77994_a <= amount) {
			field_145985_p[slot] = null;
			return s;
		}
		return s.func_77979_a(amount);
	}

	public ItemStack func_70304_b(int slot) {
		ItemStack s = field_145985_p[slot];
		field_145985_p[slot] = null;
		return s;
	}

	/**
	 * Unlike vanilla, the stack is stored exactly as given: it is not clamped to the limit of 64
	 * and no markDirty call follows.
	 */
	public void func_70299_a(int slot, ItemStack stack) {
		field_145985_p[slot] = stack;
	}

	public String func_145825_b() {
		return "container.chest";
	}

	public boolean func_145818_k_() {
		return false;
	}

	public int func_70297_j_() {
		return 64;
	}

	public boolean func_70300_a(EntityPlayer player) {
		return player.func_70092_e(field_145851_c + 0.5D, field_145848_d + 0.5D, field_145849_e + 0.5D) <= 64.0D;
	}

	public void func_70295_k_() {
	}

	public void func_70305_f() {
	}

	public boolean func_94041_b(int slot, ItemStack stack) {
		return true;
	}
}
