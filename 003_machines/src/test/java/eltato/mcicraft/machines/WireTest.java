/*
 * Tests of power flow through wires. One row holds a storage at x = 0, three wires with an
 * obsidian one in the middle, and a furnace at x = 4. A second setup is a pair of plain wires
 * alone. Energy is set directly on a tile after the first tick and read back from each tile's
 * storedEnergy.
 */
package eltato.mcicraft.machines;

import static org.junit.Assert.*;

import org.junit.Test;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.machines.blocks.TileElectronicFurnace;
import eltato.mcicraft.machines.blocks.TilePowerStorage;
import eltato.mcicraft.machines.blocks.TileWirePower;

public class WireTest extends MachinesTestBase {

	@Test
	public void wiresCarryPowerBetweenMachinesLosingOnEachHop() {
		TilePowerStorage storage = place(MCICraft_Machines.blockpowerstorage[0], 0, 64, 3);
		TileWirePower[] wires = { place(MCICraft_Machines.blockWirePower, 1, 64, 3),
				place(MCICraft_Machines.blockWirePowerObsidian, 2, 64, 3), place(MCICraft_Machines.blockWirePower, 3, 64, 3) };
		TileElectronicFurnace furnace = place(MCICraft_Machines.blockElectronicFurnace, 4, 64, 3);
		ticks(1);
		storage.storedEnergy = 300;
		ticks(200);
		float inWires = wires[0].storedEnergy + wires[1].storedEnergy + wires[2].storedEnergy;
		assertTrue("the furnace at the far end got power", furnace.storedEnergy > 200);
		// The loss is whatever of the 300 is in neither the storage, the wires nor the furnace.
		// The upper bound is two successive hops at wirePowerLoss each, which is 300 * (1 - (1 -
		// loss)^2).
		float lost = 300 - storage.storedEnergy - inWires - furnace.storedEnergy;
		assertTrue("some was lost on the way: " + lost, lost > 1);
		assertTrue("but not more than two hops' worth: " + lost, lost < 300 * (1 - (1 - MCICraft.wirePowerLoss) * (1 - MCICraft.wirePowerLoss)));
	}

	@Test
	public void aHopFromWireToWireRunsDownhillAndLosesWirePowerLoss() {
		TileWirePower a = place(MCICraft_Machines.blockWirePower, 0, 64, 3);
		TileWirePower b = place(MCICraft_Machines.blockWirePower, 1, 64, 3);
		ticks(1);
		a.storedEnergy = 40;
		ticks(1);
		// With a at 40 and b at 0, half the difference (20) leaves a, and b receives 20 * (1 -
		// wirePowerLoss).
		assertEquals("half the difference leaves", 20, a.storedEnergy, 0.001F);
		assertEquals(20 * (1 - MCICraft.wirePowerLoss), b.storedEnergy, 0.001F);
		ticks(5);
		assertTrue("it evens out from the fuller wire only", a.storedEnergy >= b.storedEnergy && a.storedEnergy < 20);
	}
}
