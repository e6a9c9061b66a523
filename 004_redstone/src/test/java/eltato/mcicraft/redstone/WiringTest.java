/*
 * Checks the wiring blocks: the crossover, the T and L junctions, coloured dust with its recipe
 * and colour-matched wires, and the column blocks that lift a signal upward. Some blocks are
 * placed directly and others by using their item on stone set one below the bench row. Power is
 * read from a block's given side, or from a wire's metadata.
 */
package eltato.mcicraft.redstone;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;

public class WiringTest extends RedstoneBench {

	@Test
	public void crossoverCarriesTwoLinesAcrossEachOther() {
		// The stone gives the item something to be used on, and the crossover lands on top at
		// height Y.
		world.func_147449_b(0, Y - 1, 0, Blocks.field_150348_b);
		use(new ItemStack(MCICraft_Redstone.blockRedstoneCrossover.getBlock()), 0, Y - 1, 0);
		lever(-1, 0, true);
		lever(0, -1, false);
		ticks(2);
		// The west lever is on and reaches the east side, while the north lever is off and gives
		// nothing to the south side, so the two lines stay apart.
		assertEquals(15, power(0, 0, E));
		assertEquals(0, power(0, 0, S));
		assertEquals(0, power(0, 0, W));
		flip(0, -1);
		ticks(2);
		assertEquals(15, power(0, 0, S));
		flip(-1, 0);
		ticks(2);
		// Turning off the west line drops only the east output. The north line still drives the
		// south side.
		assertEquals(0, power(0, 0, E));
		assertEquals(15, power(0, 0, S));

		// A wire it drives does not hold the line on through the side it drives.
		world.func_147449_b(1, Y - 1, 0, Blocks.field_150348_b);
		// Dust of damage 1 is placed on stone east of the crossover, touching the side it drives.
		use(new ItemStack(MCICraft_Redstone.itemRedstoneColouredDust.getItem(), 1, 1), 1, Y - 1, 0);
		flip(-1, 0);
		ticks(2);
		// A wire's metadata is its power level, full when it sits next to the crossover.
		assertEquals(15, world.func_72805_g(1, Y, 0));
		flip(-1, 0);
		ticks(2);
		// If the wire fed the crossover's east side back into the line, it would stay latched at
		// 15 here.
		assertEquals(0, world.func_72805_g(1, Y, 0));
		assertEquals(0, power(0, 0, W));
	}

	@Test
	public void tAndLJunctionsTurnTheBackInputToTheirArms() {
		// A T at the origin and an L at x 5, both facing north, each with its own lever at the
		// back.
		place(MCICraft_Redstone.blockRedstoneTJunction.getBlock(), 0, 0, N);
		place(MCICraft_Redstone.blockRedstoneLJunction.getBlock(), 5, 0, N);
		lever(0, -1, true);
		lever(5, -1, true);
		ticks(2);
		assertEquals(15, power(0, 0, E));
		assertEquals(15, power(0, 0, W));
		assertEquals(0, power(0, 0, S));
		// The L turns the back input only to its west arm, and its east arm stays off.
		assertEquals(0, power(5, 0, E));
		assertEquals(15, power(5, 0, W));
		flip(0, -1);
		ticks(2);
		assertEquals(0, power(0, 0, W));
	}

