/*
 * Checks heavy water. A pump, a pipe and a powered converter in a row feed heavy water into a
 * reactor, and an empty bucket picks heavy water up and puts it back.
 */
package eltato.mcicraft.machines;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import eltato.mcicraft.machines.blocks.TileHeavyWaterConvertor;
import eltato.mcicraft.machines.blocks.TilePowerStorage;
import eltato.mcicraft.machines.blocks.TileReactor;

public class HeavyWaterTest extends MachinesTestBase {

	void charged(int x, int y, int z) {
		TilePowerStorage s = place(MCICraft_Machines.blockpowerstorage[0], x, y, z);
		ticks(1);
		// Energy is written only after the storage has had one tick in the world.
		s.storedEnergy = 2000;
	}

	@Test
	public void poweredConverterTurnsPumpedWaterIntoHeavyWaterForTheReactorBeside() {
		world.func_147449_b(-1, 63, 3, Blocks.field_150355_j);
		place(MCICraft_Machines.blockPump, -1, 64, 3);
		place(MCICraft_Machines.blockPipeLiquid, 0, 64, 3);
		TileHeavyWaterConvertor converter = place(MCICraft_Machines.blockheavywaterconvertor, 1, 64, 3);
		TileReactor reactor = place(MCICraft_Machines.blockReactor, 2, 64, 3);
		charged(-1, 65, 3);
		charged(1, 65, 3);
		ticks(60);
		// The reactor sits past the converter, so any plain water that got through would show in
		// WaterStack; it must stay 0.
		assertTrue("the reactor got heavy water", reactor.HeavyWaterStack.amount > 500);
		assertEquals("and no water", 0, reactor.WaterStack.amount);
		// The converter starts with 2000 from the storage above it, so a lower value shows the
		// conversion drew power.
		assertTrue("power was used", converter.storedEnergy < 2000);
	}

	@Test
	public void aBucketPicksUpHeavyWaterAndPlacesItBack() {
		world.func_147449_b(0, 62, 0, MCICraft_Machines.blockHeavyWater.getBlock());
		world.func_147449_b(0, 61, 0, Blocks.field_150348_b);
		player.field_70125_A = 90;
		hold(new ItemStack(Items.field_151133_ar));
		player.field_71134_c.func_73085_a(player, world, player.func_71045_bC());
		assertSame(MCICraft_Machines.bucketHeavyWater, player.func_71045_bC().func_77973_b());
		assertSame(Blocks.field_150350_a, world.func_147439_a(0, 62, 0));

		// Using the filled bucket again puts the block back and leaves the player holding an empty
		// bucket.
		player.field_71134_c.func_73085_a(player, world, player.func_71045_bC());
		assertSame(MCICraft_Machines.blockHeavyWater.getBlock(), world.func_147439_a(0, 62, 0));
		assertSame(Items.field_151133_ar, player.func_71045_bC().func_77973_b());
	}
}
