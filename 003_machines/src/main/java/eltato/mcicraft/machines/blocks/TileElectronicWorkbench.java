/*
 * Crafts items automatically from three 3x3 recipe grids kept in recipes (cells 0-8, 9-17 and
 * 18-26). getRecipe evaluates each grid through CraftingManager using the scratch grid IC, storing
 * the result in output and a merged material list in olist0, olist1 or olist2. Every 20 world
 * ticks on the server, the update tops up energy from the battery in slot 42, rebuilds the recipes
 * when recipesSet is false, and tries doCrafting for each grid. A craft puts its result into
 * inventory slot 0, 1 or 2 and takes the materials from slots 3 and up. Energy arrives only
 * through receiveEnergy or the battery, and it is never extracted.
 */
package eltato.mcicraft.machines.blocks;

import cofh.api.energy.IEnergyHandler;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;

public class TileElectronicWorkbench extends TileBase implements
		IEnergyHandler, ITileGUI, ISidedInventory

{

	// 0-2 outputs
	// 3+ is inventory
	// 42 battery
	protected ItemStack[] inventory = new ItemStack[43];
	// 0-26 for input.
	protected ItemStack[] recipes = new ItemStack[27];
	
	/**
	 * Holds the result of each grid as computed by getRecipe. It is not saved to NBT, so it is
	 * rebuilt after loading.
	 */
	protected ItemStack[] output = new ItemStack[3];

	// hold the list of resources needed to make the items.
	protected ArrayList<ItemStack> olist0 = new ArrayList<ItemStack>();
	/**
	 * Each list entry is one distinct item with a count equal to the number of grid cells that
	 * hold it.
	 */
	protected ArrayList<ItemStack> olist1 = new ArrayList<ItemStack>();
	protected ArrayList<ItemStack> olist2 = new ArrayList<ItemStack>();

	/**
	 * When false, the next update recomputes output and the material lists. Loading NBT clears it.
	 */
	protected boolean recipesSet = false;

	public static final int maxEnergy = 5000;
	/**
	 * Measured in the same units as receiveEnergy. Each material item in a craft costs 10.
	 */
	public int storedEnergy = 0;

	/**
	 * A 3x3 scratch grid that setIC fills from one third of recipes so the crafting lookup can run
	 * on it.
	 */
	private final InventoryCrafting IC = new InventoryCrafting(new Container() {
		public boolean func_75145_c(EntityPlayer player) {
			return false;
		}
	}, 3, 3);

	/**
	 * Matches as isSameStack does: item, damage and tag. Returns -1 when absent.
	 */
	protected int findstack(ArrayList<ItemStack> list, ItemStack stack) {

		for (int i = 0; i < list.size(); i++) {

			if (MCICraft.isSameStack(list.get(i), stack)) {
				return i;
			} 

		}

		return -1;
	}

	protected ArrayList<ItemStack> getList(int index) {

		// Each non-empty cell adds a copy with count 1, or bumps the count of a matching entry.
		// For example, four cells of item A and one cell of item B give A x4 and B x1.
		ArrayList<ItemStack> list = new ArrayList<ItemStack>();

		ItemStack is;
		int ind = 0;
		for (int i = 0; i < 9; i++) {
			if (recipes[i + index] == null
					|| recipes[i + index].func_77973_b() == null) {
				continue;
			}

			is = recipes[i + index].func_77946_l();
			is.field_77994_a = 1;

			ind = findstack(list, is);

			if (ind > -1) {
				is = list.get(ind);
				is.field_77994_a++;
				list.set(ind, is);
			} else {
				list.add(is);
			}

		}

		return list;
	}

	protected boolean hasItem(ItemStack stack) {
		// Counts matching stacks across several slots. For example, if 5 are needed and slot 3
		// holds 2 and slot 7 holds 4, the need falls to 3 and then to -1, so the method returns
		// true.
		int needed = stack.field_77994_a;

		for (int i = 3; i < inventory.length; i++) {
			if (MCICraft.isSameStack(stack, inventory[i]) == true) {
				needed -= inventory[i].field_77994_a;

				if (needed < 1) {

					return true;
				}
			}
		}

		return (needed < 1);
	}

	/**
	 * An empty or missing list makes the grid uncraftable, so a blank grid never uses energy.
	 */
	protected boolean hasItems(int outputIndex) {
		ArrayList<ItemStack> list = null;

		if (outputIndex == 0) {
			list = olist0;
		} else if (outputIndex == 1) {
			list = olist1;
		} else if (outputIndex == 2) {
			list = olist2;
		}

		if (list == null || list.size() < 1) {
			return false;
		}

		for (int i = 0; i < list.size(); i++) {
			if (hasItem(list.get(i)) == false) {
				return false;
			}
		}

		return true;
	}

	protected void removeItem(ItemStack stack) {
		int needed = stack.field_77994_a;
		int diff = 0;

		for (int i = 3; i < inventory.length; i++) {
			if (MCICraft.isSameStack(stack, inventory[i]) == true) {
				// Takes from matching slots in slot order until the need is met, and clears any
				// slot that ends up empty. Marking the tile changed is left to doCrafting.
				diff = Math.min(inventory[i].field_77994_a, needed);

				inventory[i].field_77994_a -= diff;
				needed -= diff;

				if (inventory[i].field_77994_a < 1) {
					inventory[i] = null;
				}

				if (needed < 1) {
					return;
				}
			}
		}
	}

	protected void removeItems(int outputIndex) {
		ArrayList<ItemStack> list = null;

		if (outputIndex == 0) {
			list = olist0;
		} else if (outputIndex == 1) {
			list = olist1;
		} else if (outputIndex == 2) {
			list = olist2;
		}

		if (list == null || list.size() < 1) {
			return;
		}

		for (int i = 0; i < list.size(); i++) {
			removeItem(list.get(i));
		}
	}

	protected int needsPower(int outputIndex) {
		ArrayList<ItemStack> list = null;

		if (outputIndex == 0) {
			list = olist0;
		} else if (outputIndex == 1) {
			list = olist1;
		} else if (outputIndex == 2) {
			list = olist2;
		}

		if (list == null || list.size() < 1) {
			return -1;
		}

		int total = 0;

		for (int i = 0; i < list.size(); i++) {
			// Each material item costs 10, so A x4 plus B x1 needs 50. The value -1 means there is
			// no recipe.
			total += list.get(i).field_77994_a * 10;
		}

		return total;
	}

	protected void doCrafting(int outputIndex) {

		// The checks run in order: a result must exist, the output slot must be empty or hold the
		// same stack, the slot must have room for the whole result, the materials must be present
		// and there must be enough energy.
		if (output[outputIndex] == null
				|| output[outputIndex].func_77973_b() == null) {
			return;
		}

		if (inventory[outputIndex] != null
				&& MCICraft.isSameStack(output[outputIndex],
						inventory[outputIndex]) == false) {
			return;
		}

		// For example, 62 already in the slot plus a result of 4 makes 66, which is over a limit
		// of 64, so the craft is skipped.
		if (inventory[outputIndex] != null
				&& inventory[outputIndex].field_77994_a
						+ output[outputIndex].field_77994_a > output[outputIndex]
						.func_77976_d()) {
			return;
		}

		if (hasItems(outputIndex) == false) {
			return;
		}

		int power = needsPower(outputIndex);

		if (power == -1) {
			return;
		}

		// If energy falls short, nothing is used and the craft is tried again at the next 20-tick
		// check.
		if (storedEnergy >= power) {
			storedEnergy -= power;

			if (inventory[outputIndex] == null) {
				inventory[outputIndex] = output[outputIndex].func_77946_l();
			} else {
				inventory[outputIndex].field_77994_a += output[outputIndex].field_77994_a;
			}

			removeItems(outputIndex);

			func_70296_d();

		}

	}

	public void func_145845_h() {
		super.func_145845_h();

		if (field_145850_b == null || field_145850_b.field_72995_K)
			return;

		// The work runs only once every 20 world ticks.
		if (field_145850_b.func_82737_E() % 20 != 0) {
			return;
		}

		// The battery is drawn on only while stored energy is below 500, and each top-up is asked
		// for 500.
		if (storedEnergy < 500 && MCICraft.isBattery(inventory[42])
				&& MCICraft.getBatteryEnergyStored(inventory[42]) > 0) {

			storedEnergy = MCICraft.BatteryPowerToMachineRF(storedEnergy, maxEnergy, inventory[42], 500);
			func_70296_d();

		}

		if (recipesSet == false) {

			getRecipes();
		}

		doCrafting(0);
		doCrafting(1);
		doCrafting(2);

	}

	@Override
	public void func_145839_a(NBTTagCompound data) {
		super.func_145839_a(data);
		storedEnergy = data.func_74762_e("se");

		MCICraft.readInventory(data, inventory);
		MCICraft.readInventory(data, recipes, "recipes");

		// Forces getRecipes on the next update, because output and the material lists are not
		// saved.
		recipesSet = false;
	}

	@Override
	public void func_145841_b(NBTTagCompound data) {
		super.func_145841_b(data);
		data.func_74768_a("se", storedEnergy);
		MCICraft.writeInventory(data, inventory);
		MCICraft.writeInventory(data, recipes, "recipes");

	}

	public void sendGUIInfo(Container container, EntityPlayerMP player) {
		MCICraft.sendInttoGUI(0, container, player,
				storedEnergy);

		// GUI item indices 0-2 carry the three results, and 3-29 carry the 27 recipe cells.
		for (int i = 0; i < output.length; i++) {

			MCICraft.sendItemStacktoGUI(i, container, player,
					output[i]);
		}

		for (int i = 0; i < recipes.length; i++) {

			MCICraft.sendItemStacktoGUI(i + 3, container, player,
					recipes[i]);
		}

	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return MCICraft.isUseableByPlayer(player, field_145851_c,
				field_145848_d, field_145849_e);
	}

	@Override
	public boolean isGUIUseableByPlayer(EntityPlayer player) {
		return MCICraft.isUseableByPlayer(player, field_145851_c,
				field_145848_d, field_145849_e);
	}

	@Override
	public int func_70302_i_() {
		return inventory.length;
	}

	public int getSizeInventoryCount() {
		int r = 0;
		for (int x = 0; x < inventory.length; x++) {
			if (inventory[x] == null || inventory[x].field_77994_a < 1)
				continue;

			r = r + inventory[x].field_77994_a;
		}

		return r;
	}

	@Override
	public ItemStack func_70301_a(int i) {
		if (i < inventory.length) {
			return inventory[i];
		}

		return null;
	}

	@Override
	public ItemStack func_70298_a(int slot, int count) {
		ItemStack itemstack = func_70301_a(slot);
		if (itemstack == null) {
			return null;
		}

		if (itemstack.field_77994_a <= count) {
			func_70299_a(slot, null);
		} else {
			itemstack = itemstack.func_77979_a(count);
			func_70296_d();
		}
		return itemstack;
	}

	@Override
	public ItemStack func_70304_b(int slot) {
		ItemStack itemstack = func_70301_a(slot);
		func_70299_a(slot, null);
		return itemstack;
	}

	@Override
	public void func_70299_a(int slot, ItemStack itemstack) {
		inventory[slot] = itemstack;
		if (itemstack != null && itemstack.field_77994_a > func_70297_j_()) {
			itemstack.field_77994_a = func_70297_j_();
		}
		func_70296_d();

	}

	@Override
	public String func_145825_b() {
		return "Electronic Workbench";
	}

	@Override
	public boolean func_145818_k_() {
		return true;
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	@Override
	public void func_70295_k_() {

	}

	@Override
	public void func_70305_f() {

	}

	@Override
	public boolean func_94041_b(int slot, ItemStack itemStack) {
		// Slot 42 takes only batteries, slots 3-41 take anything and the output slots 0-2 take
		// nothing.
		if (slot == 42) {
			return MCICraft.isBattery(itemStack);
		}

		return slot > 2 && slot != 42;
	}

	@Override
	public boolean hasChanged() {
		return gethasChanged();
	}

	/**
	 * Static, so a single array is shared by every workbench. It is built lazily on the first call
	 * and lists all 43 slots.
	 */
	protected static int[] slots;
	protected static boolean slotsmade = false;

	@Override
	public int[] func_94128_d(int side) {
		if (!slotsmade) {
			slots = new int[inventory.length];

			for (int i = 0; i < slots.length; i++) {
				slots[i] = i;
			}
			slotsmade = true;
		}

		return slots;
	}

	public boolean inRecipe(ItemStack stack) {
		for (int i = 0; i < recipes.length; i++) {
			if (recipes[i] != null
					&& MCICraft.isSameStack(recipes[i], stack) == true) {
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean func_102007_a(int slot, ItemStack stack, int side) {

		// Automation may insert only into the storage slots 3-41, and only stacks that match some
		// recipe cell.
		return (slot < 42 && slot > 2 && (stack == null || this.inRecipe(stack)));

	}

	@Override
	public boolean func_102008_b(int slot, ItemStack stack, int side) {

		return (slot >= 0 && slot < 3);
	}

	@Override
	public boolean canConnectEnergy(ForgeDirection from) {
		return true;
	}

	/**
	 * Add energy to an IEnergyReceiver, internal distribution is left entirely
	 * to the IEnergyReceiver.
	 * 
	 * @param from
	 *            Orientation the energy is received from.
	 * @param maxReceive
	 *            Maximum amount of energy to receive.
	 * @param simulate
	 *            If TRUE, the charge will only be simulated.
	 * @return Amount of energy that was (or would have been, if simulated)
	 *         received.
	 */
	@Override
	public int receiveEnergy(ForgeDirection from, int maxReceive,
			boolean simulate) {

		// Accepts up to the remaining room. For example, with 4800 stored and 500 offered, 200 is
		// taken. The outer max keeps the result from going negative if stored energy is ever above
		// maxEnergy.
		int consumed = Math.max( Math.min(maxReceive, maxEnergy - storedEnergy), 0);

		if (!simulate) {
			if (consumed > 0)
			{
				storedEnergy += consumed;
				func_70296_d();
			}
		}

		return consumed;
	}

	/**
	 * Remove energy from an IEnergyProvider, internal distribution is left
	 * entirely to the IEnergyProvider.
	 * 
	 * @param from
	 *            Orientation the energy is extracted from.
	 * @param maxExtract
	 *            Maximum amount of energy to extract.
	 * @param simulate
	 *            If TRUE, the extraction will only be simulated.
	 * @return Amount of energy that was (or would have been, if simulated)
	 *         extracted.
	 */
	@Override
	public int extractEnergy(ForgeDirection from, int maxExtract,
			boolean simulate) {
		// The workbench never gives energy out.
		return 0;
	}

	/**
	 * Returns the current stored energy of this machine.
	 * 
	 * @param from
	 *            Side to interface with.
	 */
	public int getEnergyStored(ForgeDirection from) {
		return storedEnergy;
	}

	/**
	 * Returns the maximum stored energy of this machine.
	 * 
	 * @param from
	 *            Side to interface with.
	 */
	public int getMaxEnergyStored(ForgeDirection from) {
		return maxEnergy;
	}

	protected void setIC(int index) {

		for (int i = 0; i < 9; i++) {
			IC.func_70299_a(i, recipes[i + index]);
		}

	}

	/**
	 * The material list is rebuilt only when the grid's result differs from the stored output, and
	 * the method returns whether that happened. Index o*9 is the same starting cell as index.
	 */
	public boolean getRecipe(int o, int index) {
		setIC(index);

		ItemStack stack = CraftingManager.func_77594_a().func_82787_a(IC, field_145850_b);

		if (MCICraft.isSameStack(stack, output[o]) == false) {
			output[o] = stack;

			if (o == 0) {
				olist0 = getList(o * 9);
			} else if (o == 1) {
				olist1 = getList(o * 9);
			} else if (o == 2) {
				olist2 = getList(o * 9);
			}

			return true;
		}

		return false;
	}

	public void getRecipes() {
		// Each of the three grids is evaluated even after an earlier one has reported a change.
		boolean changed = getRecipe(0, 0);
		changed |= getRecipe(1, 9);
		changed |= getRecipe(2, 18);

		if (changed) {
			func_70296_d();
		}

		recipesSet = true;
	}

	public void setStack(ItemStack stack, byte extra) {
		// extra is a recipe cell from 0 to 26, and extra/9 selects its grid. For example, cell 13
		// belongs to grid 1.
		if (extra < 0 || extra >= 27) {
			return;
		}

		// The grid's result is dropped so getRecipe rebuilds its material list even when the new
		// grid makes the same result.
		if (stack == null) {
			recipes[extra] = null;
			output[extra / 9] = null;

			getRecipes();
			func_70296_d();

			return;

		}

		// The cell is replaced only when its item, func_77960_j or field_77994_a differs. A stack
		// that differs only in other data leaves the recipes as they are.
		if (recipes[extra] == null
				|| recipes[extra].func_77973_b() != stack.func_77973_b()
				|| recipes[extra].func_77960_j() != stack.func_77960_j()
				|| recipes[extra].field_77994_a != stack.field_77994_a) {
			recipes[extra] = stack.func_77946_l();
			output[extra / 9] = null;

			getRecipes();
			func_70296_d();
		}

	}

}
