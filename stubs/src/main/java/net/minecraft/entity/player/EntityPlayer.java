// Stand-in for Minecraft's EntityPlayer: inventory, the open container and the held item.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.FoodStats;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {
	public InventoryPlayer field_71071_by;
	public Container field_71069_bz;
	public Container field_71070_bA;
	protected final String name;
	protected FoodStats field_71100_bB = new FoodStats();
	private ItemStack field_71074_e;
	private int field_71072_f;

	public EntityPlayer(World world, String name) {
		super(world);
		this.name = name;
		field_70129_M = 1.62F;
		field_71071_by = new InventoryPlayer(this);
		// This container has no slots, unlike the game's player container, which holds the
		// crafting grid, armour and inventory slots.
		field_71069_bz = new Container() {
			@Override
			public boolean func_75145_c(EntityPlayer player) {
				return true;
			}
		};
		field_71070_bA = field_71069_bz;
	}

	@Override
	public String func_70005_c_() {
		return name;
	}

	public ItemStack func_71045_bC() {
		return field_71071_by.func_70448_g();
	}

	public void func_71053_j() {
		field_71070_bA = field_71069_bz;
	}

	public void func_71028_bD() {
		field_71071_by.func_70299_a(field_71071_by.field_70461_c, null);
	}

	public FoodStats func_71024_bL() {
		return field_71100_bB;
	}

	public boolean func_71043_e(boolean ignoreHunger) {
		// The game also refuses when the player cannot take damage, as in creative mode; this stub
		// ignores that.
		return ignoreHunger || field_71100_bB.func_75121_c();
	}

	/** Starts using (eating, drinking) the held stack for the given number of ticks. */
	public void func_71008_a(ItemStack stack, int duration) {
		field_71074_e = stack;
		field_71072_f = duration;
	}

	/** Counts the item in use down; when done the item finishes its use and its result is held. */
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (field_71074_e != null) {
			if (field_71074_e != field_71071_by.func_70448_g())
				field_71074_e = null;
			else if (--field_71072_f == 0 && !field_70170_p.field_72995_K)
				func_71036_o();
		}
	}

	protected void func_71036_o() {
		int size = field_71074_e.field_77994_a;
		ItemStack result = field_71074_e.func_77950_b(field_70170_p, this);
		if (result != field_71074_e || result != null && result.field_77994_a != size)
			field_71071_by.field_70462_a[field_71071_by.field_70461_c] = result != null && result.field_77994_a == 0 ? null
					: result;
		field_71074_e = null;
	}
}
