package eltato.mcicraft.farming.blocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.item.Item;

import eltato.mcicraft.farming.MCICraft_Farming;

/** A bush on grass, dirt or farmland that drops one to three strawberries. */
public class BlockStrawberryBush extends BlockBush {

	public BlockStrawberryBush() {
		super();
		func_149672_a(Block.field_149779_h);
	}

	@Override
	public Item func_149650_a(int meta, Random rand, int fortune) {
		// Always strawberries, whatever the meta or fortune.
		return MCICraft_Farming.itemStrawberry.getItem();
	}

	@Override
	public int func_149745_a(Random rand) {
		// nextInt(3) gives 0-2, so one to three drop.
		return 1 + rand.nextInt(3);
	}
}
