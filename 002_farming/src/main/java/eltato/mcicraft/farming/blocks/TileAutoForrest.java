package eltato.mcicraft.farming.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSapling;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Works every second block within radius around it, on its own level: fells a tree growing there
 * (its trunk of logs upward) into its slots and plants a sapling from its nine input slots where
 * the soil below takes it. Slots 9-44 are outputs.
 */
public class TileAutoForrest extends TileBaseFarming {

	public static final int radius = 4;
	public static final int inputs = 9;

	public TileAutoForrest() {
		super(inputs + 36);
	}

	@Override
	public void func_145845_h() {
		super.func_145845_h();
		if (!isWorkTick())
			return;
		World w = field_145850_b;
		int y = field_145848_d;
		// Stepping by 2 from -4 visits offsets -4, -2, 0, 2, 4, giving 5 by 5 = 25 spots.
		for (int x = field_145851_c - radius; x <= field_145851_c + radius; x += 2) {
			for (int z = field_145849_e - radius; z <= field_145849_e + radius; z += 2) {
				// Cuts upward from the tile's own level while each block is wood; a gap in the
				// trunk stops the cut there.
				for (int h = y; w.func_147439_a(x, h, z).isWood(w, x, h, z); h++) {
					store(w.func_147439_a(x, h, z).getDrops(w, x, h, z, w.func_72805_g(x, h, z), 0));
					w.func_147468_f(x, h, z);
				}
				if (w.func_147437_c(x, y, z))
					plant(x, y, z);
			}
		}
	}

	private void plant(int x, int y, int z) {
		Block soil = field_145850_b.func_147439_a(x, y - 1, z);
		for (int i = 0; i < inputs; i++) {
			if (inventory[i] != null && func_94041_b(i, inventory[i])) {
				// The cast relies on func_94041_b letting only saplings into input slots.
				BlockSapling sapling = (BlockSapling) Block.func_149634_a(inventory[i].func_77973_b());
				if (soil.canSustainPlant(field_145850_b, x, y - 1, z, ForgeDirection.UP, sapling)) {
					// The stack's func_77960_j value is passed on as the placed block's metadata.
					field_145850_b.func_147465_d(x, y, z, sapling, inventory[i].func_77960_j(), 3);
					func_70298_a(i, 1);
					return;
				}
			}
		}
	}

	/** Inputs take only saplings. */
	@Override
	public boolean func_94041_b(int slot, ItemStack stack) {
		return slot >= inputs || Block.func_149634_a(stack.func_77973_b()) instanceof BlockSapling;
	}

	@Override
	public String func_145825_b() {
		return "Auto Forest";
	}
}
