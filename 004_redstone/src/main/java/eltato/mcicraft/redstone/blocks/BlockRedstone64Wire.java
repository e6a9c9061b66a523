/*
 * Makes a directional wire block for 64-bit values. The metadata holds one facing, and a
 * TileRedstone64Wire supplies a second direction through getDir. A value given to recieveR64Value
 * is accepted only from the side opposite the metadata facing, then passed to the tile's sendValue
 * along with its hop count. Rendering, the selection box and the collision box are all built from
 * the same pair of directions. OnHammerUse cycles the metadata from 0 to 5, while a plain
 * right-click cycles the tile's dir2 from 0 to 4, so each direction is set on its own.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.api.interfaces.IMCIRedstone64In;
import eltato.mcicraft.api.interfaces.IMCIRedstone64Out;
import eltato.mcicraft.api.interfaces.v3.IMCIHammer;
import eltato.mcicraft.api.interfaces.v3.IMCIOnHammerUse;
import eltato.mcicraft.api.v4.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone64;

public class BlockRedstone64Wire extends BlockBaseRedstone64 implements IMCIRedstone64In, IMCIRedstone64Out, IMCIOnHammerUse {

	/**
	 * Holds a single icon, loaded in func_149651_a and used for side 0 and for the band in
	 * doRender; it is static, so every instance shares it.
	 */
	public static IIcon[] textures = new IIcon[1];

	public BlockRedstone64Wire() {
		super(Material.field_151594_q);

		// This initial box spans the full width and runs from 0.25 to 0.45 in height;
		// func_149719_a replaces it for each position.
		func_149676_a(0.0F, 0.25F, 0.0F, 1.0F, 0.45F, 1.0F);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new TileRedstone64Wire();
	}

	@Override
	public void func_149651_a(IIconRegister iconRegister) {
		super.func_149651_a(iconRegister);

		textures[0] = iconRegister.func_94245_a("mcicraft:bluestone");

	}

	@Override
	public IIcon func_149691_a(int side, int meta) {
		// Only side 0 gets the bluestone icon; every other side uses the parent's icon.
		if (side == 0)
			return textures[0];

		return super.func_149691_a(side, meta);
	}

	/**
	 * Returns a facing index from 0 to 5. When field_70165_t and field_70161_v are both within 2
	 * of x and z, the height test alone can return 1 or 0; otherwise field_70177_z picks one of
	 * the four horizontal indices.
	 */
	public static int determineOrientation(World world, int x, int y, int z, EntityLivingBase player) {
		if (MathHelper.func_76135_e((float) player.field_70165_t - x) < 2.0F
				&& MathHelper.func_76135_e((float) player.field_70161_v - z) < 2.0F) {
			double eyeY = player.field_70163_u + 1.82D - player.field_70129_M;

			// Returns 1 when eyeY is more than 2 above y, and 0 when y is above eyeY; a value in
			// between falls through to the yaw test.
			if (eyeY - y > 2.0D)
				return 1;

			if (y - eyeY > 0.0D)
				return 0;
		}

		// The & 3 keeps the index in 0..3 even for negative angles. For example, 90 gives
		// floor(1.5) = 1, which returns 5, and -90 gives floor(-0.5) = -1, and -1 & 3 = 3, which
		// returns 4.
		final int i = MathHelper.func_76128_c((player.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
		return i == 0 ? 2 : i == 1 ? 5 : i == 2 ? 3 : i == 3 ? 4 : 0; // North,
																		// East,
																		// South,
																		// West
	}

	/**
	 * Maps each facing index to its opposite (0 and 1, 2 and 3, 4 and 5), so the stored metadata
	 * points away from the clicked face.
	 */
	public final static int[] op = { 1, 0, 3, 2, 5, 4 };

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer,
			ItemStack stack) {
	}

	@Override
	public int func_149660_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) {
		// Sides 1 to 5 override the incoming meta, while side 0 keeps it; that meta must be 0..5
		// to index op.
		int orientation = meta;
		if (side == 1)
			orientation = 1; // top
		if (side == 2)
			orientation = 2; // north
		if (side == 3)
			orientation = 3; // south
		if (side == 4)
			orientation = 4; // west
		if (side == 5)
			orientation = 5; // east

		// For example, clicking side 2 sets orientation 2, and op gives 3. Values from op are
		// already 0..5, so & 7 leaves them unchanged.
		return op[orientation] & 7;
	}

	public final static int[][] d2 = { { 2, 3, 4, 5 }, { 0, 1, 4, 5 }, { 0, 1, 2, 3 } };

	@Override
	public boolean doRender(RenderBase renderBase) {

		// colEnd marks the tile's second direction, bluestone marks the metadata facing, and stone
		// forms the arm bodies and the core.
		IIcon colEnd = renderBase.renderer
				.func_147787_a(MCICraft_Redstone.blockRedstoneColumn.getBlock(), 0, 0);
		IIcon bluestone = textures[0];
		IIcon stone = renderBase.renderer.func_147787_a(Blocks.field_150348_b, 1, 0);
		IIcon col = stone;

		int meta = renderBase.renderer.field_147845_a.func_72805_g(renderBase.x, renderBase.y, renderBase.z);
		// The same EnumFacing and FacingToForgeDir conversion appears in invalidR64Dir and in both
		// box methods, so the drawing, the boxes and the accepted input side all agree.
		ForgeDirection dir = MCIAPI.FacingToForgeDir(EnumFacing.func_82600_a(meta));

		TileEntity te = renderBase.renderer.field_147845_a
				.func_147438_o(renderBase.x, renderBase.y, renderBase.z);
		// dir2 stays UNKNOWN when no wire tile is present, and the second switch then draws
		// nothing.
		ForgeDirection dir2 = ForgeDirection.UNKNOWN;
		if (te instanceof TileRedstone64Wire) {
			dir2 = ((TileRedstone64Wire) te).getDir(meta, dir);
		}
		switch (dir) {
		case DOWN:
			this.renderConnectorDOWN(renderBase, col, bluestone, stone);
			this.renderConnectorBandDOWN(renderBase, bluestone);
			break;
		case UP:
			this.renderConnectorUP(renderBase, col, bluestone, stone);
			this.renderConnectorBandUP(renderBase, bluestone);
			break;
		case NORTH:
			this.renderConnectorNORTH(renderBase, col, bluestone, stone);
			this.renderConnectorBandNORTH(renderBase, bluestone);
			break;
		case SOUTH:
			this.renderConnectorSOUTH(renderBase, col, bluestone, stone);
			this.renderConnectorBandSOUTH(renderBase, bluestone);
			break;
		case WEST:
			this.renderConnectorWEST(renderBase, col, bluestone, stone);
			this.renderConnectorBandWEST(renderBase, bluestone);
			break;
		case EAST:
			this.renderConnectorEAST(renderBase, col, bluestone, stone);
			this.renderConnectorBandEAST(renderBase, bluestone);
			break;
		default:
			break;

		}
		switch (dir2) {
		case DOWN:
			this.renderConnectorDOWN(renderBase, col, colEnd, stone);
			this.renderConnectorBandDOWN(renderBase, colEnd);
			break;
		case UP:
			this.renderConnectorUP(renderBase, col, colEnd, stone);
			this.renderConnectorBandUP(renderBase, colEnd);
			break;
		case NORTH:
			this.renderConnectorNORTH(renderBase, col, colEnd, stone);
			this.renderConnectorBandNORTH(renderBase, colEnd);
			break;
		case SOUTH:
			this.renderConnectorSOUTH(renderBase, col, colEnd, stone);
			this.renderConnectorBandSOUTH(renderBase, colEnd);
			break;
		case WEST:
			this.renderConnectorWEST(renderBase, col, colEnd, stone);
			this.renderConnectorBandWEST(renderBase, colEnd);
			break;
		case EAST:
			this.renderConnectorEAST(renderBase, col, colEnd, stone);
			this.renderConnectorBandEAST(renderBase, colEnd);
			break;
		default:
			break;

		}

		// The core is drawn last. Its upper bound is the float 0.45 widened to double, which
		// matches the 0.45f used in bounds.
		renderBase.renderer.func_147782_a(0.25D, 0.25D, 0.25D, 0.75D, 0.44999998807907104D, 0.75D);
		renderBase.renderBlock(renderBase.x, renderBase.y, renderBase.z, Blocks.field_150348_b, 0, false);

		return false;
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX,
			float hitY, float hitZ) {

		// With no player, stack is null, and both item checks then pass through.
		ItemStack stack = (player != null) ? player.func_71045_bC() : null;
		// A wire or junction item, or a hammer, in hand returns false without changing dir2.
		if (MCICraft_Redstone.isR64WireorJunction(stack)) {
			return false;

		}
		if (stack != null && (stack.func_77973_b() instanceof IMCIHammer)) {
			return false;
		}

		TileEntity te = world.func_147438_o(x, y, z);

		if (te instanceof TileRedstone64Wire) {
			((TileRedstone64Wire) te).dir2 = (byte) (((TileRedstone64Wire) te).dir2 + 1);
			// dir2 cycles 0, 1, 2, 3, 4, then back to 0.
			if (((TileRedstone64Wire) te).dir2 > 4)
				((TileRedstone64Wire) te).dir2 = 0;
			((TileRedstone64Wire) te).func_70296_d();
			world.func_147471_g(x, y, z);

		}
		// Returns true even when no wire tile is found.
		return true;
	}

	/**
	 * Returns true unless dir is the opposite of the metadata facing. For example, if the facing
	 * converts to NORTH, only SOUTH is accepted.
	 */
	public boolean invalidR64Dir(int meta, ForgeDirection dir) {
		return ForgeDirection.getOrientation(ForgeDirection.OPPOSITES[MCIAPI
				.FacingToForgeDir(EnumFacing.func_82600_a(meta)).ordinal()]) != dir;
	}

	@Override
	public void recieveR64Value(World world, int x, int y, int z, long value, ForgeDirection dir, byte hop) {
		if (invalidR64Dir(world.func_72805_g(x, y, z), dir))
			return;

		TileEntity te = world.func_147438_o(x, y, z);
		// A value reaching a block without a wire tile is dropped. The hop count is forwarded
		// unchanged, so sendValue handles any limit.
		if (te != null && te instanceof TileRedstone64Wire) {
			((TileRedstone64Wire) te).sendValue(value, hop);
			return;
		}
	}

	/**
	 * One arm box per ForgeDirection ordinal (DOWN, UP, NORTH, SOUTH, WEST, EAST), each reaching
	 * from the 0.25 to 0.45 core to that face. UNKNOWN has ordinal 6 and no row.
	 */
	public final static float[][] bounds = { { 0.25f, 0f, 0.25f, 0.75f, 0.25f, 0.75f },
			{ 0.25f, 0.45f, 0.25f, 0.75f, 1f, 0.75f }, { 0.25f, 0.25f, 0f, 0.75f, 0.45f, 0.25f },
			{ 0.25f, 0.25f, 0.75f, 0.75f, 0.45f, 1f }, { 0f, 0.25f, 0.25f, 0.25f, 0.45f, 0.75f },
			{ 0.75f, 0.25f, 0.25f, 1f, 0.45f, 0.75f } };

	/**
	 * Does the same tile lookup as doRender, but takes IBlockAccess so the bounds code can use it.
	 */
	public ForgeDirection getDir2(IBlockAccess world, int x, int y, int z, int meta, ForgeDirection dir) {
		TileEntity te = world.func_147438_o(x, y, z);
		if (te instanceof TileRedstone64Wire) {
			return ((TileRedstone64Wire) te).getDir(meta, dir);
		}
		return ForgeDirection.UNKNOWN;
	}

	@Override
	public void func_149719_a(IBlockAccess world, int x, int y, int z) {

		final int meta = world.func_72805_g(x, y, z);
		final ForgeDirection dir = MCIAPI.FacingToForgeDir(EnumFacing.func_82600_a(meta));
		final ForgeDirection dir2 = getDir2(world, x, y, z, meta, dir);
		// Both directions must be known, because UNKNOWN would index past the six rows; otherwise
		// the box is the full block.
		if (dir != ForgeDirection.UNKNOWN && dir2 != ForgeDirection.UNKNOWN) {

			// Takes the union of the two arms. For example, NORTH {0.25,0.25,0,0.75,0.45,0.25}
			// with EAST {0.75,0.25,0.25,1,0.45,0.75} gives {0.25,0.25,0,1,0.45,0.75}.
			func_149676_a(
					Math.min(bounds[dir.ordinal()][0], bounds[dir2.ordinal()][0]),
					Math.min(bounds[dir.ordinal()][1], bounds[dir2.ordinal()][1]),
					Math.min(bounds[dir.ordinal()][2], bounds[dir2.ordinal()][2]),
					Math.max(bounds[dir.ordinal()][3], bounds[dir2.ordinal()][3]),
					Math.max(bounds[dir.ordinal()][4], bounds[dir2.ordinal()][4]),
					Math.max(bounds[dir.ordinal()][5], bounds[dir2.ordinal()][5]));
		} else
			func_149676_a(0f, 0f, 0f, 1f, 1f, 1f);
	}

	@Override
	public AxisAlignedBB func_149633_g(World world, int x, int y, int z) {
		final int meta = world.func_72805_g(x, y, z);
		final ForgeDirection dir = MCIAPI.FacingToForgeDir(EnumFacing.func_82600_a(meta));
		final ForgeDirection dir2 = getDir2(world, x, y, z, meta, dir);
		if (dir != ForgeDirection.UNKNOWN && dir2 != ForgeDirection.UNKNOWN) {

			// Builds the same union as func_149719_a, shifted by x, y and z into world
			// coordinates.
			return AxisAlignedBB.func_72330_a(
					Math.min(bounds[dir.ordinal()][0], bounds[dir2.ordinal()][0]) + x,
					Math.min(bounds[dir.ordinal()][1], bounds[dir2.ordinal()][1]) + y,
					Math.min(bounds[dir.ordinal()][2], bounds[dir2.ordinal()][2]) + z,
					Math.max(bounds[dir.ordinal()][3], bounds[dir2.ordinal()][3]) + x,
					Math.max(bounds[dir.ordinal()][4], bounds[dir2.ordinal()][4]) + y,
					Math.max(bounds[dir.ordinal()][5], bounds[dir2.ordinal()][5]) + z);
		} else
			return AxisAlignedBB.func_72330_a(x + 0.0d, y + 0.0d, z + 0.0d,
					x + 1.0d, y + 1.0d, z + 1.0d);
	}

	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
		// Collision reuses the selection box, so the two always match.
		return this.func_149633_g(world, x, y, z);
	}

	@Override
	public int func_149645_b() {
		return MCICraft.IDModelRedstone;
	}

	@Override
	public boolean OnHammerUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side,
			float hitX, float hitY, float hitZ) {

		// Cycles the metadata 0 to 5 and back to 0, which changes only the first direction and
		// leaves the tile's dir2 alone.
		int meta = world.func_72805_g(x, y, z) + 1;
		if (meta > 5)
			meta = 0;
		world.func_72921_c(x, y, z, meta, 3);
		// Returns the negation of world.field_72995_K.
		return !(world.field_72995_K);
	}

}
