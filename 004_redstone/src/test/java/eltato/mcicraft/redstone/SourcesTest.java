/*
 * Checks R64 sources that send south into rows of numeric displays: the randomizer, the countdown,
 * the day time, and the block info and inventory counter reading a mole or machine behind them.
 * number() turns a row of displays back into one decimal value, with the ones digit at the
 * source's x.
 */
package eltato.mcicraft.redstone;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.blocks.TileMole;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.redstone.client.gui.GUIContainer64BlockInfo;

/**
 * R64 sources facing north at x,0 send south to a row of numeric displays from x,1 eastward.
 */
public class SourcesTest extends RedstoneBench {

	/**
	 * Reads from x + digits - 1 down to x, so x holds the ones, and a display showing 10 counts as
	 * 0. For example, 2 at x and 1 at x + 1 give 12.
	 */
	long number(int x, int digits) {
		long v = 0;
		for (int i = digits - 1; i >= 0; i--)
			v = v * 10 + (shown(x + i, 1) == 10 ? 0 : shown(x + i, 1));
		return v;
	}

	void row(int x, int n) {
		for (int i = 0; i < n; i++)
			put(display(), x + i, 1, N);
	}

	@Test
	public void randomizerSendsARandomValueBelowTheTypedRangeOnEachRisingEdge() {
		place(MCICraft_Redstone.blockRedstone64Randomizer.getBlock(), 0, 0, N);
		lever(0, -1, false);
		put(display(), 0, 1, N);
		GUIContainerBase screen = open(0, Y, 0);
		press(screen, 2);
		ticks(1);
		type(screen, 0, "3");
		press(screen, 1);
		ticks(1);
		Set<Integer> seen = new HashSet<Integer>();
		// Each pulse is a rising edge with a new draw. For a typed 3, thirty of them must show
		// exactly 0, 1 and 2.
		for (int i = 0; i < 30; i++) {
			pulse(0);
			seen.add(shown(0, 1));
		}
		assertEquals(new HashSet<Integer>(java.util.Arrays.asList(0, 1, 2)), seen);
	}

	@Test
	public void countdownSendsTheSecondsLeftAndSignalsWestAtZero() {
		place(MCICraft_Redstone.blockRedstone64Countdown.getBlock(), 0, 0, N);
		lever(0, -1, false);
		put(display(), 0, 1, N);
		GUIContainerBase screen = open(0, Y, 0);
		type(screen, 0, "3");
		press(screen, 1);
		ticks(1);
		// The value shows before any edge. Once the lever is on, it drops by one every 20 ticks
		// (21 for the first step), and the west side gives 15 only at 0.
		assertEquals("the screen counts in seconds", 3, shown(0, 1));
		flip(0, -1);
		ticks(21);
		assertEquals(2, shown(0, 1));
		assertEquals(0, power(0, 0, W));
		ticks(20);
		assertEquals(1, shown(0, 1));
		ticks(20);
		assertEquals(0, shown(0, 1));
		assertEquals(15, power(0, 0, W));
		lever(1, 0, true);
		ticks(2);
		assertEquals("the east input reloads it", 3, shown(0, 1));
		assertEquals(0, power(0, 0, W));
	}

	@Test
	public void timeSendsTheDayTimeWhilePowered() {
		place(MCICraft_Redstone.blockRedstone64Time.getBlock(), 0, 0, N);
		lever(0, -1, false);
		row(0, 5);
		// Day 3 plus 13000 ticks. Powered, the sent value is the time within the day, near 13000
		// plus the ticks passed, not the total; unpowered it stays 0.
		world.func_72877_b(24000 * 3 + 13000);
		ticks(20);
		assertEquals(0, number(0, 5));
		flip(0, -1);
		ticks(20);
		long t = number(0, 5);
		assertTrue(t + " near 13030", t >= 13020 && t < 13040);
	}

	@Test
	public void blockInfoAndInventoryCounterReadTheItemsInTheBlockBehind() {
		for (int x : new int[] { 0, 5 }) {
			world.func_147449_b(x, Y - 1, -1, Blocks.field_150348_b);
			use(new ItemStack(MCICraft.blockMole.getBlock()), x, Y - 1, -1);
			((TileMole) world.func_147438_o(x, Y, -1)).func_70299_a(0, new ItemStack(Blocks.field_150347_e, 12));
			row(x, 2);
		}
		place(MCICraft_Redstone.blockRedstone64BlockInfo.getBlock(), 0, 0, N);
		place(MCICraft_Redstone.blockRedstoneInventoryCounter.getBlock(), 5, 0, N);
		ticks(25);
		assertEquals(12, number(0, 2));
		assertEquals(12, number(5, 2));

		// With no display in front to take R64, the counter gives redstone south instead: 15 while
		// the mole holds items, 0 once both slots are emptied.
		world.func_147468_f(5, Y, 1);
		((TileMole) world.func_147438_o(5, Y, -1)).func_70299_a(1, new ItemStack(Blocks.field_150347_e, 3));
		ticks(25);
		assertEquals("redstone when nothing in front takes R64", 15, power(5, 0, S));
		((TileMole) world.func_147438_o(5, Y, -1)).func_70299_a(0, null);
		((TileMole) world.func_147438_o(5, Y, -1)).func_70299_a(1, null);
		ticks(25);
		assertEquals(0, power(5, 0, S));
	}

	/** On a machine with energy and items, the energy's ids come first and the items' after them. */
	@Test
	public void blockInfoReadsTheEnergyCapacityOfAMachineThatAlsoHoldsItems() {
		world.func_147449_b(0, Y - 1, -1, Blocks.field_150348_b);
		use(new ItemStack(MCICraft_Machines.blockUraniumEnricher.getBlock()), 0, Y - 1, -1);
		place(MCICraft_Redstone.blockRedstone64BlockInfo.getBlock(), 0, 0, N);
		row(0, 5);
		ticks(12);
		GUIContainer64BlockInfo screen = (GUIContainer64BlockInfo) open(0, Y, 0);
		press(screen, 1);
		ticks(12);
		frame(screen);
		// One press of button 1 sets the reading, checked through the button's label. The five
		// displays then show MaxEFStoredEnergy times 10.
		assertEquals("OUTPUT: Energy Capacity", screen.button.field_146126_j);
		assertEquals((long) (MCICraft.MaxEFStoredEnergy * 10), number(0, 5));
	}
}
