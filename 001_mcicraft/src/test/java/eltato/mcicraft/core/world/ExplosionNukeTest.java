/*
 * Sets off a radius-40 explosion at (0,64,0) over a row of 43 blocks with a player one block away.
 * It checks that every block from x 0 to 40 turns into the block the test compares with and that x
 * 41 keeps its block. It also checks that the player's field_70128_L flag is set.
 */
package eltato.mcicraft.core.world;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import cpw.mods.fml.common.Loader;

public class ExplosionNukeTest {

	@Test
	public void clearsTheSphereAndKillsWhoIsNearTheCentre() {
		MinecraftServer server = Loader.boot(new java.io.File("target/nuke-test"));
		World world = server.field_71305_c[0];
		EntityPlayerMP player = (EntityPlayerMP) server.func_71203_ab().field_72404_b.get(0);
		for (int x = 0; x <= 42; x++)
			world.func_147449_b(x, 64, 0, Blocks.field_150348_b);
		world.func_147449_b(0, 63, 0, Blocks.field_150348_b);
		player.func_70012_b(1, 64, 0, 0, 0);

		ExplosionNuke.newExplosion(world, null, 0, 64, 0, 40, true, true);

		for (int x = 0; x <= 40; x++)
			assertSame(Blocks.field_150350_a, world.func_147439_a(x, 64, 0));
		assertSame("outside the radius", Blocks.field_150348_b, world.func_147439_a(41, 64, 0));
		assertTrue(player.field_70128_L);
	}
}