	@Test
	public void colouredDustIsCraftedFromADyeAndItsWireJoinsOnlyItsColour() {
		InventoryCrafting grid = new InventoryCrafting(null, 3, 3);
		// Eight copies of one item surround an item of damage 1 in slot 4, the centre of the 3x3
		// grid.
		for (int i = 0; i < 9; i++)
			grid.func_70299_a(i, new ItemStack(Items.field_151137_ax));
		grid.func_70299_a(4, new ItemStack(Items.field_151100_aR, 1, 1));
		ItemStack red = CraftingManager.func_77594_a().func_82787_a(grid, world);
		assertSame(MCICraft_Redstone.itemRedstoneColouredDust.getItem(), red.func_77973_b());
		// The recipe gives eight, and damage 1 carries over as the colour index into
		// blockRedstoneColouredWire.
		assertEquals(8, red.field_77994_a);
		assertEquals(1, red.func_77960_j());
		assertEquals("Coloured Redstone (Red)", red.func_82833_r());

		for (int x = 0; x < 4; x++)
			world.func_147449_b(x, Y - 1, 0, Blocks.field_150348_b);
		use(red, 0, Y - 1, 0);
		use(red, 1, Y - 1, 0);
		// Damage 4 gives a wire of another colour; the message below calls it blue.
		use(new ItemStack(red.func_77973_b(), 1, 4), 2, Y - 1, 0);
		// Two placements took two from the red stack, 8 -> 6. The third used its own stack.
		assertEquals(6, red.field_77994_a);
		Block redWire = MCICraft_Redstone.blockRedstoneColouredWire[1].getBlock();
		assertSame(redWire, world.func_147439_a(0, Y, 0));
		assertSame(redWire, world.func_147439_a(1, Y, 0));
		assertSame(MCICraft_Redstone.blockRedstoneColouredWire[4].getBlock(), world.func_147439_a(2, Y, 0));

		lever(-1, 0, true);
		// Strength falls by one per block, from 15 beside the lever to 14 on the next wire, and
		// the wire of another colour stays at 0.
		assertEquals(15, world.func_72805_g(0, Y, 0));
		assertEquals(14, world.func_72805_g(1, Y, 0));
		assertEquals("a blue wire does not join a red one", 0, world.func_72805_g(2, Y, 0));
		// The gate at (1, 1) faces north, so its back is the wire at (1, 0). It reads that wire's
		// 14 and gives 0 south.
		place(MCICraft_Redstone.blockRedstoneNOTGate.getBlock(), 1, 1, N);
		ticks(2);
		assertEquals("a gate reads the wire", 0, power(1, 1, S));
		flip(-1, 0);
		ticks(2);
		assertEquals(0, world.func_72805_g(1, Y, 0));
		assertEquals(15, power(1, 1, S));
	}

	@Test
	public void columnsCarryASignalUpFromACircuitToTheCircuitsAbove() {
		// Index 0 is the circuit the lever feeds, and index 1 is the out-only circuit on top.
		Block column = MCICraft_Redstone.blockRedstoneColumn.getBlock();
		Block circuit = MCICraft_Redstone.blockRedstoneColumnCircuit[0].getBlock();
		Block outOnly = MCICraft_Redstone.blockRedstoneColumnCircuit[1].getBlock();
		world.func_147449_b(0, Y - 1, 0, Blocks.field_150348_b);
		use(new ItemStack(circuit), 0, Y - 1, 0);
		// Each column used on the block below stacks one higher. The columns land at Y+1 and Y+2,
		// and the out-only circuit at Y+3.
		use(new ItemStack(column), 0, Y, 0);
		use(new ItemStack(column), 0, Y + 1, 0);
		use(new ItemStack(outOnly), 0, Y + 2, 0);
		assertSame(outOnly, world.func_147439_a(0, Y + 3, 0));

		// The lever east of the bottom circuit sends 15 up both columns to the top circuit's west
		// side, and out of the bottom circuit's south side.
		lever(1, 0, true);
		assertEquals(15, power(0, Y + 3, 0, W));
		assertEquals(15, power(0, Y, 0, S));
		assertEquals("a plain column gives nothing to its sides", 0, power(0, Y + 1, 0, W));
		flip(1, 0);
		assertEquals(0, power(0, Y + 3, 0, W));

		// With the bottom lever off, a block is set beside the top circuit. The bottom circuit
		// staying at 0 shows no signal travels down from there.
		world.func_147465_d(1, Y + 3, 0, Blocks.field_150442_at, 8, 3);
		assertEquals("the out-only circuit does not read its sides", 0, power(0, Y, 0, S));
	}
}
