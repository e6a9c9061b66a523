/*
 * Checks the powered machines in a running world: the electronic furnace, recycler, electronic
 * workbench and uranium enricher, each placed beside a power storage charged by hand. Most slots
 * are read and written directly. The workbench's recipe grids are set through its screen by
 * setCell, which clicks a cell while holding the wanted stack. Some tests register their own
 * recipes or ore names to check how the machines treat recipes added by other mods.
 */
package eltato.mcicraft.machines;

import static org.junit.Assert.*;

import org.junit.Test;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapelessOreRecipe;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.machines.blocks.TileElectronicFurnace;
import eltato.mcicraft.machines.blocks.TileElectronicWorkbench;
import eltato.mcicraft.machines.blocks.TilePowerStorage;
import eltato.mcicraft.machines.blocks.TileRecycler;
import eltato.mcicraft.machines.blocks.TileUraniumEnricher;
import eltato.mcicraft.machines.client.gui.GUIContainerElectronicWorkbench;

public class MachineTest extends MachinesTestBase {

	/** A charged Power Storage at x,y,z. */
	TilePowerStorage charged(int x, int y, int z, float energy) {
		TilePowerStorage s = place(MCICraft_Machines.blockpowerstorage[0], x, y, z);
		ticks(1);
		// The tick comes first, so the placed storage is running in the world before its energy is
		// overwritten.
		s.storedEnergy = energy;
		return s;
	}

	ItemStack ore(int n) {
		return new ItemStack(MCICraft.blockoreUranium.getBlock(), n);
	}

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

	@Test
	public void electronicFurnaceSmeltsThreeStacksWithPower() {
		TileElectronicFurnace furnace = place(MCICraft_Machines.blockElectronicFurnace, 1, 64, 3);
		// Inputs go into the even slots 0, 2 and 4, and outputs are read from slots 1, 3 and 5.
		for (int slot = 0; slot < 6; slot += 2)
			furnace.func_70299_a(slot, ore(2));
		// The storage at x 0 stands beside the furnace at x 1.
		charged(0, 64, 3, 1000);
		ticks(5);
		// While it smelts, the furnace block itself is swapped for the active variant.
		assertSame("lit while smelting", MCICraft_Machines.blockElectronicFurnaceActive.getBlock(), world.func_147439_a(1, 64, 3));
		ticks(200);
		for (int slot = 1; slot < 6; slot += 2) {
			assertEquals(MCICraft.itemingotUranium.getItem(), furnace.func_70301_a(slot).func_77973_b());
			assertEquals(2, furnace.func_70301_a(slot).field_77994_a);
		}
		// Two more ticks let it switch back to the idle block.
		ticks(2);
		assertSame("out again when done", MCICraft_Machines.blockElectronicFurnace.getBlock(), world.func_147439_a(1, 64, 3));

		// A mod's recipe giving two green dye: the furnace gives one a smelt and leaves the recipe
		// as it is; it does not smelt onto dye of another colour.
		GameRegistry.addSmelting(Blocks.field_150434_aF, new ItemStack(Items.field_151100_aR, 2, 2), 0);
		furnace.func_70299_a(0, new ItemStack(Blocks.field_150434_aF));
		// Output slot 1 holds dye of damage 4, another colour, so the cactus in slot 0 has nowhere
		// to go.
		furnace.func_70299_a(1, new ItemStack(Items.field_151100_aR, 1, 4));
		furnace.func_70299_a(2, new ItemStack(Blocks.field_150434_aF));
		// Slot 3 is emptied so the cactus in slot 2 has room for its result.
		furnace.func_70299_a(3, null);
		ticks(110);
		// The registered result still has a count of 2, so smelting did not change the shared
		// recipe.
		assertEquals(2, FurnaceRecipes.func_77602_a().func_151395_a(new ItemStack(Blocks.field_150434_aF)).field_77994_a);
		assertEquals(2, furnace.func_70301_a(3).func_77960_j());
		assertNotNull("waits with its cactus", furnace.func_70301_a(0));
		// Slot 1 still holds its single dye of the other colour; nothing was added onto it.
		assertEquals(1, furnace.func_70301_a(1).field_77994_a);
	}

