// Stand-in for Minecraft's EntityLivingBase: a living entity with health.
package net.minecraft.entity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

/**
 * Adding an effect replaces any effect of the same potion outright, where Minecraft merges it with
 * the one already active.
 */
public abstract class EntityLivingBase extends Entity {
	private float health = 20.0F;
	protected final HashMap field_70713_bf = new HashMap();

	public EntityLivingBase(World world) {
		super(world);
	}

	public float func_110143_aJ() {
		return health;
	}

	public void func_70606_j(float h) {
		health = Math.max(0, Math.min(h, func_110138_aP()));
	}

	public float func_110138_aP() {
		return 20.0F;
	}

	public void func_70690_d(PotionEffect effect) {
		field_70713_bf.put(effect.func_76456_a(), effect);
	}

	public Collection func_70651_bq() {
		return field_70713_bf.values();
	}

	/** Forge: removes every active effect that the given item cures (server side). */
	public void curePotionEffects(ItemStack curativeItem) {
		if (field_70170_p.field_72995_K)
			return;
		for (Iterator it = field_70713_bf.values().iterator(); it.hasNext();)
			if (((PotionEffect) it.next()).isCurativeItem(curativeItem))
				it.remove();
	}
}
