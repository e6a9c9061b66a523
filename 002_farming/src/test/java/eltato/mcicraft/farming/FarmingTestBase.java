package eltato.mcicraft.farming;

import java.io.File;

import org.junit.Before;
import org.junit.BeforeClass;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import cpw.mods.fml.common.Loader;

/** Boots the game with the mods in a fresh world and acts as its player, who stands at 0.5,64,0.5. */
public abstract class FarmingTestBase {

	static File game;
	MinecraftServer server;
	WorldServer world;
	EntityPlayerMP player;

	@BeforeClass
	public static void dir() throws Exception {
		// One temporary game directory serves the whole class, and each test boots into it again.
		game = java.nio.file.Files.createTempDirectory("farming").toFile();
	}

	@Before
	public void boot() {
		// Booting before every test gives each test its own world and player, held in the fields
		// above.
		server = Loader.boot(game);
		world = server.field_71305_c[0];
		player = (EntityPlayerMP) server.func_71203_ab().field_72404_b.get(0);
	}

	void hold(ItemStack stack) {
		// This writes into the selected hotbar slot, so held() and the right-click helpers use
		// this stack.
		player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = stack;
	}

	ItemStack held() {
		return player.func_71045_bC();
	}

	void rightClick(int x, int y, int z, int side) {
		// The hit point is the middle of the face. Side 1 is the top.
		player.field_71134_c.func_73078_a(player, world, held(), x, y, z, side, 0.5F, 0.5F, 0.5F);
	}

	void rightClickAir() {
		player.field_71134_c.func_73085_a(player, world, held());
	}

	void ticks(int n) {
		for (int i = 0; i < n; i++)
			server.tick();
	}

	/** Places the block from the player's hand on top of stone at x,63,z. */
	void place(Block block, int x, int z) {
		// Stone gives the held block a top face to be placed on, so the placed block ends up at
		// x,64,z.
		world.func_147449_b(x, 63, z, Blocks.field_150348_b);
		hold(new ItemStack(block));
		rightClick(x, 63, z, 1);
	}

	/** Puts the stack in the player's inventory and shift-clicks it into the open screen's tile. */
	void shiftClickIn(ItemStack stack) {
		// Index 9 is outside the hotbar (0-8), so this never overwrites what hold() put in hand.
		player.field_71071_by.field_70462_a[9] = stack;
		player.field_71070_bA.func_82846_b(player, 9);
	}
}
