/*
 * Drives the block info and LED monitor screens and checks the tiles afterwards. On the info
 * block, a button switches what is read, and the location tool points it at another mole. On the
 * monitor, the screen sets an image and a mode.
 */
package eltato.mcicraft.redstone;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.blocks.TileMole;
import eltato.mcicraft.redstone.blocks.TileR64LEDMonitor;

/**
 * The screens the other tests do not drive: block info (3) and the LED monitor (11).
 */
public class ScreensTest extends RedstoneBench {

	/**
	 * Places a mole on stone and fills its slot 0 with that many blocks.
	 */
	void mole(int x, int z, int items) {
		world.func_147449_b(x, Y - 1, z, Blocks.field_150348_b);
		use(new ItemStack(MCICraft.blockMole.getBlock()), x, Y - 1, z);
		((TileMole) world.func_147438_o(x, Y, z)).func_70299_a(0, new ItemStack(Blocks.field_150347_e, items));
	}

	@Test
	public void blockInfoScreenPicksWhatIsReadAndLinksAnotherBlock() {
		mole(0, -1, 5);
		place(MCICraft_Redstone.blockRedstone64BlockInfo.getBlock(), 0, 0, N);
		put(display(), 0, 1, N);
		put(display(), 1, 1, N);
		put(display(), 2, 1, N);
		ticks(12);
		assertEquals(5, shown(0, 1));
		GUIContainerBase screen = open(0, Y, 0);
		frame(screen);
		press(screen, 1);
		ticks(12);
		int capacity = ((TileMole) world.func_147438_o(0, Y, -1)).func_70302_i_() * 64;
		// Ones, tens and hundreds sit at x 0, 1 and 2. The hundreds reading is taken mod 10, so a
		// 10 there counts as 0. The expected value is the mole's slot count times 64.
		assertEquals("capacity", capacity, shown(0, 1) + 10 * shown(1, 1) + 100 * (shown(2, 1) % 10));

		mole(4, 4, 9);
		ItemStack tool = new ItemStack(MCICraft.itemLocation.getItem());
		// The tool is used with func_70095_a set true, then reset, then kept in slot 1 for button
		// 57. After that the info block reads this mole's 9 items.
		player.func_70095_a(true);
		use(tool, 4, Y, 4);
		player.func_70095_a(false);
		player.field_71071_by.field_70462_a[1] = tool;
		screen = open(0, Y, 0);
		press(screen, 57);
		ticks(12);
		assertEquals("the linked mole's items", 9, shown(0, 1));
		assertEquals(10, shown(1, 1));
	}

	@Test
	public void ledMonitorScreenOpensWithTheHammerAndSetsImageAndMode() {
		world.func_147449_b(3, Y - 1, 3, Blocks.field_150348_b);
		use(new ItemStack(MCICraft_Redstone.blockRedstone64LEDMonitor.getBlock()), 3, Y - 1, 3);
		use(new ItemStack(MCICraft.itemHammer.getItem()), 3, Y, 3);
		ticks(1);
		GUIContainerBase screen = (GUIContainerBase) Minecraft.func_71410_x().field_71462_r;
		StringBuilder image = new StringBuilder();
		for (int i = 0; i < 16; i++)
			image.append(i == 0 ? "" : ";").append(7 * i);
		GuiScreen.func_146275_d(image.toString());
		press(screen, 3);
		press(screen, 1);
		press(screen, 4);
		ticks(1);
		TileR64LEDMonitor tile = (TileR64LEDMonitor) world.func_147438_o(3, Y, 3);
		for (int i = 0; i < 16; i++)
			assertEquals(7 * (15 - i), tile.getLine((byte) i));
		assertEquals(1, tile.getMode());
	}
}
