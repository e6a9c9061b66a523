/*
 * Checks item transport. An extractor beside a chest pulls items into capsule pipes that end at a
 * second chest, and its screen decides which items pass. A toggle pipe blocks everything while
 * powered. chestsAndPipes builds the row along x at y 64, z 3 and puts 18 items of three kinds in
 * the source chest.
 */
package eltato.mcicraft.machines;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;

import eltato.mcicraft.machines.blocks.TileItemExtractor;
import eltato.mcicraft.machines.client.gui.GUIContainerItemExtractor;

public class ItemPipeTest extends MachinesTestBase {

	static final Item COBBLE = Item.func_150898_a(Blocks.field_150347_e);

	/**
	 * Adds up the stack sizes of every slot holding the item, skipping empty slots.
	 */
	int count(TileEntityChest chest, Item item) {
		int n = 0;
		for (int i = 0; i < chest.func_70302_i_(); i++)
			if (chest.func_70301_a(i) != null && chest.func_70301_a(i).func_77973_b() == item)
				n += chest.func_70301_a(i).field_77994_a;
		return n;
	}

	TileEntityChest from, to;

	void chestsAndPipes(boolean toggle) {
		from = place(Blocks.field_150486_ae, 0, 64, 3);
		from.func_70299_a(0, new ItemStack(Blocks.field_150347_e, 10));
		from.func_70299_a(5, new ItemStack(Items.field_151137_ax, 5));
		from.func_70299_a(9, new ItemStack(Items.field_151042_j, 3));
		place(MCICraft_Machines.blockItemExtractor, 1, 64, 3);
		place(MCICraft_Machines.blockPipeCapsule, 2, 64, 3);
		place(toggle ? MCICraft_Machines.blockPipeCapsuleToggle : MCICraft_Machines.blockPipeCapsule, 3, 64, 3);
		to = place(Blocks.field_150486_ae, 4, 64, 3);
	}

	void click(GUIContainerItemExtractor screen, int x, int y) {
		// The screen is drawn at the point and then clicked there. The tick that follows lets the
		// server handle whatever the click sent.
		screen.func_73863_a(screen.getLeft() + x, screen.getTop() + y, 0);
		screen.click(screen.getLeft() + x, screen.getTop() + y, 0);
		ticks(1);
	}

	@Test
	public void extractorSendsTheItemsItsScreenAllowsThroughPipesIntoAnotherChest() {
		chestsAndPipes(false);
		rightClick(1, 64, 3);
		GUIContainerItemExtractor screen = (GUIContainerItemExtractor) Minecraft.func_71410_x().field_71462_r;
		click(screen, 40, 12);
		TileItemExtractor extractor = (TileItemExtractor) world.func_147438_o(1, 64, 3);
		assertEquals("only these items", 1, extractor.mode);
		player.field_71071_by.func_70437_b(new ItemStack(Items.field_151137_ax));
		// The held redstone goes into filter slot 1. The x of 43 + 18 + 9 is the centre of the
		// second 18-pixel cell.
		click(screen, 43 + 18 + 9, 39);
		// The held stack is cleared so later clicks carry nothing.
		player.field_71071_by.func_70437_b(null);
		assertSame(Items.field_151137_ax, extractor.filter[1].func_77973_b());

		ticks(60);
		assertEquals(5, count(to, Items.field_151137_ax));
		// Mode 1 passes only the filtered item, so no cobble or iron arrives.
		assertEquals(0, count(to, COBBLE) + count(to, Items.field_151042_j));

		click(screen, 40, 12);
		assertEquals("all but these", 0, extractor.mode);
		ticks(60);
		// Mode 0 passes everything except redstone, so all 10 cobble and 3 iron move across.
		assertEquals(10, count(to, COBBLE));
		assertEquals(3, count(to, Items.field_151042_j));
		assertEquals(0, count(from, COBBLE) + count(from, Items.field_151042_j));
	}

	@Test
	public void aToggleItemPipePassesNothingWhilePowered() {
		chestsAndPipes(true);
		lever(3, 65, 3, true);
		ticks(60);
		assertEquals(0, count(to, COBBLE) + count(to, Items.field_151137_ax) + count(to, Items.field_151042_j));
		lever(3, 65, 3, false);
		ticks(60);
		// With the lever off, all 10 + 5 + 3 = 18 items arrive.
		assertEquals(18, count(to, COBBLE) + count(to, Items.field_151137_ax) + count(to, Items.field_151042_j));
	}
}
