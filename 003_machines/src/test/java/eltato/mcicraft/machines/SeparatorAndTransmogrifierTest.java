/*
 * Tests of two routing machines. The first test fills a fluid separator through its west side with
 * water, heavy water and lava. One tick later it checks that water went to the heavy water
 * convertor south of it, heavy water went to the reactor east of it, and lava stayed behind. The
 * second test builds a row along x of chest, extractor, pipe, transmogrifier, extractor, pipe and
 * chest, then checks which items reach the far chest after 100 ticks.
 */
package eltato.mcicraft.machines;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.oredict.OreDictionary;

import eltato.mcicraft.machines.blocks.TileFluidSeperator;
import eltato.mcicraft.machines.blocks.TileHeavyWaterConvertor;
import eltato.mcicraft.machines.blocks.TileReactor;

public class SeparatorAndTransmogrifierTest extends MachinesTestBase {

	@Test
	public void fluidSeparatorHandsEachFluidToTheMachinesThatTakeIt() {
		TileFluidSeperator separator = place(MCICraft_Machines.blockfluidseperator, 1, 64, 3);
		TileHeavyWaterConvertor converter = place(MCICraft_Machines.blockheavywaterconvertor, 1, 64, 4);
		TileReactor reactor = place(MCICraft_Machines.blockReactor, 2, 64, 3);
		separator.fill(ForgeDirection.WEST, new FluidStack(FluidRegistry.WATER, 500), true);
		separator.fill(ForgeDirection.WEST, new FluidStack(MCICraft_Machines.fluidHeavyWater, 400), true);
		// 1100 of lava is offered and 1000 is taken, even though 900 of other fluids are already
		// inside, so the limit applies to each fluid on its own.
		assertEquals("up to a bucket of each", 1000, separator.fill(ForgeDirection.WEST, new FluidStack(FluidRegistry.LAVA, 1100), true));
		ticks(1);
		assertEquals(500, converter.WaterStack.amount);
		assertEquals(400, reactor.HeavyWaterStack.amount);
		// The reactor takes water when filled directly, yet it got none here; all 500 went to the
		// convertor.
		assertEquals(0, reactor.WaterStack.amount);
		assertEquals("lava, which nothing here takes, stays", 1, separator.fluids.size());
		// A 1000 drain from the west returns null even though lava is still inside.
		assertNull(separator.drain(ForgeDirection.WEST, 1000, true));
	}

	/**
	 * Adds up the stack sizes of every slot holding the given item, skipping null slots.
	 */
	int count(TileEntityChest chest, Item item) {
		int n = 0;
		for (int i = 0; i < chest.func_70302_i_(); i++)
			if (chest.func_70301_a(i) != null && chest.func_70301_a(i).func_77973_b() == item)
				n += chest.func_70301_a(i).field_77994_a;
		return n;
	}

	@Test
	public void universalTransmogrifierTurnsItemsIntoTheirOreDictionaryEquivalent() {
		// Both items are registered under one ore name, so each is the other's equivalent, and the
		// four converted items must all arrive as field_151043_k.
		OreDictionary.registerOre("ingotShiny", Items.field_151042_j);
		OreDictionary.registerOre("ingotShiny", Items.field_151043_k);
		TileEntityChest from = place(Blocks.field_150486_ae, 0, 64, 3);
		from.func_70299_a(0, new ItemStack(Items.field_151042_j, 4));
		// The second stack's item is under no ore name, so it should pass through unchanged.
		from.func_70299_a(1, new ItemStack(Items.field_151015_O, 2));
		place(MCICraft_Machines.blockItemExtractor, 1, 64, 3);
		place(MCICraft_Machines.blockPipeCapsule, 2, 64, 3);
		place(MCICraft_Machines.blockUniversalTransmogrifier, 3, 64, 3);
		place(MCICraft_Machines.blockItemExtractor, 4, 64, 3);
		place(MCICraft_Machines.blockPipeCapsule, 5, 64, 3);
		TileEntityChest to = place(Blocks.field_150486_ae, 6, 64, 3);
		ticks(100);
		assertEquals(4, count(to, Items.field_151043_k));
		assertEquals("an item with no other form comes out as it is", 2, count(to, Items.field_151015_O));
		assertEquals(0, count(to, Items.field_151042_j));
	}
}
