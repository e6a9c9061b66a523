/*
 * Drives a Mole on a booted server the way a player would: placing it, clicking its screen,
 * sending setting packets and ticking the server. Each test boots again into the same temporary
 * folder, made once for the class. placeMole puts the Mole at 0,64,3, so the blocks it digs lie at
 * z 4 and beyond.
 */
package eltato.mcicraft.core.blocks;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import cpw.mods.fml.common.Loader;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.container.ContainerBase;
import eltato.mcicraft.core.client.container.ContainerMole;
import eltato.mcicraft.core.client.gui.GUIContainerMole;
import eltato.mcicraft.core.packets.PacketMCI;

public class MoleTest {

	static File game;
	MinecraftServer server;
	World world;
	EntityPlayerMP player;
	Block mole;

	@BeforeClass
	public static void dir() throws Exception {
		game = java.nio.file.Files.createTempDirectory("mole").toFile();
	}

	@Before
	public void boot() {
		server = Loader.boot(game);
		world = server.field_71305_c[0];
		player = (EntityPlayerMP) server.func_71203_ab().field_72404_b.get(0);
		mole = MCICraft.blockMole.getBlock();
	}

	void rightClick(int x, int y, int z, int side) {
		player.field_71134_c.func_73078_a(player, world, player.func_71045_bC(), x, y, z, side, 0.5F, 0.5F, 0.5F);
	}

	void ticks(int n) {
		for (int i = 0; i < n; i++)
			server.tick();
	}

	/** Places a Mole at 0,64,3 from the player at 0.5,64,0.5 looking south, as the player would. */
	TileMole placeMole() {
		world.func_147449_b(0, 63, 3, Blocks.field_150348_b);
		player.field_71071_by.field_70462_a[0] = new ItemStack(mole);
		rightClick(0, 63, 3, 1);
		assertSame(mole, world.func_147439_a(0, 64, 3));
		return (TileMole) world.func_147438_o(0, 64, 3);
	}

	/** Clicks the screen's button for a setting (2 by 2 buttons, 82 by 22 apart). */
	void press(GUIContainerMole screen, int setting) {
		// A setting maps to column setting % 2 and row setting / 2, so setting 3 clicks at
		// left+92, top+30.
		screen.click(screen.getLeft() + 10 + (setting % 2) * 82, screen.getTop() + 8 + (setting / 2) * 22, 0);
	}

	void setting(int setting, int value) {
		// The low 4 bits pick the setting and the value sits above them: setting(0,1) sends 16,
		// setting(2,0) sends 2.
		PacketMCI.sendGeneral(0, 64, 3, (short) ((value << 4) | setting), (byte) 0);
	}

	@Test
	public void moleDigsAwayFromThePlayerIntoItsInventoryAndDropsItWhenBroken() {
		TileMole tile = placeMole();
		// Placement from this player leaves metadata 2. Three blocks are then laid at z 4 to 6, on
		// the side away from the player.
		assertEquals(2, world.func_72805_g(0, 64, 3));
		for (int z = 4; z <= 6; z++)
			world.func_147449_b(0, 64, z, Blocks.field_150347_e);

		rightClick(0, 64, 3, 1);
		assertTrue(player.field_71070_bA instanceof ContainerMole);
		Minecraft mc = Minecraft.func_71410_x();
		GUIContainerMole screen = (GUIContainerMole) mc.field_71462_r;
		ContainerMole shown = (ContainerMole) screen.Container;
		press(screen, 3);
		press(screen, 0);
		assertTrue(tile.on);
		assertEquals(120, tile.distance);
		// One server tick copies on and distance to the screen's container, which the drawn text
		// then shows.
		server.tick();
		assertTrue(shown.on);
		assertEquals(120, shown.distance);
		screen.func_73863_a(0, 0, 0);
		assertTrue(mc.field_71466_p.drawn.toString(), mc.field_71466_p.drawn.contains("Distance: 120"));

		// Three digTicks periods clear z 4 to 6 and leave a stack of 3 in the first slot. One more
		// period finds nothing within distance and turns the Mole off.
		ticks(TileMole.digTicks * 3);
		for (int z = 4; z <= 6; z++)
			assertSame(Blocks.field_150350_a, world.func_147439_a(0, 64, z));
		assertEquals(3, tile.inventory[0].field_77994_a);
		ticks(TileMole.digTicks);
		assertFalse("nothing left within distance", tile.on);
		server.tick();
		assertFalse("the screen sees it", shown.on);

		// The count sums all matching item entities, so it holds whether the 3 drop as one entity
		// or several.
		player.field_71134_c.func_73084_b(0, 64, 3);
		int cobble = 0;
		for (Object o : world.field_72996_f)
			if (o instanceof EntityItem && ((EntityItem) o).func_92059_d().func_77973_b() == new ItemStack(Blocks.field_150347_e).func_77973_b())
				cobble += ((EntityItem) o).func_92059_d().field_77994_a;
		assertEquals(3, cobble);
	}

