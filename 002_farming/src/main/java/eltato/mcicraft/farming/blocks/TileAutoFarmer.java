package eltato.mcicraft.farming.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.IGrowable;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Works the square within radius around it, on its own level: harvests grown crops into its slots
 * and plants, from the seeds in its nine input slots, where the soil below takes them. Slots 9-44
 * are outputs.
 */
public class TileAutoFarmer extends TileBaseFarming {

	/**
	 * Radius 4 spans 9 by 9 = 81 blocks each work tick.
	 */
	public static final int radius = 4;
	public static final int inputs = 9;

	public TileAutoFarmer() {
		// 9 + 36 = 45 slots, so the last output is index 44.
		super(inputs + 36);
	}

	@Override
	public void func_145845_h() {
		super.func_145845_h();
		if (!isWorkTick())
			return;
		World w = field_145850_b;
		int y = field_145848_d;
		for (int x = field_145851_c - radius; x <= field_145851_c + radius; x++) {
			for (int z = field_145849_e - radius; z <= field_145849_e + radius; z++) {
				Block b = w.func_147439_a(x, y, z);
				// A crop that can no longer grow is grown.
				if (b instanceof IGrowable && !((IGrowable) b).func_149851_a(w, x, y, z, false)) {
					store(b.getDrops(w, x, y, z, w.func_72805_g(x, y, z), 0));
					w.func_147468_f(x, y, z);
				}
				// Harvest runs first, so the plant step sees the spot as left after removal.
				if (w.func_147437_c(x, y, z))
					plant(x, y, z);
			}
		}
	}

	private void plant(int x, int y, int z) {
		Block soil = field_145850_b.func_147439_a(x, y - 1, z);
		for (int i = 0; i < inputs; i++) {
			if (inventory[i] != null && func_94041_b(i, inventory[i])) {
				// The cast holds only because func_94041_b admits nothing but IPlantable into
				// input slots; loosen that and this throws.
				IPlantable seed = (IPlantable) inventory[i].func_77973_b();
				if (soil.canSustainPlant(field_145850_b, x, y - 1, z, ForgeDirection.UP, seed)) {
					field_145850_b.func_147465_d(x, y, z, seed.getPlant(field_145850_b, x, y, z),
							seed.getPlantMetadata(field_145850_b, x, y, z), 3);
					func_70298_a(i, 1);
					// One seed per spot: the first input whose plant the soil takes wins.
					return;
				}
			}
		}
	}

	/** Inputs take only what plants; harvested seeds go back to them. */
	@Override
	public boolean func_94041_b(int slot, ItemStack stack) {
		return slot >= inputs || stack.func_77973_b() instanceof IPlantable;
	}

	@Override
	public String func_145825_b() {
		return "Auto Farmer";
	}
}