	@Test
	public void recyclerTurnsAnItemBackIntoItsIngredientsOrFertilizer() {
		TileRecycler recycler = place(MCICraft_Machines.blockRecycler, 1, 64, 3);
		// The chest one block above the recycler receives its output.
		TileEntityChest chest = place(Blocks.field_150486_ae, 1, 65, 3);
		charged(0, 64, 3, 1000);
		recycler.func_70299_a(0, new ItemStack(MCICraft_Machines.blockpowerstorage[0].getBlock()));
		ticks(40);
		assertNull(recycler.func_70301_a(0));
		int cobble = count(chest, Item.func_150898_a(Blocks.field_150347_e));
		// The power storage comes back as its first ingredient, between 1 and 7 of it, with at
		// most one each of the other two.
		assertTrue("the first ingredient always comes back, into the chest above", cobble >= 1 && cobble <= 7);
		assertTrue(count(chest, Items.field_151042_j) <= 1 && count(chest, Items.field_151137_ax) <= 1);

		// Seeding the world's random number generator makes the fertilizer outcome repeatable.
		world.field_73012_v.setSeed(1);
		recycler.func_70299_a(0, new ItemStack(Items.field_151015_O, 64));
		float before = recycler.storedEnergy;
		ticks(20);
		assertNull("wheat is in no recipe", recycler.func_70301_a(0));
		assertTrue(count(chest, MCICraft.itemFertilizer.getItem()) > 0);
		// Energy must drop by about 64 times recycler_powerUsage; the +100 gives slack.
		assertTrue(recycler.storedEnergy <= before - 64 * MCICraft_Machines.recycler_powerUsage + 100);

		// A mod's recipe taking any of four items under one ore name: each is an ingredient.
		Item[] alternatives = { Items.field_151102_aT, Items.field_151114_aO, Items.field_151113_aN, Items.field_151107_aW };
		for (int i = 0; i < 4; i++) {
			OreDictionary.registerOre("itemTrinket", alternatives[i]);
			recycler.func_70299_a(i, new ItemStack(alternatives[i], 8));
		}
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(Items.field_151033_d), "itemTrinket"));
		// The wheat in slot 4 is used up, while slots 0 to 3 keep their items because each is an
		// ingredient of the recipe.
		recycler.func_70299_a(4, new ItemStack(Items.field_151015_O));
		ticks(20);
		assertNull(recycler.func_70301_a(4));
		for (int i = 0; i < 4; i++)
			assertNotNull("an ingredient is left alone", recycler.func_70301_a(i));
	}

	@Test
	public void electronicWorkbenchCraftsTheRecipeSetInItsGrid() {
		TileElectronicWorkbench bench = place(MCICraft_Machines.blockElectronicWorkbench, 1, 64, 3);
		// The right-click opens the workbench screen, which the test then reads from the client.
		rightClick(1, 64, 3);
		GUIContainerElectronicWorkbench screen = (GUIContainerElectronicWorkbench) Minecraft.func_71410_x().field_71462_r;
		// A power wire: redstone over stone over redstone, in the grid's middle column.
		setCell(screen, 1, new ItemStack(Items.field_151137_ax));
		setCell(screen, 7, new ItemStack(Items.field_151137_ax));
		setCell(screen, 4, new ItemStack(Blocks.field_150348_b));
		player.field_71071_by.func_70437_b(null);
		// Slots 3 and 4 hold the materials, and the first grid's output appears in slot 0.
		bench.func_70299_a(3, new ItemStack(Items.field_151137_ax, 4));
		bench.func_70299_a(4, new ItemStack(Blocks.field_150348_b, 1));
		ticks(40);
		assertNull("no power, no crafting", bench.func_70301_a(0));

		charged(0, 64, 3, 100);
		ticks(40);
		ItemStack out = bench.func_70301_a(0);
		assertSame(MCICraft_Machines.blockWirePower.getBlock(), Block.func_149634_a(out.func_77973_b()));
		// One craft uses 2 redstone and 1 stone and makes 4 wires, leaving 4 - 2 = 2 redstone in
		// slot 3.
		assertEquals(4, out.field_77994_a);
		assertEquals("two redstone used", 2, bench.func_70301_a(3).field_77994_a);
		assertNull(bench.func_70301_a(4));

		// A Universal Transmogrifier in the second grid, spruce planks over oak: each kind is drawn.
		ItemStack oak = new ItemStack(Blocks.field_150344_f), spruce = new ItemStack(Blocks.field_150344_f, 1, 1);
		// Cells 9 to 17 form the second grid. Cells 13 and 16 stay empty, the top row (9 to 11)
		// gets spruce and the rest get oak.
		for (int cell = 9; cell < 18; cell++)
			if (cell != 13 && cell != 16)
				setCell(screen, cell, cell < 12 ? spruce : oak);
		player.field_71071_by.func_70437_b(null);
		// 4 oak and 3 spruce are both used up, which shows the grid draws each kind separately.
		// The second grid's output goes to slot 1.
		bench.func_70299_a(5, new ItemStack(Blocks.field_150344_f, 4));
		bench.func_70299_a(6, new ItemStack(Blocks.field_150344_f, 3, 1));
		ticks(40);
		assertSame(MCICraft_Machines.blockUniversalTransmogrifier.getBlock(), Block.func_149634_a(bench.func_70301_a(1).func_77973_b()));
		assertNull(bench.func_70301_a(5));
		assertNull(bench.func_70301_a(6));
		// Set to oak alone, the grid makes the same; it now takes oak alone.
		for (int cell = 9; cell < 12; cell++)
			setCell(screen, cell, oak);
		player.field_71071_by.func_70437_b(null);
		// 7 oak alone now feed a second craft, bringing the output stack in slot 1 to 2.
		bench.func_70299_a(5, new ItemStack(Blocks.field_150344_f, 7));
		ticks(40);
		assertEquals(2, bench.func_70301_a(1).field_77994_a);
		assertNull(bench.func_70301_a(5));
	}

	void setCell(GUIContainerElectronicWorkbench screen, int cell, ItemStack held) {
		player.field_71071_by.func_70437_b(held);
		// For cell 13: the grid is 13 / 9 = 1 (+90), the column 13 % 3 = 1 (+18) and the row 13 %
		// 9 / 3 = 1 (+18). The +9 centres the point in an 18-pixel cell, giving left + 125 and top
		// + 57.
		int x = screen.getLeft() + 8 + 90 * (cell / 9) + 18 * (cell % 3) + 9, y = screen.getTop() + 30 + 18 * (cell % 9 / 3) + 9;
		screen.func_73863_a(x, y, 0);
		screen.click(x, y, 0);
	}

	@Test
	public void uraniumEnricherTurnsOreIntoUraniumAndDepletedUranium() {
		TileUraniumEnricher enricher = place(MCICraft_Machines.blockUraniumEnricher, 1, 64, 3);
		enricher.func_70299_a(0, ore(1));
		charged(0, 64, 3, 1000);
		ticks(300);
		assertNull(enricher.func_70301_a(0));
		assertEquals(MCICraft.itemingotUranium.getItem(), enricher.func_70301_a(1).func_77973_b());
		// One ore gives 2 uranium ingots in slot 1 and 16 depleted ingots in slot 2, with the
		// input slot emptied.
		assertEquals(2, enricher.func_70301_a(1).field_77994_a);
		assertEquals(MCICraft.itemingotDepleatedUranium.getItem(), enricher.func_70301_a(2).func_77973_b());
		assertEquals(16, enricher.func_70301_a(2).field_77994_a);
	}
}
