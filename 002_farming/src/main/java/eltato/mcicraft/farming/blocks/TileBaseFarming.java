/*
 * Holds the item array that every farming tile works on and implements the inventory and screen
 * contracts over it. Subclasses call isWorkTick from their update to act once every 20 world
 * ticks. They call store to push collected stacks into the array through
 * MCICraft.insertToInventory; any remainder is dropped one block above the tile. The array is read
 * and written through MCICraft's inventory helpers alongside the base tile data.
 */
package eltato.mcicraft.farming.blocks;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;

/**
 * The farming machines' inventory tile; its screen shows only the slots. They work once every
 * workTicks, on the server.
 */
public abstract class TileBaseFarming extends TileBase implements IInventory, ITileGUI {

	public static final int workTicks = 20;

	public ItemStack[] inventory;

	public TileBaseFarming(int size) {
		inventory = new ItemStack[size];
	}

	/** True on the server once every workTicks. */
	protected boolean isWorkTick() {
		// The null check covers a tile not yet in a world; with 20, world time 40 works and 41
		// does not.
		return field_145850_b != null && !field_145850_b.field_72995_K && field_145850_b.func_82737_E() % workTicks == 0;
	}

	/** Stores the stacks; what does not fit is dropped on top of the block. */
	protected void store(List<ItemStack> stacks) {
		for (ItemStack stack : stacks)
			MCICraft.dropStack(field_145850_b, field_145851_c, field_145848_d + 1, field_145849_e,
					MCICraft.insertToInventory(this, stack));
	}

	@Override
	public void func_145839_a(NBTTagCompound data) {
		super.func_145839_a(data);
		MCICraft.readInventory(data, this);
	}

	@Override
	public void func_145841_b(NBTTagCompound data) {
		super.func_145841_b(data);
		MCICraft.writeInventory(data, this);
	}

	// ITileGUI

	@Override
	public boolean isGUIUseableByPlayer(EntityPlayer player) {
		return MCICraft.isUseableByPlayer(player, field_145851_c, field_145848_d, field_145849_e);
	}

	@Override
	public boolean hasChanged() {
		// Reports the change flag kept by TileBase.
		return gethasChanged();
	}

	@Override
	public void sendGUIInfo(Container container, EntityPlayerMP player) {
	}

	// IInventory

	@Override
	public int func_70302_i_() {
		return inventory.length;
	}

	@Override
	public ItemStack func_70301_a(int slot) {
		return inventory[slot];
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount) {
		ItemStack stack = inventory[slot];
		if (stack == null)
			return null;
		// Asking for the whole stack or more empties the slot and returns the stack itself;
		// otherwise func_77979_a(amount) gives the part returned and the slot keeps the rest.
		if (stack.field_77994_a <= amount) {
			inventory[slot] = null;
		} else {
			stack = stack.func_77979_a(amount);
		}
		func_70296_d();
		return stack;
	}

	@Override
	public ItemStack func_70304_b(int slot) {
		ItemStack stack = inventory[slot];
		inventory[slot] = null;
		return stack;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack) {
		// Stores the stack as given, null included, and then marks the tile changed.
		inventory[slot] = stack;
		func_70296_d();
	}

	@Override
	public boolean func_145818_k_() {
		return false;
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		// Uses the same position check as the screen.
		return isGUIUseableByPlayer(player);
	}

	@Override
	public void func_70295_k_() {
	}

	@Override
	public void func_70305_f() {
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack) {
		return true;
	}
}
