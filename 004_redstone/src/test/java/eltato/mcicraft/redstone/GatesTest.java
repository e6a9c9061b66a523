package eltato.mcicraft.redstone;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.block.Block;

/**
 * A gate placed facing north (the player stands north of it) reads its right input from the east,
 * its left input from the west and its back from the north, and gives its output to the south.
 */
public class GatesTest extends RedstoneBench {

	/** Output for the inputs east (bit 0), west (bit 1) and north (bit 2), for each combination. */
	int[] table(Block gate) {
		// The gate spot is emptied first, so one test can build several gates in turn at 0,0 and
		// place() still finds the new block there.
		world.func_147468_f(0, Y, 0);
		place(gate, 0, 0, N);
		lever(1, 0, false);
		lever(-1, 0, false);
		lever(0, -1, false);
		int[] out = new int[8];
		for (int i = 0; i < 8; i++) {
			lever(1, 0, (i & 1) != 0);
			lever(-1, 0, (i & 2) != 0);
			lever(0, -1, (i & 4) != 0);
			// Two ticks let the gate react to the levers before its south side is read.
			ticks(2);
			out[i] = power(0, 0, S);
		}
		return out;
	}

	@Test
	public void twoInputGatesGiveTheirTruthTables() {
		// Two-input gates ignore the back (bit 2), so entries 4 to 7 repeat 0 to 3. AND is on only
		// at 3 and 7, where east and west are both on.
		assertArrayEquals(new int[] { 0, 0, 0, 15, 0, 0, 0, 15 }, table(MCICraft_Redstone.blockRedstoneANDGate.getBlock()));
		assertArrayEquals(new int[] { 15, 15, 15, 0, 15, 15, 15, 0 }, table(MCICraft_Redstone.blockRedstoneNANDGate.getBlock()));
		assertArrayEquals(new int[] { 0, 15, 15, 15, 0, 15, 15, 15 }, table(MCICraft_Redstone.blockRedstoneORGate.getBlock()));
		assertArrayEquals(new int[] { 15, 0, 0, 0, 15, 0, 0, 0 }, table(MCICraft_Redstone.blockRedstoneNORGate.getBlock()));
		assertArrayEquals(new int[] { 0, 15, 15, 0, 0, 15, 15, 0 }, table(MCICraft_Redstone.blockRedstoneXORGate.getBlock()));
		assertArrayEquals(new int[] { 15, 0, 0, 15, 15, 0, 0, 15 }, table(MCICraft_Redstone.blockRedstoneXNORGate.getBlock()));
	}

	@Test
	public void notAnd3AndInputSwitcher() {
		assertArrayEquals(new int[] { 15, 15, 15, 15, 0, 0, 0, 0 }, table(MCICraft_Redstone.blockRedstoneNOTGate.getBlock()));
		assertArrayEquals(new int[] { 0, 0, 0, 0, 0, 0, 0, 15 }, table(MCICraft_Redstone.blockRedstoneANDGate3In.getBlock()));
		// The back picks the east input when on, the west one when off.
		assertArrayEquals(new int[] { 0, 0, 15, 15, 0, 15, 0, 15 }, table(MCICraft_Redstone.blockRedstoneInputSwitcher.getBlock()));
	}

	/** The click changes the layout; the output follows at the next input change. */
	@Test
	public void rightClickMovesTheAndInputFromTheEastToTheBackAndBack() {
		// With back and west on and east off, the AND in its east-and-west layout is off.
		place(MCICraft_Redstone.blockRedstoneANDGate.getBlock(), 0, 0, N);
		lever(0, -1, true);
		lever(-1, 0, true);
		lever(1, 0, false);
		ticks(2);
		assertEquals(0, power(0, 0, S));
		// The click alone changes no output. Flipping the east lever, which that layout no longer
		// reads, is the input change that makes the gate recompute.
		flip(0, 0);
		flip(1, 0);
		ticks(2);
		assertEquals("back and west", 15, power(0, 0, S));
		flip(0, 0);
		flip(0, -1);
		ticks(2);
		assertEquals("east and west", 15, power(0, 0, S));
		flip(1, 0);
		ticks(2);
		assertEquals(0, power(0, 0, S));
	}
}
