package eltato.mcicraft.redstone;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.block.Block;

import eltato.mcicraft.core.base.client.gui.GUIContainerBase;

/**
 * An R64 Number facing north at x,0 (lever at its back) sends the number typed in its screen south
 * on each rising edge; displays facing north run from x,1 eastward.
 */
public class DisplaysTest extends RedstoneBench {

	void number(int x) {
		place(MCICraft_Redstone.blockRedstone64Number.getBlock(), x, 0, N);
		// The lever starts off so the first flip is a rising edge.
		lever(x, -1, false);
	}

	void send(int x, String typed) {
		GUIContainerBase screen = open(x, Y, 0);
		type(screen, 0, typed);
		press(screen, 1);
		// The number is sent on the rising edge. Turning the lever off again lets the next send
		// make a new edge.
		flip(x, -1);
		ticks(2);
		flip(x, -1);
		ticks(2);
	}

	int[] metas(int x, int n) {
		int[] m = new int[n];
		for (int i = 0; i < n; i++)
			m[i] = world.func_72805_g(x + i, Y, 1);
		return m;
	}

	@Test
	public void numericDisplaysShowASignedNumberAcrossARow() {
		number(0);
		for (int i = 0; i < 4; i++)
			put(MCICraft_Redstone.blockRedstoneNumericLEDDisplay.getBlock(), i, 1, N);
		send(0, "-42");
		// The least significant digit is nearest. The minus follows the last digit, and the rest
		// are blank.
		assertArrayEquals("2, 4, minus, blank", new int[] { 2, 4, 11, 10 }, metas(0, 4));
		send(0, "907");
		assertArrayEquals(new int[] { 7, 0, 9, 10 }, metas(0, 4));
		send(0, "0");
		// Zero shows one digit; the other displays blank.
		assertArrayEquals(new int[] { 0, 10, 10, 10 }, metas(0, 4));
		send(0, "-9223372036854775808");
		// Only four displays, so just the low digits 5808 show; the sign and higher digits are not
		// shown.
		assertArrayEquals(new int[] { 8, 0, 8, 5 }, metas(0, 4));
	}

	@Test
	public void colourDisplaysShowOneNibbleEach() {
		number(0);
		for (int i = 0; i < 3; i++)
			put(MCICraft_Redstone.blockRedstoneColourLEDDisplay.getBlock(), i, 1, N);
		send(0, "" + 0xF2A);
		// The nibbles from lowest: 0xA is 10, then 2, then 0xF is 15.
		assertArrayEquals(new int[] { 10, 2, 15 }, metas(0, 3));
	}

	@Test
	public void binaryEncoderPutsTheBitsOfANumberOnTwoBitOutputs() {
		number(0);
		place(MCICraft_Redstone.blockRedstoneBinaryEncoder.getBlock(), 0, 1, N);
		Block out = MCICraft_Redstone.blockRedstone2BitOutput.getBlock();
		place(out, 0, 2, N);
		place(out, 0, 3, N);
		// 11 is 0b1011. Only bit 2, the west pin at 0,3, is off.
		send(0, "" + 0b1011);
		// Bits 0 and 1 go out on the east pins, bits 2 and 3 come back on the west pins.
		assertEquals(15, power(0, 2, E));
		assertEquals(15, power(0, 3, E));
		assertEquals(0, power(0, 3, W));
		assertEquals(15, power(0, 2, W));
		// 4 is bit 2 alone.
		send(0, "4");
		assertEquals(0, power(0, 2, E));
		assertEquals(0, power(0, 3, E));
		assertEquals(15, power(0, 3, W));
		assertEquals(0, power(0, 2, W));
	}

	@Test
	public void binaryDecoderReadsTwoBitInputsAsANumberForTheDisplayBeside() {
		place(MCICraft_Redstone.blockRedstoneBinaryTransfer.getBlock(), 0, 0, N);
		Block in = MCICraft_Redstone.blockRedstone2BitInput.getBlock();
		place(in, 0, -1, N);
		place(in, 0, -2, N);
		put(MCICraft_Redstone.blockRedstoneNumericLEDDisplay.getBlock(), 0, 1, N);
		put(MCICraft_Redstone.blockRedstoneNumericLEDDisplay.getBlock(), 1, 1, N);
		// Bits 0 and 1 on the east pins going out, 2 and 3 on the west pins coming back.
		lever(1, -1, true);
		lever(-1, -2, true);
		ticks(2);
		// Bits 0 and 2 give 5. The second display blanks because there is no tens digit.
		assertArrayEquals(new int[] { 5, 10 }, metas(0, 2));
		lever(1, -2, true);
		lever(-1, -1, true);
		ticks(2);
		// All four pins give 15, shown as 5 then 1.
		assertArrayEquals(new int[] { 5, 1 }, metas(0, 2));
	}
}
