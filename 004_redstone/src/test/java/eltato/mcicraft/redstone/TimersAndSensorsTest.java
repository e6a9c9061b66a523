/*
 * Checks blocks that act over time or sense the world: the advanced clock, extender and delay with
 * their typed tick counts, the clamping of those counts, and the rain and motion sensors. setTicks
 * types into field 0, presses button 1 and ticks once. until() counts single ticks until the south
 * output reaches a level.
 */
package eltato.mcicraft.redstone;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.packets.PacketMCI;
import eltato.mcicraft.redstone.blocks.TileRedstoneClockAdv;

/**
 * Timed blocks facing north at x,0 with a lever at their back (x,-1), output to the south; their
 * time is typed into screen 0.
 */
public class TimersAndSensorsTest extends RedstoneBench {

	void setTicks(int x, String typed) {
		GUIContainerBase screen = open(x, Y, 0);
		type(screen, 0, typed);
		press(screen, 1);
		ticks(1);
	}

	/** Ticks from a change of the lever until the output is o. */
	int until(int x, int o) {
		int n = 0;
		// Gives up at 100 ticks, so a level never reached returns 100 and fails the caller's
		// assertion instead of looping forever.
		for (; n < 100 && power(x, 0, S) != o; n++)
			ticks(1);
		return n;
	}

	@Test
	public void advancedClockTogglesAtTheIntervalTypedInItsScreen() {
		place(MCICraft_Redstone.blockRedstoneClockAdv.getBlock(), 0, 0, N);
		lever(0, -1, false);
		setTicks(0, "5");
		flip(0, -1);
		ticks(1);
		// This first call waits out whatever phase the clock is in. The next two calls then each
		// time one 5-tick half period.
		until(0, 0);
		assertEquals(5, until(0, 15));
		assertEquals(5, until(0, 0));
		flip(0, -1);
		ticks(20);
		assertEquals(0, power(0, 0, S));
	}

	/** The screen clamps what is typed to the block's range and anything not a number reads as 0. */
	@Test
	public void typedTicksAreClampedToTheRange() {
		place(MCICraft_Redstone.blockRedstoneClockAdv.getBlock(), 0, 0, N);
		TileRedstoneClockAdv tile = (TileRedstoneClockAdv) world.func_147438_o(0, Y, 0);
		setTicks(0, "1");
		assertEquals(MCICraft_Redstone.minClockTicks, tile.interval);
		setTicks(0, "99999");
		assertEquals(MCICraft_Redstone.maxClockTicks, tile.interval);
		setTicks(0, "300");
		assertEquals(300, tile.interval);
		// "-" reads as 0 and is raised to minClockTicks. The packet carrying 30000 straight to the
		// tile is lowered to maxClockTicks.
		setTicks(0, "-");
		assertEquals(MCICraft_Redstone.minClockTicks, tile.interval);
		PacketMCI.sendGeneral(0, Y, 0, (short) 30000);
		assertEquals("the block clamps what arrives too", MCICraft_Redstone.maxClockTicks, tile.interval);
	}

	@Test
	public void advancedExtenderAndDelayTakeTheTimeTypedInTheirScreens() {
		place(MCICraft_Redstone.blockRedstoneSignalExtenderAdv.getBlock(), 0, 0, N);
		place(MCICraft_Redstone.blockRedstoneDelay.getBlock(), 5, 0, N);
		lever(0, -1, false);
		lever(5, -1, false);
		int[] hold = new int[2], delay = new int[2];
		String[] typed = { "3", "9" };
		for (int i = 0; i < 2; i++) {
			setTicks(0, typed[i]);
			setTicks(5, typed[i]);
			flip(0, -1);
			flip(5, -1);
			ticks(1);
			assertEquals("the extender turns on at once", 15, power(0, 0, S));
			delay[i] = until(5, 15);
			flip(0, -1);
			flip(5, -1);
			hold[i] = until(0, 0);
			until(5, 0);
		}
		// Only differences are compared, so any fixed lag cancels out. Typed 9 against typed 3
		// must add 6 ticks to both the extender's hold and the delay.
		assertEquals(6, hold[1] - hold[0]);
		assertEquals(6, delay[1] - delay[0]);
	}

	@Test
	public void delayPassesAShortPulseAsLongAsItWentIn() {
		place(MCICraft_Redstone.blockRedstoneDelay.getBlock(), 0, 0, N);
		lever(0, -1, false);
		setTicks(0, "6");
		flip(0, -1);
		ticks(3);
		flip(0, -1);
		// The lever was on for 3 ticks. until returning 4 means the output came on 7 ticks after
		// the input, and it then stays on 3 ticks.
		assertEquals("on in the lever's tick and six more", 7, 3 + until(0, 15));
		assertEquals("on for three ticks, as the lever was", 3, until(0, 0));
	}

	@Test
	public void rainSensorGivesPowerWhileItRainsOnIt() {
		place(MCICraft_Redstone.blockRedstoneRainSensor.getBlock(), 0, 0, N);
		ticks(2);
		assertEquals(0, power(0, 0, S));
		world.setRaining(true);
		ticks(2);
		assertEquals(15, power(0, 0, S));
		// Stone five blocks above keeps the rain off the sensor.
		world.func_147449_b(0, Y + 5, 0, Blocks.field_150348_b);
		ticks(2);
		assertEquals("under a roof", 0, power(0, 0, S));
	}

	@Test
	public void motionSensorGivesPowerWhileAnEntityIsInTheBoxLinkedFromTheLocationTool() {
		place(MCICraft_Redstone.blockRedstoneMotionSensor.getBlock(), 0, 0, N);
		ItemStack tool = new ItemStack(MCICraft.itemLocation.getItem());
		int[][] corners = { { 20, Y, 20 }, { 22, Y + 2, 22 } };
		for (int i = 0; i < 2; i++) {
			world.func_147449_b(corners[i][0], corners[i][1], corners[i][2], Blocks.field_150348_b);
			use(tool, corners[i][0], corners[i][1], corners[i][2]);
			player.field_71071_by.field_70462_a[1] = tool;
			// Buttons 57 and 58 take the two corners, each from the tool in slot 1 after it was
			// used on that corner. The box from 20,Y,20 to 22,Y+2,22 holds the item dropped at
			// 21.5, Y+1.5, 21.5.
			press(open(0, Y, 0), 57 + i);
		}
		ticks(2);
		assertEquals(0, power(0, 0, S));
		EntityItem item = new EntityItem(world, 21.5, Y + 1.5, 21.5, new ItemStack(Blocks.field_150347_e));
		world.func_72838_d(item);
		ticks(2);
		assertEquals(15, power(0, 0, S));
		world.func_72900_e(item);
		ticks(2);
		assertEquals(0, power(0, 0, S));
		// Both corners on one block watch that block alone.
		use(tool, 22, Y + 2, 22);
		player.field_71071_by.field_70462_a[1] = tool;
		press(open(0, Y, 0), 57);
		// An item inside that one block, at 22.5, Y+2.5, 22.5, powers the output.
		item = new EntityItem(world, 22.5, Y + 2.5, 22.5, new ItemStack(Blocks.field_150347_e));
		world.func_72838_d(item);
		ticks(2);
		assertEquals(15, power(0, 0, S));
	}
}
