/*
 * Checks that a liquid storage broken by the player drops a single item carrying its amount under
 * the "v" tag. It also checks that the item's tooltip shows the amount and the fluid, and that
 * placing the item makes a tank holding the same fluid again.
 */
package eltato.mcicraft.machines;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import eltato.mcicraft.machines.blocks.TileLiquidStorage;

public class LiquidStorageTest extends MachinesTestBase {

	@Test
	public void aBrokenTankKeepsItsFluidWhichItsItemShowsAndPlacingItPutsBack() {
		TileLiquidStorage tank = place(MCICraft_Machines.blockLiquidStorage, 0, 64, 3);
		tank.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.WATER, 2500), true);
		player.field_71134_c.func_73084_b(0, 64, 3);
		assertSame(Blocks.field_150350_a, world.func_147439_a(0, 64, 3));
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (Object o : world.field_72996_f)
			if (o instanceof EntityItem)
				drops.add(((EntityItem) o).func_92059_d());
		assertEquals("one tank, nothing else", 1, drops.size());
		ItemStack item = drops.get(0);
		// The fluid amount survives breaking in the item's tag, unchanged from the 2500 filled in.
		assertEquals(2500, item.func_77978_p().func_74762_e("v"));

		List<String> tip = new ArrayList<String>();
		item.func_77973_b().func_77624_a(item, player, tip, false);
		// 2500 shows as 2bkt: whole buckets of 1000, rounded down.
		assertTrue(tip.toString(), tip.get(0).endsWith("2500 (2bkt)") && tip.get(1).endsWith("water"));

		world.func_147449_b(0, 63, 5, Blocks.field_150348_b);
		hold(item);
		// The click lands on top of the stone at 0,63,5, so the tank goes in above it at 0,64,5.
		rightClick(0, 63, 5);
		TileLiquidStorage placed = (TileLiquidStorage) world.func_147438_o(0, 64, 5);
		assertSame(FluidRegistry.WATER, placed.fluid.getFluid());
		assertEquals(2500, placed.fluid.amount);
	}
}
