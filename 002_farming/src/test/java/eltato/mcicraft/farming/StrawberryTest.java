/*
 * Tests the strawberry: the bush's drops, planting and eating the berry, bush placement by world
 * generation, and the jar, jam and milk jar recipes, including use and the jar coming back. craft
 * fills a 3x3 grid from key strings and asks CraftingManager for the result. consume clicks in the
 * air and then runs 32 ticks.
 */
package eltato.mcicraft.farming;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.potion.PotionEffect;

public class StrawberryTest extends FarmingTestBase {

	/**
	 * Two tests change these static settings, so they are reset after each test.
	 */
	@After
	public void defaults() {
		MCICraft_Farming.strawberryChancePerChunk = 20;
		MCICraft_Farming.doWorldGen = true;
	}

	Block bush() {
		return MCICraft_Farming.blockStrawberryPlant.getBlock();
	}

	Item strawberry() {
		return MCICraft_Farming.itemStrawberry.getItem();
	}

	/** Crafts on a 3x3 grid whose rows are given as strings of keys, each key followed by its stack. */
	ItemStack craft(String[] rows, Object... keys) {
		InventoryCrafting grid = new InventoryCrafting(null, 3, 3);
		// The keys alternate char and stack. A char from charAt is boxed to Character, so equals
		// matches it. A character with no key, such as a space, leaves its cell empty.
		for (int r = 0; r < rows.length; r++)
			for (int c = 0; c < rows[r].length(); c++)
				for (int k = 0; k < keys.length; k += 2)
					if (keys[k].equals(rows[r].charAt(c)))
						grid.func_70299_a(c + r * 3, ((ItemStack) keys[k + 1]).func_77946_l());
		return CraftingManager.func_77594_a().func_82787_a(grid, world);
	}

	/** Uses the held item in the air until it is done (eaten or drunk). */
	void consume() {
		rightClickAir();
		// 32 ticks is the wait these tests assume for eating or drinking to finish.
		ticks(32);
	}

	@Test
	public void bushDropsStrawberriesWhenBroken() {
		world.func_147449_b(0, 63, 3, Blocks.field_150349_c);
		world.func_147449_b(0, 64, 3, bush());
		player.field_71134_c.func_73084_b(0, 64, 3);
		assertTrue(world.func_147437_c(0, 64, 3));
		int n = 0;
		// The stack sizes of all strawberry item entities in the world are added up. Breaking one
		// bush must drop between 1 and 3.
		for (Object o : world.field_72996_f)
			if (o instanceof EntityItem && ((EntityItem) o).func_92059_d().func_77973_b() == strawberry())
				n += ((EntityItem) o).func_92059_d().field_77994_a;
		assertTrue(n >= 1 && n <= 3);
	}

	@Test
	public void strawberryIsPlantedOnGrassAndEatenAsFood() {
		world.func_147449_b(0, 63, 3, Blocks.field_150348_b);
		world.func_147449_b(1, 63, 3, Blocks.field_150349_c);
		// With 2 berries, the click on 0,63,3 plants nothing and the count stays 2. The click on
		// 1,63,3 plants the bush and leaves 1.
		hold(new ItemStack(strawberry(), 2));
		rightClick(0, 63, 3, 1);
		assertTrue("not on stone", world.func_147437_c(0, 64, 3));
		rightClick(1, 63, 3, 1);
		assertSame(bush(), world.func_147439_a(1, 64, 3));
		assertEquals(1, held().field_77994_a);

		player.func_71024_bL().func_75114_a(10);
		consume();
		// Food goes from 10 to 11, so one strawberry adds 1, and the last berry eaten empties the
		// hand.
		assertEquals(11, player.func_71024_bL().func_75116_a());
		assertNull(held());
	}

	@Test
	public void worldGenerationPlacesBushesOnTheGroundOfNewChunksAsConfigured() {
		// The ground covers x 0-63 and z 0-31. The counted windows are x 8-23 for chunk 0,0 and x
		// 40-55 for chunk 2,0, each starting 8 blocks into its chunk.
		for (int x = 0; x < 64; x++)
			for (int z = 0; z < 32; z++)
				world.func_147449_b(x, 63, z, Blocks.field_150349_c);
		MCICraft_Farming.strawberryChancePerChunk = 1;
		world.generateChunk(0, 0);
		int bushes = countBushes(8, 24);
		assertTrue(bushes >= 1 && bushes <= MCICraft_Farming.maxStrawberryPlantPerChunk);

		MCICraft_Farming.doWorldGen = false;
		world.generateChunk(2, 0);
		assertEquals(0, countBushes(40, 56));
	}

	int countBushes(int fromX, int toX) {
		int n = 0;
		for (int x = fromX; x < toX; x++)
			for (int z = 0; z < 32; z++)
				if (world.func_147439_a(x, 64, z) == bush())
					n++;
		return n;
	}

	@Test
	public void jamIsCraftedFromStrawberriesSugarAndAJarAndEatenGivesTheJarBack() {
		ItemStack planks = new ItemStack(Blocks.field_150344_f), glass = new ItemStack(Blocks.field_150359_w);
		ItemStack jars = craft(new String[] { "aaa", "b b", "bbb" }, 'a', planks, 'b', glass);
		Item jar = MCICraft_Farming.itemJamJar.getItem();
		assertEquals(jar, jars.func_77973_b());
		// Planks in row 1, glass in the rest with a gap in the middle, gives a stack of 3 jars.
		assertEquals(3, jars.field_77994_a);

		// Six strawberries, key b in the centre and one jar at the bottom middle make one jam.
		ItemStack jam = craft(new String[] { "aaa", "aba", "aca" }, 'a', new ItemStack(strawberry()), 'b',
				new ItemStack(Items.field_151102_aT), 'c', new ItemStack(jar));
		assertEquals(MCICraft_Farming.itemJamJar_Strawberry.getItem(), jam.func_77973_b());

		hold(jam);
		player.func_71024_bL().func_75114_a(10);
		consume();
		// Food goes from 10 to 17, so jam adds 7, and the empty jar takes the jam's place in the
		// hand.
		assertEquals(17, player.func_71024_bL().func_75116_a());
		assertSame(jar, held().func_77973_b());
	}

	@Test
	public void milkJarsAreCraftedFromJarsAndMilkAndDrunkClearEffectsAndGiveTheJarBack() {
		Item jar = MCICraft_Farming.itemJamJar.getItem();
		// The single row jar, b, jar gives 2, one milk jar per jar used.
		ItemStack milk = craft(new String[] { "aba" }, 'a', new ItemStack(jar), 'b', new ItemStack(Items.field_151117_aB));
		assertEquals(MCICraft_Farming.itemJamJar_Milk.getItem(), milk.func_77973_b());
		assertEquals(2, milk.field_77994_a);

		// The effect is added only so that drinking has something to clear.
		player.func_70690_d(new PotionEffect(19, 600, 0));
		hold(milk);
		consume();
		assertTrue(player.func_70651_bq().isEmpty());
		assertEquals(1, held().field_77994_a);
		int jars = 0;
		// One milk jar is drunk from a stack of 2, so the hand keeps 1. The empty jar therefore
		// goes to another slot, and exactly one is found across the main inventory.
		for (ItemStack s : player.field_71071_by.field_70462_a)
			if (s != null && s.func_77973_b() == jar)
				jars += s.field_77994_a;
		assertEquals("the empty jar goes to the inventory", 1, jars);
	}
}
