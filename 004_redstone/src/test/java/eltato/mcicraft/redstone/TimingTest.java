/*
 * Checks the timing blocks on a one-row bench. Each test places a block at the origin facing north
 * and a lever at its back, waits a few ticks, then flips the lever and reads the power on the
 * south side. Reading tick by tick shows how long an output lasts. The blocks are zero-delay
 * repeaters, the signal extender's chosen hold, the clock's half period, the signal-to-pulse
 * block's pulse length and the randomizer's held pick.
 */
package eltato.mcicraft.redstone;

import static org.junit.Assert.*;

import org.junit.Test;

import eltato.mcicraft.redstone.blocks.BlockRedstoneClock;
import eltato.mcicraft.redstone.blocks.BlockRedstoneSignalToPulse;

/**
 * One-input blocks facing north: input from the back (north), output to the south.
 */
public class TimingTest extends RedstoneBench {

	@Test
	public void zeroDelayRepeatersPassASignalAlongARowInTheSameTick() {
		// Five repeaters fill z 0 to 4. Power at z 4 is read with no ticks after the flip, so the
		// whole row must pass the change at once.
		for (int z = 0; z < 5; z++)
			place(MCICraft_Redstone.blockRedstoneRepeaterZeroDelay.getBlock(), 0, z, N);
		lever(0, -1, false);
		ticks(2);
		flip(0, -1);
		assertEquals(15, power(0, 4, S));
		flip(0, -1);
		assertEquals(0, power(0, 4, S));
	}

	/** Ticks the extender's output stays on after its input turns off. */
	int hold() {
		// The lever ends off again, so calls can be chained. The loop stops at 20 ticks, so an
		// output that never drops cannot hang the test.
		flip(0, -1);
		assertEquals("on at once", 15, power(0, 0, S));
		flip(0, -1);
		int n = 0;
		for (; n < 20 && power(0, 0, S) == 15; n++)
			ticks(1);
		return n;
	}

	@Test
	public void signalExtenderHoldsTheOutputForTheTimeRightClicksChoose() {
		place(MCICraft_Redstone.blockRedstoneSignalExtenderIdle.getBlock(), 0, 0, N);
		lever(0, -1, false);
		ticks(2);
		int one = hold();
		// Two flips of the block's own spot move its setting two steps, from 1 to 4 ticks. The
		// hold grows by three ticks over the first reading, whatever it is.
		flip(0, 0);
		flip(0, 0);
		assertEquals("1 -> 2 -> 4 ticks", one + 3, hold());
		flip(0, 0);
		flip(0, 0);
		assertEquals("8 -> 1 tick", one, hold());
		// Cycling the setting must not swap the block for another one.
		assertSame(MCICraft_Redstone.blockRedstoneSignalExtenderIdle.getBlock(), world.func_147439_a(0, Y, 0));
	}

	@Test
	public void clockTurnsOnAndOffEveryHalfPeriodWhilePowered() {
		place(MCICraft_Redstone.blockRedstoneClock.getBlock(), 0, 0, N);
		lever(0, -1, false);
		ticks(30);
		assertEquals(0, power(0, 0, S));
		flip(0, -1);
		// since counts ticks from the last change. The gap before the first change is not checked,
		// because it is counted from the flip, not from a change.
		int last = power(0, 0, S), changes = 0, since = 0;
		for (int i = 0; i < 60; i++) {
			ticks(1);
			since++;
			if (power(0, 0, S) != last) {
				if (changes > 0)
					assertEquals(BlockRedstoneClock.halfPeriod, since);
				last = power(0, 0, S);
				changes++;
				since = 0;
			}
		}
		// Sixty ticks must hold at least five changes, which caps how long halfPeriod may be.
		assertTrue(changes >= 5);
		flip(0, -1);
		ticks(2);
		assertEquals(0, power(0, 0, S));
		// A further 30 ticks show the clock does not start again while unpowered.
		ticks(30);
		assertEquals(0, power(0, 0, S));
	}

	@Test
	public void signalToPulseGivesOneShortPulsePerRisingEdge() {
		place(MCICraft_Redstone.blockRedstoneSignalToPulse.getBlock(), 0, 0, N);
		lever(0, -1, false);
		ticks(2);
		for (int edge = 0; edge < 2; edge++) {
			flip(0, -1);
			int on = 0;
			// Counts the ticks at full power over 20 ticks, so the pulse must be exactly
			// pulseTicks long and end inside that window.
			for (int i = 0; i < 20; i++) {
				ticks(1);
				if (power(0, 0, S) == 15)
					on++;
			}
			assertEquals(BlockRedstoneSignalToPulse.pulseTicks, on);
			flip(0, -1);
			ticks(5);
			assertEquals(0, power(0, 0, S));
		}
	}

	@Test
	public void randomizerPicksOnOrOffAtEachRisingEdgeAndHoldsIt() {
		place(MCICraft_Redstone.blockRedstoneRandomizer.getBlock(), 0, 0, N);
		lever(0, -1, false);
		ticks(2);
		// Indexed by output strength 0 to 15. Only 0 and 15 are checked at the end.
		boolean[] seen = new boolean[16];
		for (int i = 0; i < 40; i++) {
			flip(0, -1);
			ticks(2);
			int out = power(0, 0, S);
			seen[out] = true;
			flip(0, -1);
			// A lever on the east side alternates each round, and the output must hold across it.
			lever(1, 0, i % 2 == 0);
			ticks(5);
			assertEquals("held until the next rising edge", out, power(0, 0, S));
		}
		// If each pick is even, 40 picks all landing on the same state has odds of 2 × 2^-40 =
		// 2^-39.
		assertTrue(seen[0] && seen[15]);
	}
}
