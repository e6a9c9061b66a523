/*
 * Drives a digging machine: on every digTicks-th server update while on, the tile scans outward
 * along the direction opposite its metadata, digs the first block that qualifies and moves its
 * drops into nine slots. A scan that ends without digging switches the machine off. The four
 * settings are saved to NBT with the inventory and sent to an open container as GUI ids 0 to 3.
 */
package eltato.mcicraft.core.blocks;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;

/**
 * The Mole digs, once a second while on, the nearest block ahead of it (away from its facing
 * metadata) within distance blocks, and keeps the drops. It switches itself off at lava (if
 * stopAtLava), when the drops would not fit (if stopWhenFull; otherwise what does not fit is
 * dropped beside it), at an unbreakable block, or when nothing is left within distance.
 */
public class TileMole extends TileBase implements IInventory, ITileGUI {

	public static final int digTicks = 20;

	public ItemStack[] inventory = new ItemStack[9];
	public boolean on = false;
	public boolean stopWhenFull = true;
	public boolean stopAtLava = true;
	public int distance = 60;
	/**
	 * Counts update calls since the last dig or turnOn; it is not saved, so a loaded or newly
	 * switched-on Mole waits a full digTicks calls.
	 */
	private int delay = 0;

	public void turnOn(boolean on) {
		this.on = on;
		delay = 0;
		func_70296_d();
	}

	@Override
	public void func_145845_h() {
		super.func_145845_h();
		// A fresh delay of 0 reaches digTicks on the 20th call, the first call that gets past this
		// check.
		if (field_145850_b == null || field_145850_b.field_72995_K || !on || ++delay < digTicks)
			return;
		delay = 0;
		// Example: metadata 2 gives NORTH, whose opposite is SOUTH with offsetZ 1, so the scan
		// checks z+1, z+2 and on up to z+distance.
		ForgeDirection d = ForgeDirection.getOrientation(func_145832_p()).getOpposite();
		for (int i = 1; i <= distance; i++) {
			int x = field_145851_c + d.offsetX * i, y = field_145848_d + d.offsetY * i, z = field_145849_e + d.offsetZ * i;
			if (y < 0 || y > 255)
				break;
			Block b = field_145850_b.func_147439_a(x, y, z);
			if (b.isAir(field_145850_b, x, y, z))
				continue;
			if (b.func_149688_o() == Material.field_151587_i && stopAtLava)
				break;
			// Blocks whose material passes func_76224_d are stepped over without digging.
			if (b.func_149688_o().func_76224_d())
				continue;
			if (b.func_149712_f(field_145850_b, x, y, z) < 0)
				break;
			// Drops are read before the block is removed, while the block and its func_72805_g
			// value are still in place.
			List<ItemStack> drops = b.getDrops(field_145850_b, x, y, z, field_145850_b.func_72805_g(x, y, z), 0);
			// With stopWhenFull off, whatever insertToInventory hands back goes to dropStack one
			// block above the tile.
			if (stopWhenFull && !fits(drops))
				break;
			field_145850_b.func_147468_f(x, y, z);
			for (ItemStack drop : drops)
				MCICraft.dropStack(field_145850_b, field_145851_c, field_145848_d + 1, field_145849_e,
						MCICraft.insertToInventory(this, drop));
			func_70296_d();
			// Only a dig returns here; every break above, and a scan of all distance positions
			// without a target, reaches turnOn(false).
			return;
		}
		turnOn(false);
	}

	/**
	 * Simulates inserting all drops, one after another, into copy slot by slot, and answers false
	 * once a drop has items left. Example: left 10, a matching slot at 60 and func_77976_d of 64
	 * move 4, leaving 6 for later slots.
	 */
	private boolean fits(List<ItemStack> drops) {
		ItemStack[] copy = new ItemStack[inventory.length];
		for (int i = 0; i < copy.length; i++)
			copy[i] = ItemStack.func_77944_b(inventory[i]);
		for (ItemStack drop : drops) {
			int left = drop.field_77994_a;
			for (int i = 0; i < copy.length && left > 0; i++) {
				if (copy[i] == null) {
					copy[i] = drop.func_77946_l();
					copy[i].field_77994_a = Math.min(left, drop.func_77976_d());
					left -= copy[i].field_77994_a;
				} else if (MCICraft.isSameStack(copy[i], drop)) {
					int move = Math.min(left, copy[i].func_77976_d() - copy[i].field_77994_a);
					copy[i].field_77994_a += move;
					left -= move;
				}
			}
			if (left > 0)
				return false;
		}
		return true;
	}

	@Override
	public void func_145839_a(NBTTagCompound data) {
		super.func_145839_a(data);
		MCICraft.readInventory(data, this);
		on = data.func_74767_n("on");
		stopWhenFull = data.func_74767_n("stopWhenFull");
		stopAtLava = data.func_74767_n("stopAtLava");
		distance = data.func_74762_e("distance");
	}

	@Override
	public void func_145841_b(NBTTagCompound data) {
		super.func_145841_b(data);
		MCICraft.writeInventory(data, this);
		data.func_74757_a("on", on);
		data.func_74757_a("stopWhenFull", stopWhenFull);
		data.func_74757_a("stopAtLava", stopAtLava);
		data.func_74768_a("distance", distance);
	}

	// ITileGUI

	@Override
	public boolean isGUIUseableByPlayer(EntityPlayer player) {
		return MCICraft.isUseableByPlayer(player, field_145851_c, field_145848_d, field_145849_e);
	}

	@Override
	public boolean hasChanged() {
		return gethasChanged();
	}

	@Override
	public void sendGUIInfo(Container container, EntityPlayerMP player) {
		// Ids 0 to 3 must match the cases in ContainerMole.updateGUIInfo; booleans travel as
		// shorts via BoolToInt.
		MCICraft.sendShorttoGUI(0, container, player, (short) MCICraft.BoolToInt(on));
		MCICraft.sendShorttoGUI(1, container, player, (short) MCICraft.BoolToInt(stopWhenFull));
		MCICraft.sendShorttoGUI(2, container, player, (short) MCICraft.BoolToInt(stopAtLava));
		MCICraft.sendInttoGUI(3, container, player, distance);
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
		// Asking for at least the stack's size empties the slot and returns the stored stack
		// itself; a smaller amount returns what func_77979_a(amount) gives while the slot keeps
		// its stack.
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
		inventory[slot] = stack;
		func_70296_d();
	}

	@Override
	public String func_145825_b() {
		return "Mole";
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
