/*
 * Checks two RS latches and two toggle latches side by side, each pair placed facing north and
 * driven the same way. Each test asserts Q on the south side of both latches, plus !Q for the
 * block that gives it.
 */
package eltato.mcicraft.redstone;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Latches facing north: set from the east and reset from the west (RS), or toggled from the back
 * (north); Q leaves to the south.
 */
public class LatchesTest extends RedstoneBench {

	@Test
	public void rsLatchesSetHoldAndReset() {
		place(MCICraft_Redstone.blockRedstoneRSLatch1Out.getBlock(), 0, 0, N);
		place(MCICraft_Redstone.blockRedstoneRSLatch.getBlock(), 5, 0, N);
		for (int x : new int[] { 0, 5 }) {
			lever(x + 1, 0, false);
			lever(x - 1, 0, false);
		}
		ticks(2);
		assertEquals(0, power(0, 0, S));
		assertEquals("!Q on the back", 15, power(5, 0, N));
		// Each step is {east set, west reset, expected Q}. Set gives 15, both off holds 15, reset
		// gives 0, both off holds 0, and both on gives 15, so set wins.
		int[][] steps = { { 1, 0, 15 }, { 0, 0, 15 }, { 0, 1, 0 }, { 0, 0, 0 }, { 1, 1, 15 } };
		for (int[] step : steps) {
			for (int x : new int[] { 0, 5 }) {
				lever(x + 1, 0, step[0] == 1);
				lever(x - 1, 0, step[1] == 1);
			}
			ticks(2);
			assertEquals(step[2], power(0, 0, S));
			assertEquals(step[2], power(5, 0, S));
			assertEquals(15 - step[2], power(5, 0, N));
		}
	}

	@Test
	public void toggleLatchesFlipOnEachRisingEdge() {
		place(MCICraft_Redstone.blockRedstoneToggleLatch.getBlock(), 0, 0, N);
		place(MCICraft_Redstone.blockRedstoneToggleLatch2Output.getBlock(), 5, 0, N);
		lever(0, -1, false);
		lever(5, -1, false);
		// The back lever goes on, off, on, off, on. Only the on flips change Q: the first takes it
		// to 15, the third to 0 and the fifth back to 15.
		int[] q = { 15, 15, 0, 0, 15 };
		for (int i = 0; i < q.length; i++) {
			flip(0, -1);
			flip(5, -1);
			ticks(2);
			assertEquals(q[i], power(0, 0, S));
			assertEquals(q[i], power(5, 0, S));
			assertEquals("!Q to the west", 15 - q[i], power(5, 0, W));
		}
	}
}
