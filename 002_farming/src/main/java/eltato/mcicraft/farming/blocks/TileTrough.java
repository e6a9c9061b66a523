package eltato.mcicraft.farming.blocks;

import java.util.List;

import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.util.AxisAlignedBB;

import eltato.mcicraft.farming.MCICraft_Farming;

/**
 * Feeds each adult animal within radius that is not yet in love one of its breeding items from the
 * nine slots, which puts it in love; only while fewer than maxAnimalsPerFeeder animals are there.
 */
public class TileTrough extends TileBaseFarming {

	public static final int radius = 8;

	public TileTrough() {
		super(9);
	}

	@Override
	public void func_145845_h() {
		super.func_145845_h();
		if (!isWorkTick())
			return;
		// The box runs from x-8 to x+9 and z-8 to z+9, 17 blocks across, and from y-2 to y+3.
		List animals = field_145850_b.func_72872_a(EntityAnimal.class, AxisAlignedBB.func_72330_a(field_145851_c - radius,
				field_145848_d - 2, field_145849_e - radius, field_145851_c + radius + 1, field_145848_d + 3,
				field_145849_e + radius + 1));
		// Every animal in the box counts toward the limit, fed or not.
		if (animals.size() >= MCICraft_Farming.maxAnimalsPerFeeder)
			return;
		for (Object o : animals) {
			EntityAnimal animal = (EntityAnimal) o;
			if (animal.func_70874_b() != 0 || animal.func_70880_s())
				continue;
			for (int i = 0; i < inventory.length; i++) {
				if (inventory[i] != null && animal.func_70877_b(inventory[i])) {
					func_70298_a(i, 1);
					animal.func_146082_f(null);
					// At most one item per animal per work tick.
					break;
				}
			}
		}
	}

	@Override
	public String func_145825_b() {
		return "Trough";
	}
}
