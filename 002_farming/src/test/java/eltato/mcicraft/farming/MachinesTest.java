/*
 * Tests the three farming machines in a world booted fresh for each test. Each machine is placed
 * at 0,64,3 and opened, then the test checks what the machine does within 20-tick runs: the trough
 * feeds cows, the auto farmer plants and harvests crops, and the auto forest plants saplings and
 * fells trees. Helpers spawn cows at a given age, sum one item's stack sizes in a tile's
 * inventory, and force crop or tree growth through IGrowable.
 */
package eltato.mcicraft.farming;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.block.IGrowable;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import eltato.mcicraft.farming.blocks.TileAutoFarmer;
import eltato.mcicraft.farming.blocks.TileBaseFarming;
import eltato.mcicraft.farming.client.container.ContainerAutoFarmer;
import eltato.mcicraft.farming.client.container.ContainerAutoForrest;
import eltato.mcicraft.farming.client.container.ContainerTrough;
import eltato.mcicraft.farming.client.gui.GUIContainerAutoFarmer;
import eltato.mcicraft.farming.client.gui.GUIContainerAutoForrest;
import eltato.mcicraft.farming.client.gui.GUIContainerTrough;

public class MachinesTest extends FarmingTestBase {

	/**
	 * maxAnimalsPerFeeder is static, and one test lowers it, so it is reset here before the next
	 * test runs.
	 */
	@After
	public void defaults() {
		MCICraft_Farming.maxAnimalsPerFeeder = 20;
	}

	/** Places the machine at 0,64,3 and right-clicks it: its container and screen open, and a frame draws. */
	TileBaseFarming open(Block block, Class<?> container, Class<?> screen) {
		// place sets the block at 0,63,3 and clicks its top, so the machine ends up at 0,64,3,
		// which is then clicked to open it.
		place(block, 0, 3);
		rightClick(0, 64, 3, 1);
		assertTrue(container.getSimpleName(), container.isInstance(player.field_71070_bA));
		GuiScreen shown = Minecraft.func_71410_x().field_71462_r;
		assertTrue(screen.getSimpleName(), screen.isInstance(shown));
		// The screen is called once with zeros, so a screen that fails when drawn fails the test.
		shown.func_73863_a(0, 0, 0);
		// A machine whose tile is not a TileBaseFarming throws ClassCastException here.
		return (TileBaseFarming) world.func_147438_o(0, 64, 3);
	}

	EntityCow cow(double x, double z, int age) {
		EntityCow cow = new EntityCow(world);
		cow.func_70107_b(x, 64, z);
		cow.func_70873_a(age);
		world.func_72838_d(cow);
		return cow;
	}

	/**
	 * Empty slots are skipped and the stack sizes from slot index from to the end are added up.
	 * Passing TileAutoFarmer.inputs leaves out the slots before that index.
	 */
	int count(TileBaseFarming tile, Item item, int from) {
		int n = 0;
		for (int i = from; i < tile.inventory.length; i++)
			if (tile.inventory[i] != null && tile.inventory[i].func_77973_b() == item)
				n += tile.inventory[i].field_77994_a;
		return n;
	}

	/**
	 * The block at x,y,z must implement IGrowable, or the cast throws. The world's own random
	 * generator is passed on.
	 */
	void grow(int x, int y, int z) {
		((IGrowable) world.func_147439_a(x, y, z)).func_149853_b(world, world.field_73012_v, x, y, z);
	}

	@Test
	public void troughFeedsAdultAnimalsInItsRadiusIntoLove() {
		TileBaseFarming trough = open(MCICraft_Farming.blockTrough.getBlock(), ContainerTrough.class, GUIContainerTrough.class);
		shiftClickIn(new ItemStack(Items.field_151015_O, 5));
		// The trough is centred at 0.5,3.5. Cow a is 3 blocks away, b is 5 (dx -4, dz 3), the calf
		// is about 2.8, and far is 12. So the radius reaches 5 but not 12, and age -24000 is what
		// marks the calf.
		EntityCow a = cow(3.5, 3.5, 0), b = cow(-3.5, 6.5, 0), calf = cow(2.5, 5.5, -24000), far = cow(0.5, 15.5, 0);

		ticks(20);
		assertTrue(a.func_70880_s());
		assertTrue(b.func_70880_s());
		assertFalse("not a calf", calf.func_70880_s());
		assertFalse("not out of its radius", far.func_70880_s());
		// 5 items went in and the two adult cows in range took one each, leaving 3.
		assertEquals(3, count(trough, Items.field_151015_O, 0));
		ticks(20);
		assertEquals("animals in love are not fed again", 3, count(trough, Items.field_151015_O, 0));
	}

