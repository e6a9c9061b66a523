/*
 * Tests of the tiered power storage tile. Each test places machines in the test world through
 * MachinesTestBase helpers, advances the world with ticks, then asserts stored energy, side modes
 * or RF counts. The local helpers storage and furnace place a storage of tier 1 to 4 and an
 * electronic furnace, and several tests set storedEnergy directly. The expected numbers follow the
 * storage's output rule: a side's share is sent only when it is at least 50, and 400 stored with
 * one furnace beside it gives that furnace 100 in a tick.
 */
package eltato.mcicraft.machines;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.machines.blocks.BlockPowerStorage;
import eltato.mcicraft.machines.blocks.TileElectronicFurnace;
import eltato.mcicraft.machines.blocks.TilePowerStorage;
import eltato.mcicraft.machines.blocks.TileThermoElectricGenerator;
import eltato.mcicraft.machines.client.container.ContainerPowerStorage;
import eltato.mcicraft.machines.client.gui.GUIContainerPowerStorage;

public class PowerStorageTest extends MachinesTestBase {

	/**
	 * Tier is counted from 1, so tier 1 is blockpowerstorage[0]; a tier of 0 would index -1 and
	 * throw.
	 */
	TilePowerStorage storage(int tier, int x, int y, int z) {
		return place(MCICraft_Machines.blockpowerstorage[tier - 1], x, y, z);
	}

	TileElectronicFurnace furnace(int x, int y, int z) {
		return place(MCICraft_Machines.blockElectronicFurnace, x, y, z);
	}

	@Test
	public void storageFillsFromAGeneratorAndHandsThePowerOn() {
		TileThermoElectricGenerator thermo = place(MCICraft_Machines.blockThermoElectricGenerator, 0, 64, 3);
		// The same block is set on five of the generator's neighbours (below, above, west, north
		// and south), so the only uncovered face is east, where the storage stands at x = 1.
		for (int[] p : new int[][] { { 0, 63, 3 }, { 0, 65, 3 }, { -1, 64, 3 }, { 0, 64, 2 }, { 0, 64, 4 } })
			world.func_147449_b(p[0], p[1], p[2], Blocks.field_150353_l);
		TilePowerStorage storage = storage(1, 1, 64, 3);
		ticks(10);
		assertTrue("the generator's power went into the storage", storage.storedEnergy > 10);
		// The generator is left empty to within 0.1, so what it made in those ten ticks moved on
		// instead of staying in it.
		assertEquals(0, thermo.storedEnergy, 0.1F);

		// The furnace goes on the storage's east side only after the storage has filled, and the
		// 40 ticks give the storage time to reach a share of 50.
		TileElectronicFurnace furnace = furnace(2, 64, 3);
		ticks(40);
		assertTrue("the storage hands it on once it holds a share of 50", furnace.storedEnergy >= 50);
	}

	@Test
	public void eachTierHoldsItsOwnMaximum() {
		// Tiers 1 to 4 are placed at x = 2, 4, 6 and 8, one block apart, so no two storages touch.
		for (int tier = 1; tier <= 4; tier++) {
			TilePowerStorage s = storage(tier, tier * 2, 64, 3);
			ticks(1);
			assertEquals(MCICraft.MaxPowerStorageStoredEnergy[tier - 1], s.maxstoredEnergy, 0);
			// An empty storage offered Integer.MAX_VALUE RF takes only the room it has, which is
			// maxstoredEnergy times ten RF truncated to int.
			assertEquals((int) (s.maxstoredEnergy * 10), s.receiveEnergy(ForgeDirection.UP, Integer.MAX_VALUE, false));
		}
	}

	@Test
	public void sideModesAreCycledFromTheScreen() {
		TilePowerStorage storage = storage(1, 0, 64, 3);
		TileElectronicFurnace furnace = furnace(1, 64, 3);
		ticks(1);
		rightClick(0, 64, 3);
		GUIContainerPowerStorage screen = (GUIContainerPowerStorage) mc().field_71462_r;
		// East is side 3 of the screen's map, the fourth button of the middle row.
		int mx = screen.getLeft() + 9 + 17 * 3 + 8, my = screen.getTop() + 46 + 8;
		// The mouse position is passed in before the tooltip is read, so GetToolTip reports the
		// button under mx, my.
		screen.func_73863_a(mx, my, 0);
		// The tooltip is the side name and its mode joined by <;>, and mode 0 reads Input &
		// Output.
		assertEquals("East<;>Input & Output", screen.GetToolTip());

		// Each left click steps the side's mode forward, from 0 to 1 (output only), to 2 (input
		// only) and back to 0, and a right click steps it back. The asserts below trace all four
		// steps.
		screen.click(mx, my, 0);
		assertEquals("left click: output only", 1, storage.inout[3]);
		storage.storedEnergy = 400;
		ticks(1);
		// With 400 stored and one furnace on an output side, the furnace gets 100 in one tick.
		assertEquals(100, furnace.storedEnergy, 0.01F);
		assertEquals("nothing comes in through an output side", 0, storage.receiveEnergy(ForgeDirection.EAST, 100, false));

		screen.func_73863_a(mx, my, 0);
		assertEquals("East<;>Output", screen.GetToolTip());
		screen.click(mx, my, 0);
		assertEquals("input only", 2, storage.inout[3]);
		ticks(1);
		assertEquals("the screen shows what the server sent back", 2, ((ContainerPowerStorage) screen.Container).inout[3]);
		assertEquals("nothing goes out through an input side", 100, furnace.storedEnergy, 0.01F);
		// An input-only side takes the whole 100 RF offered on East.
		assertEquals(100, storage.receiveEnergy(ForgeDirection.EAST, 100, false));

		screen.click(mx, my, 1);
		assertEquals("right click goes back", 1, storage.inout[3]);
		screen.click(mx, my, 0);
		screen.click(mx, my, 0);
		assertEquals("and round", 0, storage.inout[3]);
	}

