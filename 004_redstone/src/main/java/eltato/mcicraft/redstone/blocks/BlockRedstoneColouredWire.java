/*
 * Coloured wire block whose metadata is its power. On placement and on each neighbour change it
 * recomputes power from its four horizontal neighbours, writes it only when it differs and then
 * notifies its neighbours, so joined wires of the same colour recompute in turn. Power taken from
 * a same-colour wire drops by one per block, so a line fades out, while wires of other colours add
 * nothing.
 */
package eltato.mcicraft.redstone.blocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.redstone.MCICraft_Redstone;

/**
 * Redstone dust of one colour; the metadata is its power. It takes power from the blocks beside it
 * and from wires of its own colour (one less than theirs); wires of other colours are not joined.
 */
public class BlockRedstoneColouredWire extends Block {

	/** The dye colours, indexed like MCICraft_Redstone.ColouredWireName. */
	public static int[] WireColorR = {30, 179, 59, 81, 37, 123, 40, 171, 67, 216, 65, 222, 102, 195, 235, 240};
	public static int[] WireColorG = {27, 49, 81, 48, 49, 47, 118, 171, 67, 129, 205, 207, 137, 84, 136, 240};
	public static int[] WireColorB = {27, 44, 26, 26, 146, 190, 151, 171, 67, 152, 52, 42, 211, 205, 68, 240};

	/**
	 * Index into the colour tables; func_149692_a returns it in place of the metadata, so the drop
	 * carries the colour rather than the power.
	 */
	public final int colour;

	public BlockRedstoneColouredWire(int colour) {
		super(Material.field_151594_q);
		this.colour = colour;
		// The bounds cover the whole footprint but only 1/16 of the height, a flat layer.
		func_149676_a(0f, 0f, 0f, 1f, 0.0625f, 1f);
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean func_149686_d() {
		return false;
	}

	@Override
	public boolean func_149742_c(World world, int x, int y, int z) {
		// Placement needs the block below to pass World.func_147466_a; the same test in
		// func_149718_j decides whether the wire may stay.
		return World.func_147466_a(world, x, y - 1, z) && super.func_149742_c(world, x, y, z);
	}

	@Override
	public boolean func_149718_j(World world, int x, int y, int z) {
		return World.func_147466_a(world, x, y - 1, z);
	}

	@Override
	public boolean func_149744_f() {
		return true;
	}

	@Override
	public int func_149709_b(IBlockAccess blockAccess, int x, int y, int z, int side) {
		// Side 0 gets no power; every other side gets the metadata, the wire's current power.
		return side == 0 ? 0 : blockAccess.func_72805_g(x, y, z);
	}

	@Override
	public void func_149726_b(World world, int x, int y, int z) {
		updatePower(world, x, y, z);
	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block block) {
		// Power is recomputed only when the wire stays; a dropped wire has nothing left to update.
		if (!MCICraft.dropIfCantStay(world, x, y, z, this)) updatePower(world, x, y, z);
	}

	public void updatePower(World world, int x, int y, int z) {
		// Nothing changes while world.field_72995_K is set.
		if (world.field_72995_K) return;
		int power = 0;
		// Only the four neighbours at the same y are read, through the Direction offset tables;
		// wires above or below are not joined.
		for (int k = 0; k < 4; k++) {
			int nx = x + Direction.field_71583_a[k], nz = z + Direction.field_71581_b[k];
			Block b = world.func_147439_a(nx, y, nz);
			if (b == this) {
				// A same-colour neighbour at 5 gives 4; one at 0 gives -1, which the max against 0
				// ignores.
				power = Math.max(power, world.func_72805_g(nx, y, nz) - 1);
			} else if (!(b instanceof BlockRedstoneColouredWire)) {
				// Other blocks are asked for their power toward this wire; a wire of another
				// colour falls through both branches and adds nothing.
				power = Math.max(power, world.func_72878_l(nx, y, nz, Direction.field_71582_c[k]));
			}
		}
		// Writing and notifying only on change ends the chain: two same-colour wires cannot lift
		// each other, since each reads the other minus one.
		if (power != world.func_72805_g(x, y, z)) {
			world.func_72921_c(x, y, z, power, 2);
			world.func_147459_d(x, y, z, this);
		}
	}

	@Override
	public Item func_149650_a(int meta, Random random, int fortune) {
		return MCICraft_Redstone.itemRedstoneColouredDust.getItem();
	}

	@Override
	public int func_149692_a(int meta) {
		return colour;
	}
}
