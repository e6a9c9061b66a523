/*
 * Checks the mega mole end to end. On a 51 by 51 floor of stone under two layers of cobble, it
 * sets a filler through the mole's screen and finds the drill the mole places. It then waits until
 * the mole has dug a 15 by 15 area two layers deep into its slots and filled the hole with the
 * filler.
 */
package eltato.mcicraft.machines;

import static org.junit.Assert.*;

import java.util.ArrayList;

import org.junit.Test;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import eltato.mcicraft.machines.blocks.TileMegaMole;
import eltato.mcicraft.machines.blocks.TilePowerStorage;
import eltato.mcicraft.machines.client.gui.GUIContainerMegaMole;

public class MegaMoleTest extends MachinesTestBase {

	@Test
	public void megaMoleDigsTheAreaAheadIntoItsSlotsAndRefillsItWithTheFillerSetInItsScreen() {
		for (int x = -25; x <= 25; x++)
			for (int z = -25; z <= 25; z++) {
				world.func_147449_b(x, 0, z, Blocks.field_150348_b);
				world.func_147449_b(x, 1, z, Blocks.field_150347_e);
				world.func_147449_b(x, 2, z, Blocks.field_150347_e);
			}
		TileMegaMole mole = place(MCICraft_Machines.blockMegaMole, 0, 3, 0);
		// The storage sits on top of the mole and is charged to 20000 after one tick.
		TilePowerStorage storage = place(MCICraft_Machines.blockpowerstorage[3], 0, 4, 0);
		ticks(1);
		storage.storedEnergy = 20000;

		player.func_70107_b(0.5, 5, 0.5);
		rightClick(0, 3, 0);
		GUIContainerMegaMole screen = (GUIContainerMegaMole) Minecraft.func_71410_x().field_71462_r;
		player.field_71071_by.func_70437_b(new ItemStack(Blocks.field_150348_b));
		// The point is the centre of the 18-pixel filler cell at 35,61 on the screen, clicked
		// while holding stone.
		int mx = screen.getLeft() + 35 + 9, my = screen.getTop() + 61 + 9;
		screen.func_73863_a(mx, my, 0);
		screen.click(mx, my, 0);
		player.field_71071_by.func_70437_b(null);
		// Slots 0 to 7 are stocked with stone; the dug area must end up stone.
		for (int i = 0; i < 8; i++)
			mole.func_70299_a(i, new ItemStack(Blocks.field_150348_b, 64));

		int drillX = 0, drillZ = 0;
		ticks(20);
		// The drill block is searched for on y 3 within 8 blocks. A Manhattan distance of exactly
		// 8 means it stands straight ahead along one axis.
		for (int x = -8; x <= 8; x++)
			for (int z = -8; z <= 8; z++)
				if (world.func_147439_a(x, 3, z) == MCICraft_Machines.blockMegaMoleDrill.getBlock()) {
					drillX = x;
					drillZ = z;
				}
		assertEquals("the drill stands 8 blocks ahead", 8, Math.abs(drillX) + Math.abs(drillZ));
		// A mod's block with no drop list is taken as it is.
		Block noDrops = GameRegistry.registerBlock(new Block(Material.field_151576_e) {
			public ArrayList<ItemStack> getDrops(World w, int x, int y, int z, int meta, int fortune) {
				return null;
			}
		}.func_149711_c(1.0F), ItemBlock.class, "no_drops");
		// One cobble block beside the drill spot on layer 1 is swapped for the no-drops block.
		world.func_147449_b(drillX + 1, 1, drillZ, noDrops);

		int cobble = 0;
		int other = 0;
		// Polls every 20 ticks, for up to 400 rounds, adding up output slots 20 to 39 until they
		// hold 449 cobble. The area is 15 * 15 * 2 = 450 blocks, and one of them is the no-drops
		// block.
		for (int t = 0; t < 400 && cobble < 449; t++) {
			ticks(20);
			cobble = other = 0;
			for (int i = 20; i < 40; i++)
				if (mole.func_70301_a(i) != null && mole.func_70301_a(i).func_77973_b() == Item.func_150898_a(Blocks.field_150347_e))
					cobble += mole.func_70301_a(i).field_77994_a;
				else if (mole.func_70301_a(i) != null && mole.func_70301_a(i).func_77973_b() == Item.func_150898_a(noDrops))
					other += mole.func_70301_a(i).field_77994_a;
		}
		assertEquals("both layers of the 15 by 15 area, in the mole's slots", 449, cobble);
		assertEquals(1, other);
		boolean filled = false;
		// Then waits until every block of both layers in the area is stone.
		for (int t = 0; t < 400 && !filled; t++) {
			ticks(20);
			filled = true;
			for (int x = -7; x <= 7; x++)
				for (int z = -7; z <= 7; z++)
					for (int y = 1; y <= 2; y++)
						filled &= world.func_147439_a(drillX + x, y, drillZ + z) == Blocks.field_150348_b;
		}
		assertTrue("the shaft is filled with the filler", filled);
		// Eight blocks to the side of the drill, across its axis, the cobble is untouched.
		assertSame("beside it nothing was dug", Blocks.field_150347_e, world.func_147439_a(drillX + 8 * Integer.signum(drillZ), 1, drillZ + 8 * Integer.signum(drillX)));
	}
}
