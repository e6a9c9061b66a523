package eltato.mcicraft.machines.blocks;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBaseBorder;

/**
 * Carries one stack (a capsule) at a time. A tick after it came in, the stack moves on through any
 * side but the one it came from: into a free pipe, or as much as fits into an inventory. A toggle
 * pipe with a redstone signal holds its stack and takes none.
 */
public class TilePipeCapsule extends TileBaseBorder {

	public ItemStack stack = null;
	/** The side the stack came in from (a ForgeDirection ordinal), -1 for none. */
	public int from = -1;
	/**
	 * This is the world time the stack came in. It moves on only on a later tick, so it crosses at
	 * most one pipe per tick.
	 */
	protected long arrived = 0;

	public boolean isOff() {
		return func_145838_q() instanceof BlockPipeCapsuleToggle
				&& field_145850_b.func_72864_z(field_145851_c, field_145848_d, field_145849_e);
	}

	/** Takes the stack coming in through side; false when busy or switched off. */
	public boolean receive(ItemStack s, ForgeDirection side) {
		if (stack != null || isOff())
			return false;
		stack = s;
		from = side.ordinal();
		arrived = field_145850_b.func_82737_E();
		func_70296_d();
		return true;
	}

	@Override
	public void func_145845_h() {
		super.func_145845_h();
		// The compare is strict, so a stack received this tick waits; otherwise update order could
		// carry it through many pipes in one tick.
		if (field_145850_b == null || field_145850_b.field_72995_K || stack == null
				|| arrived >= field_145850_b.func_82737_E() || isOff())
			return;
		for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
			if (dir.ordinal() == from)
				continue;
			TileEntity t = getborderTile(dir);
			if (t instanceof TilePipeCapsule) {
				// On success the next pipe holds this same stack object, and this pipe lets go of
				// it.
				if (((TilePipeCapsule) t).receive(stack, dir.getOpposite()))
					stack = null;
			} else if (t instanceof IInventory) {
				// Whatever does not fit stays here and tries the next side.
				stack = MCICraft.insertToInventory((IInventory) t, stack);
			}
			if (stack == null) {
				func_70296_d();
				return;
			}
		}
	}

	@Override
	public void func_145839_a(NBTTagCompound data) {
		super.func_145839_a(data);
		stack = MCICraft.readItemStack(data, "capsule");
		// A save without the key reads as having no entry side.
		from = data.func_74764_b("from") ? data.func_74762_e("from") : -1;
	}

	@Override
	public void func_145841_b(NBTTagCompound data) {
		super.func_145841_b(data);
		MCICraft.writeItemStack(data, stack, "capsule");
		data.func_74768_a("from", from);
	}
}
