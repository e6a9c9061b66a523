/*
 * Checks R64 transport: a number source sending through hammered wires and a junction, the hop
 * limit of MCIAPI.sendR64toBlock, a switcher steered by redstone, the maths block and the compare
 * block. What a display shows is read as its block metadata through shown().
 */
package eltato.mcicraft.redstone;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.api.v4.MCIAPI;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;

/**
 * R64 sources facing north at x,0 (levers at their back, x,-1) send south; numeric displays facing
 * north show what arrives.
 */
public class R64Test extends RedstoneBench {

	@Test
	public void numberSendsThroughWiresAndAJunctionOnARisingEdge() {
		place(MCICraft_Redstone.blockRedstone64Number.getBlock(), 0, 0, N);
		lever(0, -1, false);
		wire(0, 1);
		wire(0, 2);
		place(MCICraft_Redstone.blockRedstone64Junction.getBlock(), 0, 3, S);
		put(display(), 0, 4, N);
		put(display(), 1, 3, N);
		put(display(), -1, 3, N);
		// Typing and Update send nothing alone. The value leaves only on the lever's rising edge,
		// and the junction then gives it to all three displays.
		typeAndUpdate(0, "7");
		assertEquals("nothing before the edge", 0, shown(0, 4));
		flip(0, -1);
		ticks(2);
		assertEquals(7, shown(0, 4));
		assertEquals(7, shown(1, 3));
		assertEquals(7, shown(-1, 3));
		// With the lever still on, the new value is not sent. pulse turns the lever off and on
		// again, which makes a fresh edge.
		typeAndUpdate(0, "3");
		ticks(5);
		assertEquals("held input sends once", 7, shown(0, 4));
		pulse(0);
		assertEquals(3, shown(0, 4));
	}

	/** Each block passed counts a hop; past maxHops a wire keeps the value for the next tick. */
	@Test
	public void aValuePastMaxHopsWaitsInTheWireForTheNextTick() {
		wire(0, 1);
		wire(0, 2);
		put(display(), 0, 3, N);
		MCIAPI.sendR64toBlock(world, 0, Y, 1, 5, ForgeDirection.SOUTH, (byte) 0);
		assertEquals(5, shown(0, 3));
		// Sent with maxHops - 1 hops already counted, the value hits the limit in the wires and
		// waits there. The display keeps 5 until the next tick.
		MCIAPI.sendR64toBlock(world, 0, Y, 1, 6, ForgeDirection.SOUTH, (byte) (MCIAPI.maxHops - 1));
		assertEquals(5, shown(0, 3));
		ticks(1);
		assertEquals(6, shown(0, 3));
		MCIAPI.sendR64toBlock(world, 0, Y, 1, 8, ForgeDirection.NORTH, (byte) 0);
		ticks(1);
		assertEquals("a wire takes values through its main end only", 6, shown(0, 3));
	}

	@Test
	public void switcherRoutesStraightOnOrToTheWestWhileTheEastIsPowered() {
		place(MCICraft_Redstone.blockRedstone64Number.getBlock(), 0, 0, N);
		lever(0, -1, false);
		place(MCICraft_Redstone.blockRedstone64Switcher.getBlock(), 0, 1, N);
		put(display(), 0, 2, N);
		put(display(), -1, 1, N);
		// The east lever picks the route: off goes on to 0,2, on goes west to -1,1. Displays keep
		// their last value, so 0,2 still shows 4.
		lever(1, 1, false);
		typeAndUpdate(0, "4");
		pulse(0);
		assertEquals(4, shown(0, 2));
		assertEquals(0, shown(-1, 1));
		flip(1, 1);
		typeAndUpdate(0, "9");
		pulse(0);
		assertEquals(4, shown(0, 2));
		assertEquals(9, shown(-1, 1));
	}

	@Test
	public void mathsComputesItsOperationOnTheTypedInputs() {
		place(MCICraft_Redstone.blockRedstone64Maths.getBlock(), 0, 0, N);
		put(display(), 0, 1, N);
		put(display(), 1, 1, N);
		GUIContainerBase screen = open(0, Y, 0);
		type(screen, 0, "17");
		type(screen, 1, "5");
		press(screen, 99);
		ticks(2);
		// x 0 shows the ones and x 1 the tens, so 17 + 5 = 22 gives 2, 2. After button 2, 18 - 5 =
		// 13 gives 3, 1.
		assertArrayEquals("17 + 5", new int[] { 2, 2 }, new int[] { shown(0, 1), shown(1, 1) });
		press(screen, 2);
		type(screen, 0, "18");
		press(screen, 99);
		ticks(2);
		assertArrayEquals("18 - 5", new int[] { 3, 1 }, new int[] { shown(0, 1), shown(1, 1) });
	}

	@Test
	public void compareGivesRedstoneOnItsBackWhileTheValueAtItsFrontMatches() {
		place(MCICraft_Redstone.blockRedstone64Compare.getBlock(), 0, 1, S);
		GUIContainerBase screen = open(0, Y, 1);
		type(screen, 0, "10");
		press(screen, 1);
		press(screen, 3);
		ticks(1);
		// Only values above the typed 10 give 15: 3 and 10 give 0, while 11 and 12 give 15. Each
		// is read right after its send, with no tick in between.
		for (long v : new long[] { 3, 10, 11, 12 }) {
			MCIAPI.sendR64toBlock(world, 0, Y, 1, v, ForgeDirection.SOUTH, (byte) 0);
			assertEquals("value " + v + " > 10", v > 10 ? 15 : 0, power(0, 1, S));
		}
	}
}