	@Test
	public void redstoneStopsOutput() {
		TilePowerStorage storage = storage(1, 0, 64, 3);
		TileElectronicFurnace furnace = furnace(1, 64, 3);
		lever(-1, 64, 3, true);
		storage.storedEnergy = 400;
		ticks(5);
		assertTrue(storage.isRedstonePowered);
		assertEquals(0, furnace.storedEnergy, 0);
		lever(-1, 64, 3, false);
		ticks(1);
		assertEquals(100, furnace.storedEnergy, 0.01F);
	}

	@Test
	public void powerIsSplitBetweenTheSidesStillToBeServed() {
		TilePowerStorage storage = storage(1, 0, 64, 3);
		// The storage has furnaces at north (z = 2), south (z = 4) and east (x = 1). 240 split
		// three ways is 80 each, which is above the threshold of 50.
		TileElectronicFurnace north = furnace(0, 64, 2), south = furnace(0, 64, 4), east = furnace(1, 64, 3);
		ticks(1);
		storage.storedEnergy = 240;
		ticks(1);
		assertEquals(80, north.storedEnergy, 0.01F);
		assertEquals(80, south.storedEnergy, 0.01F);
		assertEquals(80, east.storedEnergy, 0.01F);

		// With 120 stored, north's share is 120 / 3 = 40, which is under 50, so north is skipped.
		// South and east then split 120 into 60 each, which takes both from 80 to 140 and empties
		// the storage.
		storage.storedEnergy = 120;
		ticks(1);
		assertEquals("a share under 50 is not sent", 80, north.storedEnergy, 0.01F);
		assertEquals("so the sides after it share the rest", 140, south.storedEnergy, 0.01F);
		assertEquals(140, east.storedEnergy, 0.01F);
		assertEquals(0, storage.storedEnergy, 0.01F);
	}

	@Test
	public void takesTenRfForEachMjOnceItKnowsItsMaximum() {
		TilePowerStorage storage = storage(1, 0, 64, 3);
		// The maximum is not set until the first tick, so 100 RF offered before then is refused.
		assertEquals("not before its first tick", 0, storage.receiveEnergy(ForgeDirection.UP, 100, false));
		ticks(1);
		// A simulated receive, with true as the last argument, reports 105 but stores nothing.
		assertEquals(105, storage.receiveEnergy(ForgeDirection.UP, 105, true));
		assertEquals(0, storage.storedEnergy, 0);
		assertEquals(105, storage.receiveEnergy(ForgeDirection.UP, 105, false));
		// 105 RF become 10.5 stored units, and both getEnergyStored and the info block turn that
		// back into 105 RF.
		assertEquals(10.5F, storage.storedEnergy, 0.001F);
		assertEquals(105, storage.getEnergyStored(ForgeDirection.UP));
		assertEquals("the info block shows RF", 105, ((BlockPowerStorage) storage.func_145838_q()).getMCIInfo((short) 0, world, 0, 64, 3));
		assertEquals("nothing can be pulled out", 0, storage.extractEnergy(ForgeDirection.UP, 100, false));
		// A tile rebuilt from the written tag carries the same 10.5.
		NBTTagCompound saved = new NBTTagCompound();
		storage.func_145841_b(saved);
		assertEquals("kept in the save", 10.5F, ((TilePowerStorage) TileEntity.func_145827_c(saved)).storedEnergy, 0.001F);
		// Half a unit of room is worth 5 RF, so only 5 of the 100 offered are taken.
		storage.storedEnergy = storage.maxstoredEnergy - 0.5F;
		assertEquals("only the room left", 5, storage.receiveEnergy(ForgeDirection.UP, 100, false));
	}

	/**
	 * The client instance. sideModesAreCycledFromTheScreen casts its field_71462_r to the power
	 * storage screen after the right click.
	 */
	net.minecraft.client.Minecraft mc() {
		return net.minecraft.client.Minecraft.func_71410_x();
	}
}
