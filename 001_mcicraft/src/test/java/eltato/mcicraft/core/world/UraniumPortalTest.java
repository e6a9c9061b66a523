/*
 * Exercises the uranium portal against a booted server. Lighting a complete frame fills its 2x3
 * opening with portal blocks, and stepping in moves the player to dimension MCIWorldProvider.dID,
 * onto a portal standing on uranium. After a wait, stepping in again returns the player to
 * dimension 0 inside the first portal. A frame with one gap stays unlit, and a third test checks
 * the ore's furnace result. Both fields are set while the test object is built, so Loader.boot
 * runs for each instance JUnit creates.
 */
package eltato.mcicraft.core.world;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import cpw.mods.fml.common.Loader;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.world.gen.MCIWorldProvider;

public class UraniumPortalTest {

	MinecraftServer server = Loader.boot(new java.io.File("target/portal-test"));
	EntityPlayerMP player = (EntityPlayerMP) server.func_71203_ab().field_72404_b.get(0);

	/** A frame 4 wide and 5 high along x at z = 5, its opening x 1-2, y 65-67. */
	void buildFrame(World world) {
		// Only border cells are set, so (1,64) is filled because y is 64 while (1,65) stays open.
		for (int x = 0; x <= 3; x++)
			for (int y = 64; y <= 68; y++)
				if (x == 0 || x == 3 || y == 64 || y == 68)
					world.func_147449_b(x, y, 5, MCICraft.blockUranium.getBlock());
	}

	void stepInto(double x, double y, double z) {
		player.func_70012_b(x, y, z, 0, 0);
		// The move alone does not change dimension here; the tick after it lets the portal act.
		server.tick();
	}

	@Test
	public void lightingAFrameOpensAPortalToTheUraniumDimensionAndBack() {
		World overworld = server.func_71218_a(0);
		Block portal = MCICraft.blockUraniumPortal.getBlock();
		buildFrame(overworld);
		player.field_71071_by.field_70462_a[0] = new ItemStack(Items.field_151033_d);
		// The item in slot 0 is used on (1,64,5), the frame's bottom edge under the opening.
		player.field_71134_c.func_73078_a(player, overworld, player.func_71045_bC(), 1, 64, 5, 1, 0.5F, 0.5F, 0.5F);
		for (int x = 1; x <= 2; x++)
			for (int y = 65; y <= 67; y++)
				assertSame(portal, overworld.func_147439_a(x, y, 5));

		stepInto(1.5, 65, 5.5);
		assertEquals(MCIWorldProvider.dID, player.field_71093_bK);
		World uranium = server.func_71218_a(MCIWorldProvider.dID);
		assertSame(uranium, player.field_70170_p);
		// x and z are floored and y is truncated to name the block the player stands in; the block
		// one below must be uranium.
		assertSame("arrives in a uranium portal", portal, uranium.func_147439_a((int) Math.floor(player.field_70165_t),
				(int) player.field_70163_u, (int) Math.floor(player.field_70161_v)));
		assertSame(MCICraft.blockUranium.getBlock(), uranium.func_147439_a((int) Math.floor(player.field_70165_t),
				(int) player.field_70163_u - 1, (int) Math.floor(player.field_70161_v)));

		// The player leaves the portal, and the server runs twelve ticks in all before the return
		// step at (1.5,65,5.5) in the uranium world.
		stepInto(10.5, 65, 10.5);
		for (int i = 0; i < 11; i++)
			server.tick();
		stepInto(1.5, 65, 5.5);
		assertEquals(0, player.field_71093_bK);
		assertSame("back in the first portal", portal, overworld.func_147439_a((int) Math.floor(player.field_70165_t),
				(int) player.field_70163_u, (int) Math.floor(player.field_70161_v)));
	}

	@Test
	public void anIncompleteFrameDoesNotLight() {
		World overworld = server.func_71218_a(0);
		buildFrame(overworld);
		// Clearing (3,66,5) cuts the right pillar, so lighting the same spot must leave (2,66,5)
		// without a portal.
		overworld.func_147468_f(3, 66, 5);
		player.field_71071_by.field_70462_a[0] = new ItemStack(Items.field_151033_d);
		player.field_71134_c.func_73078_a(player, overworld, player.func_71045_bC(), 1, 64, 5, 1, 0.5F, 0.5F, 0.5F);
		assertNotSame(MCICraft.blockUraniumPortal.getBlock(), overworld.func_147439_a(2, 66, 5));
	}

	@Test
	public void uraniumOreSmeltsToAnIngot() {
		ItemStack out = FurnaceRecipes.func_77602_a().func_151395_a(new ItemStack(MCICraft.blockoreUranium.getBlock()));
		assertSame(MCICraft.itemingotUranium.getItem(), out.func_77973_b());
	}
}
