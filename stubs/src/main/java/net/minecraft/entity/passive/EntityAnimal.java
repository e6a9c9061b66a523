// Stand-in for Minecraft's EntityAnimal: an animal with a growing age (negative while a child,
// positive while it may not breed again; both count towards 0) that wheat puts into love mode for
// 600 ticks.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityAnimal extends EntityLivingBase {
	private int growingAge;
	private int field_70881_d;

	public EntityAnimal(World world) {
		super(world);
	}

	public int func_70874_b() {
		return growingAge;
	}

	public void func_70873_a(int age) {
		growingAge = age;
	}

	public boolean func_70877_b(ItemStack stack) {
		return stack.func_77973_b() == Items.field_151015_O;
	}

	/**
	 * Ignores the player, whom the game records for breeding.
	 */
	public void func_146082_f(EntityPlayer player) {
		field_70881_d = 600;
	}

	public boolean func_70880_s() {
		return field_70881_d > 0;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (growingAge < 0)
			++growingAge;
		else if (growingAge > 0)
			--growingAge;
		if (growingAge != 0)
			field_70881_d = 0;
		if (field_70881_d > 0)
			--field_70881_d;
	}
}
