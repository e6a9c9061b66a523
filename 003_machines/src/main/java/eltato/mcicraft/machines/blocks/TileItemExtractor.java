/*
 * Extends the capsule pipe with a pull step. On the server, every tenth world tick while the pipe
 * is empty, it checks each adjacent non-pipe inventory and takes the first whole stack that passes
 * the filter. It records that side as the stack's origin, so the inherited tick then sends the
 * stack on through another side. The filter and mode are saved with the pipe and sent to its GUI.
 */
package eltato.mcicraft.machines.blocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.ITileGUI;

/**
 * An item pipe that, when empty, takes a stack every 10 ticks from an inventory beside it (only
 * from slots that side may take from) and sends it on. Mode 0 takes everything but the filter
 * stacks, mode 1 only the filter stacks.
 */
public class TileItemExtractor extends TilePipeCapsule implements ITileGUI {

	/**
	 * Five filter slots; a null slot matches nothing.
	 */
	public ItemStack[] filter = new ItemStack[5];
	public byte mode = 0;

	public boolean isAllowed(ItemStack s) {
		boolean listed = false;
		for (ItemStack f : filter)
			listed |= f != null && MCICraft.isSameStack(f, s);
		// A stack matching a filter slot is refused in mode 0 and taken in mode 1. With every
		// filter slot empty, mode 0 takes everything and mode 1 takes nothing.
		return mode == 0 ? !listed : listed;
	}

	@Override
	public void func_145845_h() {
		super.func_145845_h();
		if (field_145850_b == null || field_145850_b.field_72995_K || stack != null
				|| field_145850_b.func_82737_E() % 10 != 0)
			return;
		for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
			TileEntity t = getborderTile(dir);
			if (!(t instanceof IInventory) || t instanceof TilePipeCapsule)
				continue;
			IInventory inv = (IInventory) t;
			// The inventory sees the extractor from the opposite side, so that side is used for
			// its slot list and its extraction check.
			int side = dir.getOpposite().ordinal();
			// A sided inventory exposes only the slots for that side; a plain inventory is scanned
			// in full, and a null slots array marks that case.
			int[] slots = inv instanceof ISidedInventory ? ((ISidedInventory) inv).func_94128_d(side) : null;
			for (int i = 0; i < (slots == null ? inv.func_70302_i_() : slots.length); i++) {
				int slot = slots == null ? i : slots[i];
				ItemStack s = inv.func_70301_a(slot);
				if (s == null || !isAllowed(s)
						|| (slots != null && !((ISidedInventory) inv).func_102008_b(slot, s, side)))
					continue;
				// Takes the whole stack in the slot; from then on the pipe carries it like any
				// received capsule.
				stack = inv.func_70298_a(slot, s.field_77994_a);
				// Setting from to this side stops the inherited tick sending the stack back into
				// the same inventory. Setting arrived to now holds the send until a later tick.
				from = dir.ordinal();
				arrived = field_145850_b.func_82737_E();
				func_70296_d();
				// At most one stack is taken per pull.
				return;
			}
		}
	}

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
		// The mode goes to the GUI as value 0, and each filter stack goes by its slot index.
		MCICraft.sendInttoGUI(0, container, player, mode);
		for (int i = 0; i < filter.length; i++)
			MCICraft.sendItemStacktoGUI(i, container, player, filter[i]);
	}

	@Override
	public void func_145839_a(NBTTagCompound data) {
		super.func_145839_a(data);
		MCICraft.readInventory(data, filter, "filter");
		mode = data.func_74771_c("mode");
	}

	@Override
	public void func_145841_b(NBTTagCompound data) {
		super.func_145841_b(data);
		MCICraft.writeInventory(data, filter, "filter");
		data.func_74774_a("mode", mode);
	}
}
