/*
 * Checks liquid handling in a running world. A pump fed by a charged power storage draws water,
 * pipes carry it along a row to a liquid storage, and toggle and regulator pipes limit that flow.
 * Tanks and pipes take one fluid only, up to their size. The helpers build each row along x at y
 * 64, z 3: the pump at x, the pipes from x+1 onward, and the tank right after the last pipe.
 */
package eltato.mcicraft.machines;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.init.Blocks;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.util.MCIBlock;
import eltato.mcicraft.machines.blocks.TileLiquidStorage;
import eltato.mcicraft.machines.blocks.TilePipeLiquid;
import eltato.mcicraft.machines.blocks.TilePowerStorage;
import eltato.mcicraft.machines.blocks.TilePump;

public class FluidTest extends MachinesTestBase {

	/** A powered pump standing on water at x,64,3. */
	TilePump pump(int x) {
		world.func_147449_b(x, 63, 3, Blocks.field_150355_j);
		TilePump pump = place(MCICraft_Machines.blockPump, x, 64, 3);
		TilePowerStorage storage = place(MCICraft_Machines.blockpowerstorage[0], x, 65, 3);
		// The storage gets one tick in the world before 1000 energy is written into it directly.
		ticks(1);
		storage.storedEnergy = 1000;
		return pump;
	}

	int amount(TileLiquidStorage tank) {
		// An empty tank has a null fluid, which counts as 0.
		return tank.fluid == null ? 0 : tank.fluid.amount;
	}

	int pumped(TilePump pump) {
		// Reads the pump's own tank through the first tank info on its up side; a null fluid
		// counts as 0.
		FluidStack f = pump.getTankInfo(ForgeDirection.UP)[0].fluid;
		return f == null ? 0 : f.amount;
	}

	/**
	 * Pipes are placed in the order given. For example, x 0 with two pipes puts them at x 1 and 2
	 * and the tank at x 3.
	 */
	TileLiquidStorage line(int x, MCIBlock... pipes) {
		for (int i = 0; i < pipes.length; i++)
			place(pipes[i], x + 1 + i, 64, 3);
		return place(MCICraft_Machines.blockLiquidStorage, x + 1 + pipes.length, 64, 3);
	}

	@Test
	public void pumpedWaterRunsThroughPipesIntoALiquidStorage() {
		TilePump pump = pump(0);
		ticks(25);
		// After 25 ticks the pump holds exactly pump_MaxPumpedPerSecond, so it stops once it has
		// one second's worth.
		assertEquals("a second's pumping", MCICraft_Machines.pump_MaxPumpedPerSecond, pumped(pump));
		boolean waterOnly = MCICraft_Machines.pump_WaterOnly;
		// pump_WaterOnly is a static setting shared by every test, so it is restored in finally
		// even when an assertion fails.
		MCICraft_Machines.pump_WaterOnly = false;
		try {
			world.func_147449_b(0, 63, 3, Blocks.field_150353_l);
			ticks(20);
			assertSame("no lava while it holds water", FluidRegistry.WATER, pump.getTankInfo(ForgeDirection.UP)[0].fluid.getFluid());
			assertEquals(MCICraft_Machines.pump_MaxPumpedPerSecond, pumped(pump));
		} finally {
			MCICraft_Machines.pump_WaterOnly = waterOnly;
		}
		world.func_147449_b(0, 63, 3, Blocks.field_150355_j);

		TileLiquidStorage tank = line(0, MCICraft_Machines.blockPipeLiquid, MCICraft_Machines.blockPipeLiquidObsidian);
		ticks(40);
		assertSame(FluidRegistry.WATER, tank.fluid.getFluid());
		// The check is >= because the pump goes on pumping while the pipes drain it.
		assertTrue(amount(tank) >= MCICraft_Machines.pump_MaxPumpedPerSecond);
	}

	@Test
	public void aTogglePipeStopsWhilePoweredAndARegulatorLetsATenthThrough() {
		pump(0);
		TileLiquidStorage toggled = line(0, MCICraft_Machines.blockPipeLiquidToggle);
		// This lever sits under the toggle pipe at 1,64,3 and powers only that row. The regulated
		// row at x 10 stays unpowered.
		lever(1, 63, 3, true);
		pump(10);
		TileLiquidStorage regulated = line(10, MCICraft_Machines.blockPipeLiquidFlowRegulator);
		ticks(41);
		assertEquals("nothing passes a powered toggle pipe", 0, amount(toggled));
		// The bound is a tenth of TilePipeLiquid.rate over 41 ticks. If rate were 100, the
		// regulated tank could hold at most 41 * 100 / 10 = 410.
		assertTrue(amount(regulated) > 0 && amount(regulated) <= 41 * TilePipeLiquid.rate / 10);

		lever(1, 63, 3, false);
		ticks(20);
		// Once the lever is off, 20 ticks must carry the toggled tank past that same bound.
		assertTrue(amount(toggled) > 41 * TilePipeLiquid.rate / 10);
	}

	@Test
	public void tanksAndPipesTakeOneFluidUpToTheirSizeAndPipesOnlyTakeWhatTheyCanPassOn() {
		TilePipeLiquid pipe = place(MCICraft_Machines.blockPipeLiquid, 1, 64, 3);
		// A pipe with nothing downstream refuses all fluid.
		assertEquals("a pipe leading nowhere takes nothing", 0, pipe.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.WATER, 10), true));

		TileLiquidStorage tank = place(MCICraft_Machines.blockLiquidStorage, 0, 64, 3);
		int max = MCICraft_Machines.liquidstorage_MaxFluid;
		// A simulated fill (doFill false) reports what would fit, capped at
		// liquidstorage_MaxFluid, and stores nothing.
		assertEquals(max, tank.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.WATER, max + 500), false));
		assertNull("a dry run keeps nothing", tank.fluid);
		assertEquals(max - 100, tank.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.WATER, max - 100), true));
		// After the max - 100 fill only 100 of room is left, so an offer of 500 takes 100.
		assertEquals(100, tank.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.WATER, 500), true));
		assertEquals("another fluid does not mix in", 0, tank.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.LAVA, 10), true));
		// The tank is now full. Draining 300 leaves it at max - 300, and a drain asking for
		// another fluid returns null.
		assertEquals(300, tank.drain(ForgeDirection.UP, 300, true).amount);
		assertNull(tank.drain(ForgeDirection.UP, new FluidStack(FluidRegistry.LAVA, 10), true));

		// The tank at 0,64,3 now sits beside this pipe, so the pipe accepts up to its own
		// capacity.
		assertEquals("one leading to the tank takes a bucket", TilePipeLiquid.capacity, pipe.fill(ForgeDirection.UP,
				new FluidStack(FluidRegistry.WATER, 5000), true));
		// Lava is refused because the tank downstream already holds water.
		assertEquals("but nothing the tank will not take", 0, pipe.fill(ForgeDirection.EAST, new FluidStack(FluidRegistry.LAVA, 10), true));
		ticks(30);
		assertEquals(max, amount(tank));
		// The tank had room for only 300, so after 30 ticks the pipe still holds capacity - 300.
		// None of it flowed back out of the full tank.
		assertEquals("a pipe does not pull from a tank it fills", TilePipeLiquid.capacity - 300, pipe.fluid.amount);
	}
}
