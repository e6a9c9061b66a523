/*
 * Checks that generators fill their own energy stores in a running world. The solar panel charges
 * only in daylight under a clear, open sky. The tidal and thermoelectric generators charge from
 * the water or lava on their sides. The steam generator burns coal, including coal an extractor
 * pulls from a chest through a capsule pipe.
 */
package eltato.mcicraft.machines;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.machines.blocks.TileElectronicFurnace;
import eltato.mcicraft.machines.blocks.TileSolarPanel;
import eltato.mcicraft.machines.blocks.TileSteamPoweredGenerator;
import eltato.mcicraft.machines.blocks.TileThermoElectricGenerator;
import eltato.mcicraft.machines.blocks.TileTidalGenerator;

public class GeneratorTest extends MachinesTestBase {

	@Test
	public void solarPanelMakesPowerInDaylightUnderOpenSkyOnly() {
		TileSolarPanel panel = place(MCICraft_Machines.blocksolarpanel, 0, 64, 3);
		// One solarUpdate period in daylight gives solarUpdate / solarDivider energy. Each later
		// phase must leave this amount unchanged.
		ticks((int) MCICraft.solarUpdate);
		float day = panel.storedEnergy;
		assertEquals(MCICraft.solarUpdate / MCICraft.solarDivider, day, 0.01F);

		world.func_72877_b(14000);
		ticks((int) MCICraft.solarUpdate);
		assertEquals("none at night", day, panel.storedEnergy, 0.01F);

		world.func_72877_b(1000);
		world.setRaining(true);
		ticks((int) MCICraft.solarUpdate);
		assertEquals("none in the rain", day, panel.storedEnergy, 0.01F);

		world.setRaining(false);
		// The block placed at y 70 sits over the panel and cuts it off from the sky.
		world.func_147449_b(0, 70, 3, Blocks.field_150348_b);
		ticks((int) MCICraft.solarUpdate);
		assertEquals("none under a roof", day, panel.storedEnergy, 0.01F);
	}

	@Test
	public void tidalAndThermoGeneratorsMakePowerFromWaterAndLavaBesideThem() {
		TileTidalGenerator tidal = place(MCICraft_Machines.blockTidalGenerator, 0, 64, 3);
		TileThermoElectricGenerator thermo = place(MCICraft_Machines.blockThermoElectricGenerator, 5, 64, 3);
		TileTidalGenerator dry = place(MCICraft_Machines.blockTidalGenerator, 10, 64, 3);
		world.func_147449_b(0, 63, 3, Blocks.field_150355_j);
		world.func_147449_b(-1, 64, 3, Blocks.field_150358_i);
		world.func_147449_b(5, 63, 3, Blocks.field_150353_l);
		world.func_147449_b(10, 64, 4, Blocks.field_150353_l);
		ticks(10);
		// Two of the panel's six sides have a block the generator counts, so 10 ticks give 10 *
		// tidalPowerPerTick * 2 / 6.
		assertEquals(10 * MCICraft_Machines.tidalPowerPerTick * 2 / 6, tidal.storedEnergy, 0.001F);
		// Lava on one side of six gives 10 * thermoPowerPerTick / 6.
		assertEquals(10 * MCICraft_Machines.thermoPowerPerTick / 6, thermo.storedEnergy, 0.001F);
		// The generator at x 10 has only lava beside it, at z 4.
		assertEquals("lava does not drive a tidal generator", 0, dry.storedEnergy, 0);
	}

	@Test
	public void steamPoweredGeneratorBurnsFuelIntoPowerForTheMachineBeside() {
		TileSteamPoweredGenerator spg = place(MCICraft_Machines.blockSteamPoweredGenerator, 0, 64, 3);
		TileElectronicFurnace furnace = place(MCICraft_Machines.blockElectronicFurnace, 1, 64, 3);
		spg.func_70299_a(0, new ItemStack(Items.field_151044_h));
		ticks(90);
		// For the first 90 ticks the coal is still burning, and none of its energy has reached the
		// furnace yet.
		assertEquals("still burning", 0, furnace.storedEnergy, 0);
		assertNull(spg.func_70301_a(0));
		ticks(20);
		// The RF the generator still holds, plus the furnace's energy times 10, must total 1600.
		// For example, a furnace at 160 accounts for all 1600 with 0 left in the generator.
		assertEquals("a coal's burn time in RF", 1600, spg.getEnergyStored(null) + (int) (furnace.storedEnergy * 10));
		assertEquals(160, furnace.storedEnergy, 0.01F);

		// Coal piped in from a chest goes into a fuel slot and burns.
		TileEntityChest chest = place(Blocks.field_150486_ae, 0, 64, 6);
		chest.func_70299_a(0, new ItemStack(Items.field_151044_h, 2));
		// Chest at z 6, extractor at z 5, pipe at z 4: the row ends at the generator at z 3.
		place(MCICraft_Machines.blockItemExtractor, 0, 64, 5);
		place(MCICraft_Machines.blockPipeCapsule, 0, 64, 4);
		ticks(40);
		assertNull(chest.func_70301_a(0));
		// progress[0] > 0 shows that the first fuel slot is burning.
		assertTrue("piped coal burns", spg.progress[0] > 0);
	}
}
