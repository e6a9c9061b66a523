// Stand-in for Minecraft's EntityPlayer: inventory, the open container and the held item.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {
	public InventoryPlayer field_71071_by;
	public Container field_71069_bz;
	public Container field_71070_bA;
	protected final String name;

	public EntityPlayer(World world, String name) {
		super(world);
		this.name = name;
		field_70129_M = 1.62F;
		field_71071_by = new InventoryPlayer(this);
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
}
