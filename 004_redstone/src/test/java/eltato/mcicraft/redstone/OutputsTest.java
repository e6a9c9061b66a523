/*
 * Checks output-side blocks through the bench player: a wireless pair linked by typed coordinates,
 * wireless button and lever senders, the music block, the frame buffer feeding an LED monitor and
 * colour displays, and a pressed LED monitor. Settings are typed into screen fields and sent with
 * button presses. One server tick follows so the tile has them before any signal is sent.
 */
package eltato.mcicraft.redstone;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.api.v4.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.redstone.blocks.TileR64LEDMonitor;

public class OutputsTest extends RedstoneBench {

	/** The location tool, used on a block, then kept in the second slot for the screens. */
	void locate(int x, int y, int z) {
		ItemStack tool = new ItemStack(MCICraft.itemLocation.getItem());
		use(tool, x, y, z);
		// Kept in slot 1 because the tests fill that slot before the screen presses that link to
		// the spot.
		player.field_71071_by.field_70462_a[1] = tool;
	}

	@Test
	public void wirelessPairCarriesAnR64ValueOrARedstoneLevel() {
		place(MCICraft_Redstone.blockRedstoneWireless.getBlock(), 0, 0, N);
		place(MCICraft_Redstone.blockRedstoneWireless.getBlock(), 6, 0, N);
		GUIContainerBase screen = open(0, Y, 0);
		// The three fields get the other wireless block's coordinates, 6, Y, 0. Button 1 and one
		// tick apply them.
		type(screen, 0, "6");
		type(screen, 1, "" + Y);
		type(screen, 2, "0");
		press(screen, 1);
		ticks(1);
		put(display(), 6, 1, N);
		MCIAPI.sendR64toBlock(world, 0, Y, 0, 7, ForgeDirection.NORTH, (byte) 0);
		assertEquals("sent at the input's front, out of the output's front", 7, shown(6, 1));

		// With the display in front removed, the output end gives plain redstone south, which the
		// next assertions read.
		world.func_147468_f(6, Y, 1);
		lever(0, 1, true);
		ticks(2);
		assertEquals(15, power(6, 0, S));
		flip(0, 1);
		ticks(2);
		assertEquals(0, power(6, 0, S));

		// Button 2 on the far block swaps the ends, so the block at 6 now sends and the one at 0
		// receives.
		screen = open(6, Y, 0);
		press(screen, 2);
		ticks(1);
		lever(6, 1, true);
		ticks(2);
		assertEquals("switched: the other end sends now", 15, power(0, 0, S));
	}

	@Test
	public void wirelessButtonAndLeverPowerTheLinkedReceiver() {
		place(MCICraft_Redstone.blockRedstoneWireless.getBlock(), 0, 0, N);
		player.field_71071_by.field_70462_a[1] = new ItemStack(MCICraft.itemLocation.getItem());
		GUIContainerBase screen = open(0, Y, 0);
		press(screen, 2);
		press(screen, 57);
		ticks(1);
		Block[] senders = { MCICraft_Redstone.blockRedstoneWirelessButton.getBlock(), MCICraft_Redstone.blockRedstoneWirelessLever.getBlock() };
		for (int i = 0; i < 2; i++) {
			int x = 3 + 2 * i;
			world.func_147449_b(x, Y - 1, 0, Blocks.field_150348_b);
			use(new ItemStack(senders[i]), x, Y - 1, 0);
			use(new ItemStack(MCICraft.itemHammer.getItem()), x, Y, 0);
			// The hammer opens the sender's screen, taken from the client's current screen. Button
			// 57 there links the sender, so both senders end up powering the block at 0.
			press((GUIContainerBase) net.minecraft.client.Minecraft.func_71410_x().field_71462_r, 57);
		}
		flip(3, 0);
		assertEquals("pressed", 15, power(0, 0, S));
		// The button's power drops within 40 ticks. The lever holds until it is flipped again, and
		// that off flip shows with no tick in between.
		ticks(40);
		assertEquals("released", 0, power(0, 0, S));
		flip(5, 0);
		ticks(40);
		assertEquals("lever on", 15, power(0, 0, S));
		flip(5, 0);
		assertEquals(0, power(0, 0, S));
	}