	@Test
	public void stopsAtLavaOnlyWhenSetAndWhenFullOnlyWhenSet() {
		TileMole tile = placeMole();
		world.func_147449_b(0, 64, 4, Blocks.field_150353_l);
		world.func_147449_b(0, 64, 5, Blocks.field_150347_e);
		// Lava at z 4 stops the Mole with z 5 untouched; after setting(2,0) the next run digs z 5.
		setting(0, 1);
		ticks(TileMole.digTicks);
		assertFalse(tile.on);
		assertSame(Blocks.field_150347_e, world.func_147439_a(0, 64, 5));

		setting(2, 0);
		setting(0, 1);
		ticks(TileMole.digTicks);
		assertSame(Blocks.field_150350_a, world.func_147439_a(0, 64, 5));

		// Every slot holds a full stack, so with the default setting the Mole stops when full.
		// After setting(1,0) it digs and drops the block that does not fit beside it.
		for (int i = 0; i < tile.inventory.length; i++)
			tile.inventory[i] = new ItemStack(Blocks.field_150344_f, 64);
		world.func_147449_b(0, 64, 6, Blocks.field_150347_e);
		setting(0, 1);
		ticks(TileMole.digTicks);
		assertFalse("full", tile.on);
		assertSame(Blocks.field_150347_e, world.func_147439_a(0, 64, 6));

		setting(1, 0);
		setting(0, 1);
		ticks(TileMole.digTicks);
		assertSame(Blocks.field_150350_a, world.func_147439_a(0, 64, 6));
		assertEquals("what does not fit is dropped beside it", 1, world.func_72872_a(EntityItem.class,
				net.minecraft.util.AxisAlignedBB.func_72330_a(-2, 62, 1, 3, 67, 6)).size());
	}

	@Test
	public void onlyShortValuesReachTheMolesHandler() {
		TileMole tile = placeMole();
		// The long carries 16, the same bits as setting(0,1), yet neither it nor the stack turns
		// the Mole on.
		PacketMCI.sendGeneral(0, 64, 3, (long) ((1 << 4) | 0), (byte) 0);
		PacketMCI.send(0, 64, 3, new ItemStack(Blocks.field_150348_b), (byte) 0);
		assertFalse(tile.on);
		setting(0, 1);
		assertTrue(tile.on);
	}

	@Test
	public void hammerTurnsTheMoleThroughTheSixFacings() {
		placeMole();
		player.field_71071_by.field_70462_a[0] = new ItemStack(MCICraft.itemHammer.getItem());
		int[] seen = new int[6];
		// Six hammer clicks on the top face must visit each of the six metadata values once.
		for (int i = 0; i < 6; i++) {
			rightClick(0, 64, 3, 1);
			seen[world.func_72805_g(0, 64, 3)]++;
		}
		assertArrayEquals(new int[] { 1, 1, 1, 1, 1, 1 }, seen);
		assertFalse("the hammer does not open the screen", player.field_71070_bA instanceof ContainerMole);
	}

	@Test
	public void guiInfoReachesOnlyTheClientContainerOfTheSameWindow() {
		final Object[] got = new Object[3];
		ContainerBase client = new ContainerBase(player.field_71071_by, null) {
			@Override
			public void updateGUIInfo(int id, long value) {
				got[id] = value;
			}

			@Override
			public void updateGUIInfoItemStack(int id, ItemStack value) {
				got[id] = value;
			}
		};
		ContainerBase serverSide = new ContainerBase(player.field_71071_by, null);
		// Both containers share window id 7, and the client one is the open container.
		client.field_75152_c = serverSide.field_75152_c = 7;
		Minecraft.func_71410_x().field_71439_g.field_71070_bA = client;
		// 100000 does not fit in a short and 1L << 40 does not fit in an int; both must arrive
		// whole.
		MCICraft.sendInttoGUI(0, serverSide, player, 100000);
		MCICraft.sendInt64toGUI(1, serverSide, player, 1L << 40);
		MCICraft.sendItemStacktoGUI(2, serverSide, player, new ItemStack(Blocks.field_150348_b, 5));
		assertEquals(100000L, got[0]);
		assertEquals(1L << 40, got[1]);
		assertEquals(5, ((ItemStack) got[2]).field_77994_a);

		serverSide.field_75152_c = 8;
		MCICraft.sendInttoGUI(0, serverSide, player, 1);
		assertEquals("another window's value is not taken", 100000L, got[0]);
	}
}
