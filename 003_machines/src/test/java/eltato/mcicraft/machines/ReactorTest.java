/*
 * Tests of the reactor tile. fuelledReactor places a reactor at (x, 64, 3) with two uranium ingots
 * in slot 0, 20000 of water and 5000 of heavy water, and asserts that each fill is taken whole.
 * The redstone signal comes from a lever on the reactor's west side at x - 1. The tests read both
 * the reactor's fields and, through the open screen's ContainerReactor, what the client sees.
 * Static settings in MCICraft_Machines that a test changes are restored in finally blocks, so
 * later tests see their old values.
 */
package eltato.mcicraft.machines;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.machines.blocks.TilePowerStorage;
import eltato.mcicraft.machines.blocks.TileReactor;
import eltato.mcicraft.machines.client.container.ContainerReactor;
import eltato.mcicraft.machines.client.gui.GUIContainerReactor;

public class ReactorTest extends MachinesTestBase {

	TileReactor fuelledReactor(int x) {
		TileReactor reactor = place(MCICraft_Machines.blockReactor, x, 64, 3);
		reactor.func_70299_a(0, new ItemStack(MCICraft.itemingotUranium.getItem(), 2));
		assertEquals(20000, reactor.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.WATER, 20000), true));
		assertEquals(5000, reactor.fill(ForgeDirection.UP, new FluidStack(MCICraft_Machines.fluidHeavyWater, 5000), true));
		return reactor;
	}

	@Test
	public void reactorWithUraniumWaterHeavyWaterAndRedstoneMakesPower() {
		TileReactor reactor = fuelledReactor(1);
		TilePowerStorage storage = place(MCICraft_Machines.blockpowerstorage[0], 2, 64, 3);
		rightClick(1, 64, 3);
		GUIContainerReactor screen = (GUIContainerReactor) Minecraft.func_71410_x().field_71462_r;
		ContainerReactor shown = (ContainerReactor) screen.Container;
		ticks(60);
		assertEquals("nothing without a redstone signal", 0, reactor.storedEnergy, 0);
		// Without a signal, no ingot is taken from slot 0 even after 60 ticks.
		assertEquals(2, reactor.func_70301_a(0).field_77994_a);

		lever(0, 64, 3, true);
		ticks(100);
		assertTrue(shown.isPowered);
		assertTrue(shown.isMakingPower);
		// One ingot leaves slot 0 to become fuel, so one is left.
		assertEquals("one uranium in use", 1, reactor.func_70301_a(0).field_77994_a);
		assertEquals(reactor.storedfuel, shown.storedFuel);
		assertTrue("heavy water is used", reactor.HeavyWaterStack.amount < 5000);
		assertTrue("the power is sent on", storage.storedEnergy >= 50);

		lever(0, 64, 3, false);
		ticks(2);
		// Two ticks after the lever goes off, the container has picked up the change.
		assertFalse("the screen sees the signal go", shown.isPowered);
		assertFalse("the screen's glow goes with it", shown.isMakingPower);
	}

	@Test
	public void atCriticalHeatItStopsOrExplodesAsConfigured() {
		TileReactor reactor = fuelledReactor(1);
		lever(0, 64, 3, true);
		ticks(20);
		// Set to make all the plutonium it may, it adds none to a full stack.
		int most = MCICraft_Machines.MaxPlutoniumPerUranium;
		// MaxPlutoniumPerUranium is raised only for these 20 ticks, and the finally block restores
		// it even if ticks throws.
		MCICraft_Machines.MaxPlutoniumPerUranium = 100;
		// Half the critical heat lets the reactor keep running. Slot 1 gets a full stack of 64, so
		// the next assert shows the stack did not grow.
		reactor.heat = MCICraft_Machines.PHWHeat_Critical / 2;
		reactor.func_70299_a(1, new ItemStack(MCICraft.itemPlutonium.getItem(), 64));
		try {
			ticks(20);
		} finally {
			MCICraft_Machines.MaxPlutoniumPerUranium = most;
		}
		assertEquals(64, reactor.func_70301_a(1).field_77994_a);
		// Emptying the water and setting heat to PHWHeat_Critical makes the reactor critical.
		// Energy is recorded first, so the check after 40 more ticks can show there was no gain.
		reactor.WaterStack.amount = 0;
		reactor.heat = MCICraft_Machines.PHWHeat_Critical;
		float energy = reactor.storedEnergy;
		ticks(20);
		assertTrue(reactor.isCritical);
		ticks(40);
		assertEquals("a critical reactor makes no power", energy, reactor.storedEnergy, 0);

		boolean explodes = MCICraft_Machines.PHWHeat_Explodes;
		// PHWHeat_Explodes is turned on only for a second reactor at x = -20, away from the first.
		// The block four below it is set so the test can see it replaced by Blocks.field_150350_a
		// along with the reactor's own block.
		MCICraft_Machines.PHWHeat_Explodes = true;
		try {
			TileReactor other = fuelledReactor(-20);
			world.func_147449_b(-20, 60, 3, Blocks.field_150348_b);
			other.heat = MCICraft_Machines.PHWHeat_Critical;
			ticks(20);
			assertSame(Blocks.field_150350_a, world.func_147439_a(-20, 64, 3));
			assertSame("what is near goes with it", Blocks.field_150350_a, world.func_147439_a(-20, 60, 3));
		} finally {
			MCICraft_Machines.PHWHeat_Explodes = explodes;
		}
	}
}
