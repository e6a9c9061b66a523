// Stand-in for Minecraft's Container: the slots of an open screen, kept in step with its viewers.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
	public List field_75153_a = new ArrayList();
	public List field_75151_b = new ArrayList();
	public int field_75152_c;
	protected List field_75149_d = new ArrayList();

	protected Slot func_75146_a(Slot slot) {
		slot.field_75222_d = field_75151_b.size();
		field_75151_b.add(slot);
		field_75153_a.add(null);
		return slot;
	}

	public void func_75132_a(ICrafting crafter) {
		// The game throws IllegalArgumentException for a listener added twice; this stub ignores
		// the repeat.
		if (field_75149_d.contains(crafter))
			return;
		field_75149_d.add(crafter);
		crafter.func_71110_a(this, func_75138_a());
		func_75142_b();
	}

	public List func_75138_a() {
		List list = new ArrayList();
		for (Object o : field_75151_b)
			list.add(((Slot) o).func_75211_c());
		return list;
	}

	public void func_75142_b() {
		for (int i = 0; i < field_75151_b.size(); i++) {
			ItemStack now = ((Slot) field_75151_b.get(i)).func_75211_c();
			ItemStack before = (ItemStack) field_75153_a.get(i);
			if (!ItemStack.func_77989_b(before, now)) {
				before = now == null ? null : now.func_77946_l();
				field_75153_a.set(i, before);
				for (Object c : field_75149_d)
					((ICrafting) c).func_71111_a(this, i, before);
			}
		}
	}

	public Slot func_75139_a(int index) {
		return (Slot) field_75151_b.get(index);
	}

	public ItemStack func_82846_b(EntityPlayer player, int index) {
		Slot slot = func_75139_a(index);
		return slot != null ? slot.func_75211_c() : null;
	}

	/**
	 * Empty here; the game drops the stack on the player's cursor when a container closes.
	 */
	public void func_75134_a(EntityPlayer player) {
	}

	public void func_75137_b(int id, int value) {
	}

	public abstract boolean func_75145_c(EntityPlayer player);

	protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int i = reverse ? end - 1 : start; stack.field_77994_a > 0 && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
			Slot slot = func_75139_a(i);
			ItemStack in = slot.func_75211_c();
			if (in != null && in.func_77969_a(stack) && ItemStack.func_77970_a(stack, in)) {
				int move = Math.min(stack.field_77994_a, stack.func_77976_d() - in.field_77994_a);
				if (move > 0) {
					in.field_77994_a += move;
					stack.field_77994_a -= move;
					slot.func_75218_e();
					moved = true;
				}
			}
		}
		for (int i = reverse ? end - 1 : start; stack.field_77994_a > 0 && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
			Slot slot = func_75139_a(i);
			if (slot.func_75211_c() == null) {
				slot.func_75215_d(stack.func_77946_l());
				stack.field_77994_a = 0;
				moved = true;
			}
		}
		return moved;
	}
}
