/*
 * Drives the structure saver's screen against a booted server and checks the whole save-and-place
 * path. It builds a small region holding two mole blocks, enters the region's two corners and
 * saves it, then copies the saved file into a resource pack as house. It then places that region
 * at two new spots. The assertions check that blocks, metadata and a fresh tile with the same
 * distance and inventory arrive at the offset, and that air comes along. They also check that a
 * placement reaching past the world's top drops only the piece that does not fit. fill and corner1
 * both act on the screen field, so it must be set before either is called.
 */
package eltato.mcicraft.core.blocks;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import cpw.mods.fml.common.Loader;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.gui.GUIContainerStructureSaver;

public class StructureSaverTest {

	/**
	 * Each test gets its own empty root, so the config file and the resource pack folder start
	 * absent.
	 */
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Set only after the saver block has been used and its screen is open.
	 */
	GUIContainerStructureSaver screen;

	/** Clicks into a field of the screen (window coordinates), clears it and types the text. */
	void fill(int x, int y, String text) {
		// x and y are relative to the screen's left and top; the extra 2 puts the click just
		// inside the field.
		screen.click(screen.getLeft() + x + 2, screen.getTop() + y + 2, 0);
		// Twelve backspaces with key code 14 empty any earlier value of up to twelve characters
		// before the new text goes in.
		for (int i = 0; i < 12; i++)
			screen.type('\b', 14);
		for (char c : text.toCharArray())
			screen.type(c, 0);
	}

	/**
	 * The first corner's x, y and z fields sit 50 apart on row 20; the second corner's fields use
	 * row 44 and the name field row 68.
	 */
	void corner1(int x, int y, int z) {
		fill(10, 20, "" + x);
		fill(60, 20, "" + y);
		fill(110, 20, "" + z);
	}

	@Test
	public void aSavedRegionIsPlacedAgainWithItsMetadataAndTiles() throws Exception {
		MinecraftServer server = Loader.boot(dir.getRoot());
		World world = server.field_71305_c[0];
		EntityPlayerMP player = (EntityPlayerMP) server.func_71203_ab().field_72404_b.get(0);
		world.func_147449_b(10, 64, 10, Blocks.field_150347_e);
		world.func_147465_d(11, 64, 10, MCICraft.blockMole.getBlock(), 4, 3);
		TileMole mole = (TileMole) world.func_147438_o(11, 64, 10);
		// These are the values checked on the copy after it is placed.
		mole.distance = 240;
		mole.inventory[2] = new ItemStack(Blocks.field_150348_b, 7);
		world.func_147465_d(10, 65, 11, MCICraft.blockMole.getBlock(), 4, 3);

		world.func_147449_b(0, 64, 0, MCICraft.blockStructureSaver.getBlock());
		player.field_71134_c.func_73078_a(player, world, null, 0, 64, 0, 1, 0.5F, 0.5F, 0.5F);
		screen = (GUIContainerStructureSaver) Minecraft.func_71410_x().field_71462_r;
		// Corners (11,65,10) and (10,64,11) span a 2x2x2 region whose lowest corner is (10,64,10).
		corner1(11, 65, 10);
		fill(10, 44, "10");
		fill(60, 44, "64");
		fill(110, 44, "11");
		// The button at (15,95) saves the region to the file checked below.
		screen.click(screen.getLeft() + 15, screen.getTop() + 95, 0);
		File saved = new File(dir.getRoot(), "config/mcicraft/struct/tempsaveddata.dat");
		assertTrue(saved.isFile());

		File pack = new File(dir.getRoot(), "resourcepacks/mine/assets/mcicraft/struct/house.dat");
		pack.getParentFile().mkdirs();
		// The placing button loads by the name typed at row 68, here house, from this resource
		// pack.
		Files.copy(saved.toPath(), pack.toPath());
		// The region's lowest corner (10,64,10) lands at (20,70,30), so the mole from (11,64,10)
		// lands at (21,70,30).
		corner1(20, 70, 30);
		fill(10, 68, "house");
		screen.click(screen.getLeft() + 90, screen.getTop() + 95, 0);

		assertSame(Blocks.field_150347_e, world.func_147439_a(20, 70, 30));
		assertSame(MCICraft.blockMole.getBlock(), world.func_147439_a(21, 70, 30));
		assertEquals(4, world.func_72805_g(21, 70, 30));
		TileMole placed = (TileMole) world.func_147438_o(21, 70, 30);
		// The placed tile is a new object that carries copied data.
		assertNotSame(mole, placed);
		assertEquals(240, placed.distance);
		assertEquals(7, placed.inventory[2].field_77994_a);
		assertSame("the air of the region comes along", Blocks.field_150350_a, world.func_147439_a(20, 71, 30));

		// From y 255, the mole at (10,65,11) would go to (20,256,41), above the top, and is
		// skipped; the one at (11,64,10) still reaches (21,255,40).
		corner1(20, 255, 40);
		screen.click(screen.getLeft() + 90, screen.getTop() + 95, 0);
		assertSame(Blocks.field_150350_a, world.func_147439_a(20, 256, 41));
		assertEquals("a tile past the world's top is skipped, the next one still placed", 240,
				((TileMole) world.func_147438_o(21, 255, 40)).distance);
	}
}
