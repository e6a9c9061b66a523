package eltato.mcicraft.redstone;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.world.World;

/**
 * Adders and subtractors facing north: A from the east, B from the back (north), C from the west;
 * the result leaves to the south, the half gates' carry or borrow to the west.
 */
public class ArithmeticTest extends RedstoneBench {

	/** Power on side dir for the inputs east (bit 0), west (bit 1) and north (bit 2). */
	int[] table(Block gate, int dir) {
		// The spot is cleared so every table starts from a freshly placed gate.
		world.func_147468_f(0, Y, 0);
		place(gate, 0, 0, N);
		int[] out = new int[8];
		for (int i = 0; i < 8; i++) {
			lever(1, 0, (i & 1) != 0);
			lever(-1, 0, (i & 2) != 0);
			lever(0, -1, (i & 4) != 0);
			// Two ticks let the lever change reach the gate and the gate update.
			ticks(2);
			out[i] = power(0, 0, dir);
		}
		return out;
	}

	@Test
	public void halfAndFullAddersAndSubtractorsComputeTheirBits() {
		Block half = MCICraft_Redstone.blockRedstoneHalfAdder.getBlock();
		// Half gates ignore C (bit 1): rows 2 and 3 match rows 0 and 1. Sum is A xor B.
		assertArrayEquals("sum", new int[] { 0, 15, 0, 15, 15, 0, 15, 0 }, table(half, S));
		assertArrayEquals("carry", new int[] { 0, 0, 0, 0, 0, 15, 0, 15 }, table(half, W));
		Block halfSub = MCICraft_Redstone.blockRedstoneHalfSubtractor.getBlock();
		assertArrayEquals("difference", new int[] { 0, 15, 0, 15, 15, 0, 15, 0 }, table(halfSub, S));
		// Borrow is set only with B on and A off (rows 4 and 6).
		assertArrayEquals("borrow", new int[] { 0, 0, 0, 0, 15, 0, 15, 0 }, table(halfSub, W));
		// Power = result bit + 2 * carry (borrow) bit.
		assertArrayEquals("A+B+C", new int[] { 0, 1, 1, 2, 1, 2, 2, 3 }, table(MCICraft_Redstone.blockRedstoneFullAdder.getBlock(), S));
		// Row 2: 0-0-1 = -1 gives bit 1 and a borrow, so 3. Row 6: 0-1-1 = -2 gives bit 0 and a
		// borrow, so 2.
		assertArrayEquals("A-B-C", new int[] { 0, 1, 3, 0, 3, 0, 2, 3 }, table(MCICraft_Redstone.blockRedstoneFullSubtractor.getBlock(), S));
		// Two gates whose lit fronts face each other pass no update once their inputs hold.
		assertTrue("half adders settle", settle(half));
		assertTrue("full adders settle", settle(MCICraft_Redstone.blockRedstoneFullAdder.getBlock()));
		assertTrue("full subtractors settle", settle(MCICraft_Redstone.blockRedstoneFullSubtractor.getBlock()));
	}

	/** Gates at 10,0 facing north and 10,1 facing south, each with A on; true when no block update is left. */
	boolean settle(Block gate) {
		place(gate, 10, 0, N);
		place(gate, 10, 1, S);
		lever(11, 0, true);
		lever(9, 1, true);
		ticks(5);
		// Both fronts must be lit for the facing pair to test anything.
		assertTrue(power(10, 0, S) > 0 && power(10, 1, N) > 0);
		// An empty pendingTicks list means nothing is still scheduled, so the pair has stopped
		// feeding each other.
		boolean quiet = ((List) field(World.class, "pendingTicks", world)).isEmpty();
		// The area is cleared so the next call can place its pair in the same spot.
		for (int x = 9; x < 12; x++)
			for (int z = 0; z < 2; z++)
				world.func_147468_f(x, Y, z);
		return quiet;
	}

	@Test
	public void theOutputSplitterDecodesAFullAdderAndTheInputMergerEncodes() {
		place(MCICraft_Redstone.blockRedstoneFullAdder.getBlock(), 0, 0, N);
		place(MCICraft_Redstone.blockRedstoneOutputSplitter.getBlock(), 0, 1, N);
		lever(1, 0, true);
		lever(-1, 0, true);
		lever(0, -1, true);
		ticks(3);
		// A+B+C = 3 sets both bits.
		assertEquals("bit 0 to the front", 15, power(0, 1, S));
		assertEquals("bit 1 to the west", 15, power(0, 1, W));
		flip(0, -1);
		// With B off, 1+0+1 = 2 leaves only bit 1.
		ticks(3);
		assertEquals(0, power(0, 1, S));
		assertEquals(15, power(0, 1, W));

		place(MCICraft_Redstone.blockRedstoneInputSplitter.getBlock(), 5, 0, N);
		place(MCICraft_Redstone.blockRedstoneOutputSplitter.getBlock(), 5, 1, N);
		lever(5, -1, true);
		lever(4, 0, false);
		ticks(3);
		// The merger outputs the value itself as its level, while the splitter gives full power
		// for each bit.
		assertEquals("back is bit 0", 1, power(5, 0, S));
		assertEquals(15, power(5, 1, S));
		assertEquals(0, power(5, 1, W));
		flip(5, -1);
		flip(4, 0);
		ticks(3);
		// Back off and west on gives 2, bit 1 alone.
		assertEquals("west is bit 1", 2, power(5, 0, S));
		assertEquals(0, power(5, 1, S));
		assertEquals(15, power(5, 1, W));
	}
}