	@Test
	public void musicPlaysItsNotesOnARisingEdgeAndSignalsWhenDone() {
		place(MCICraft_Redstone.blockRedstone64Music.getBlock(), 0, 0, N);
		lever(1, 0, false);
		GUIContainerBase screen = open(0, Y, 0);
		// Notes are 5 bits each, note n + 1: 13 (pitch 1) then 1 (pitch 0.5).
		type(screen, 0, "" + (13 | (1 << 5)));
		type(screen, 1, "0");
		press(screen, 2);
		ticks(1);
		flip(1, 0);
		// Cleared after the flip, so only the two notes played in the next ten ticks are counted.
		world.playedSounds.clear();
		ticks(10);
		assertEquals(2, world.playedSounds.size());
		assertTrue(world.playedSounds.get(0), world.playedSounds.get(0).startsWith("note.harp@") && world.playedSounds.get(0).endsWith(" 3.0 1.0"));
		assertTrue(world.playedSounds.get(1), world.playedSounds.get(1).endsWith(" 0.5"));
		assertEquals("done", 15, power(0, 0, W));
	}

	@Test
	public void frameBufferPushesItsImageToAnLEDMonitorOrToRowsOfColourDisplays() {
		place(MCICraft_Redstone.blockRedstone64FrameBuffer.getBlock(), 0, 0, N);
		lever(0, -1, false);
		world.func_147449_b(3, Y - 1, 3, Blocks.field_150348_b);
		use(new ItemStack(MCICraft_Redstone.blockRedstone64LEDMonitor.getBlock()), 3, Y - 1, 3);
		locate(3, Y, 3);
		GUIContainerBase screen = open(0, Y, 0);
		StringBuilder image = new StringBuilder();
		for (int i = 0; i < 16; i++)
			image.append(i == 0 ? "" : ";").append(0x100 + i);
		GuiScreen.func_146275_d(image.toString());
		press(screen, 3);
		press(screen, 1);
		press(screen, 57);
		ticks(1);
		pulse(0);
		TileR64LEDMonitor monitor = (TileR64LEDMonitor) world.func_147438_o(3, Y, 3);
		// The screen's top row is line 15.
		for (int i = 0; i < 16; i++)
			assertEquals(0x10F - i, monitor.getLine((byte) i));

		// Lines can also come as R64: the value from the east, the line number from the west.
		MCIAPI.sendR64toBlock(world, 0, Y, 0, 2, ForgeDirection.EAST, (byte) 0);
		MCIAPI.sendR64toBlock(world, 0, Y, 0, 0x4321, ForgeDirection.WEST, (byte) 0);
		Block colour = MCICraft_Redstone.blockRedstoneColourLEDDisplay.getBlock();
		for (int y = 0; y < 3; y++)
			for (int x = 5; x < 7; x++) {
				world.func_147449_b(x, Y - 1, 5, Blocks.field_150348_b);
				use(new ItemStack(colour), x, Y - 1 + y, 5);
			}
		locate(5, Y, 5);
		press(open(0, Y, 0), 57);
		ticks(1);
		pulse(0);
		assertEquals("row 0 is line 0: 0x10F", 0xF, world.func_72805_g(5, Y, 5));
		assertEquals(0x0, world.func_72805_g(6, Y, 5));
		assertEquals("row 2", 0x1, world.func_72805_g(5, Y + 2, 5));
		assertEquals(0x2, world.func_72805_g(6, Y + 2, 5));
	}

	@Test
	public void pressedLedMonitorGivesRedstoneForAWhile() {
		world.func_147449_b(3, Y - 1, 3, Blocks.field_150348_b);
		use(new ItemStack(MCICraft_Redstone.blockRedstone64LEDMonitor.getBlock()), 3, Y - 1, 3);
		flip(3, 3);
		assertEquals(15, power(3, 3, E));
		ticks(40);
		assertEquals(0, power(3, 3, E));
	}
}
