/*
 * Base class for the machine tests. Before each test it boots the game with Loader.boot in a
 * temporary directory made once per class, then takes the first world and the first listed player.
 * Its helpers place blocks as that player, switch levers, right-click, set the held stack and
 * advance the server by a number of ticks.
 */
package eltato.mcicraft.machines;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.BeforeClass;

import cpw.mods.fml.common.Loader;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.core.util.MCIBlock;

/** Boots the mods in a fresh world with one player and acts as that player. */
public abstract class MachinesTestBase {

	static File game;
	protected MinecraftServer server;
	protected World world;
	protected EntityPlayerMP player;

	@BeforeClass
	public static void dir() throws Exception {
		// One directory per test class, shared by every boot in that class.
		game = Files.createTempDirectory("machines").toFile();
	}

	@Before
	public void boot() {
		server = Loader.boot(game);
		world = server.field_71305_c[0];
		player = (EntityPlayerMP) server.func_71203_ab().field_72404_b.get(0);
	}

	/** Places the block as the player does: set, then placed by the player with its item. */
	@SuppressWarnings("unchecked")
	protected <T extends TileEntity> T place(Block block, int x, int y, int z) {
		return place(block, new ItemStack(block), x, y, z);
	}

	@SuppressWarnings("unchecked")
	protected <T extends TileEntity> T place(Block block, ItemStack stack, int x, int y, int z) {
		// The block is set first and then told the player placed it with the stack, so any
		// placement code that reads the item still runs.
		world.func_147465_d(x, y, z, block, 0, 3);
		block.func_149689_a(world, x, y, z, player, stack);
		// The cast is unchecked: if the caller's T does not match the tile the block makes, a
		// ClassCastException is thrown at the caller.
		return (T) world.func_147438_o(x, y, z);
	}

	protected <T extends TileEntity> T place(MCIBlock block, int x, int y, int z) {
		return place(block.getBlock(), x, y, z);
	}

	/** A lever at x,y,z, on or off, switched by the player's right-click. */
	protected void lever(int x, int y, int z, boolean on) {
		if (world.func_147439_a(x, y, z) != Blocks.field_150442_at)
			world.func_147449_b(x, y, z, Blocks.field_150442_at);
		// Bit 8 of the lever's metadata holds its on state. The lever is clicked only when that
		// state differs from the one wanted.
		if (((world.func_72805_g(x, y, z) & 8) != 0) != on)
			rightClick(x, y, z);
	}

	protected void rightClick(int x, int y, int z) {
		// Clicks the top face (side 1) at its centre with whatever the player is holding.
		player.field_71134_c.func_73078_a(player, world, player.func_71045_bC(), x, y, z, 1, 0.5F, 0.5F, 0.5F);
	}

	protected void hold(ItemStack stack) {
		player.field_71071_by.field_70461_c = 0;
		player.field_71071_by.field_70462_a[0] = stack;
	}

	protected void ticks(int n) {
		for (int i = 0; i < n; i++)
			server.tick();
	}
}