	@Test
	public void troughFeedsOnlyWhileFewerThanMaxAnimalsAreInItsRadius() {
		// With the cap at 3 and three cows in range, nothing is fed, so the count has to be
		// strictly below the cap. Removing c leaves 2, and feeding starts again.
		MCICraft_Farming.maxAnimalsPerFeeder = 3;
		TileBaseFarming trough = open(MCICraft_Farming.blockTrough.getBlock(), ContainerTrough.class, GUIContainerTrough.class);
		shiftClickIn(new ItemStack(Items.field_151015_O, 5));
		EntityCow a = cow(3.5, 3.5, 0), b = cow(-3.5, 6.5, 0), c = cow(1.5, 7.5, 0);

		ticks(20);
		assertFalse(a.func_70880_s());
		assertEquals(5, count(trough, Items.field_151015_O, 0));
		world.func_72900_e(c);
		ticks(20);
		assertTrue(a.func_70880_s());
		assertTrue(b.func_70880_s());
		assertEquals(3, count(trough, Items.field_151015_O, 0));
	}

	@Test
	public void autoFarmerPlantsSeedsOnFarmlandAndHarvestsGrownCropsIntoItsSlots() {
		TileBaseFarming farmer = open(MCICraft_Farming.blockAutoFarmer.getBlock(), ContainerAutoFarmer.class, GUIContainerAutoFarmer.class);
		// Only 2,63,3 and 3,63,5 get the block the crops need. The third block, at -2,63,3, must
		// stay bare above.
		world.func_147449_b(2, 63, 3, Blocks.field_150458_ak);
		world.func_147449_b(3, 63, 5, Blocks.field_150458_ak);
		world.func_147449_b(-2, 63, 3, Blocks.field_150348_b);
		shiftClickIn(new ItemStack(Items.field_151014_N, 3));

		ticks(20);
		assertSame(Blocks.field_150464_aj, world.func_147439_a(2, 64, 3));
		assertSame(Blocks.field_150464_aj, world.func_147439_a(3, 64, 5));
		assertTrue("nothing grows on stone", world.func_147437_c(-2, 64, 3));
		// 3 seeds minus the two planted leaves 1.
		assertEquals(1, count(farmer, Items.field_151014_N, 0));

		// grow is called until the metadata reaches 7. The next test shows that metadata 6 is not
		// harvested.
		while (world.func_72805_g(2, 64, 3) < 7)
			grow(2, 64, 3);
		ticks(20);
		// The harvested item is counted only from slot TileAutoFarmer.inputs onward. Metadata 0
		// with the crop block still in place shows the spot was replanted.
		assertEquals(1, count(farmer, Items.field_151015_O, TileAutoFarmer.inputs));
		assertEquals("replanted", 0, world.func_72805_g(2, 64, 3));
		assertSame(Blocks.field_150464_aj, world.func_147439_a(2, 64, 3));
	}

	@Test
	public void autoFarmerHarvestsACropOnlyWhenGrown() {
		TileBaseFarming farmer = open(MCICraft_Farming.blockAutoFarmer.getBlock(), ContainerAutoFarmer.class, GUIContainerAutoFarmer.class);
		world.func_147449_b(2, 63, 3, Blocks.field_150458_ak);
		// The crop is set straight to metadata 6, one short of the 7 the harvest needs.
		world.func_147465_d(2, 64, 3, Blocks.field_150464_aj, 6, 3);

		ticks(20);
		assertEquals(6, world.func_72805_g(2, 64, 3));
		assertEquals(0, count(farmer, Items.field_151015_O, 0));
		grow(2, 64, 3);
		ticks(20);
		assertEquals(1, count(farmer, Items.field_151015_O, 0));
	}

	@Test
	public void autoForestPlantsSaplingsAndFellsGrownTreesIntoItsSlots() {
		TileBaseFarming forest = open(MCICraft_Farming.blockAutoForrest.getBlock(), ContainerAutoForrest.class, GUIContainerAutoForrest.class);
		// 2,63,3 and 1,63,3 get the same ground, yet only 2,64,3 is planted. The message puts this
		// down to the machine using every second block.
		world.func_147449_b(2, 63, 3, Blocks.field_150349_c);
		world.func_147449_b(0, 63, 5, Blocks.field_150346_d);
		world.func_147449_b(1, 63, 3, Blocks.field_150349_c);
		shiftClickIn(new ItemStack(Blocks.field_150345_g, 3));

		ticks(20);
		assertSame(Blocks.field_150345_g, world.func_147439_a(2, 64, 3));
		assertSame(Blocks.field_150345_g, world.func_147439_a(0, 64, 5));
		assertTrue("only every second block", world.func_147437_c(1, 64, 3));

		grow(2, 64, 3);
		// Logs are counted upward from y 64, where the trunk replaces the sapling.
		int logs = 0;
		while (world.func_147439_a(2, 64 + logs, 3) == Blocks.field_150364_r)
			logs++;
		assertTrue(logs >= 4);
		ticks(20);
		assertEquals(logs, count(forest, Item.func_150898_a(Blocks.field_150364_r), 0));
		assertTrue(world.func_147437_c(2, 65, 3));
		assertSame("replanted", Blocks.field_150345_g, world.func_147439_a(2, 64, 3));
		// 3 saplings minus 2 planted minus 1 replanted leaves 0.
		assertEquals(0, count(forest, Item.func_150898_a(Blocks.field_150345_g), 0));
	}
}
