/*
 * Block with a TileRedstoneInventoryCounter that gives full-strength redstone on one side while
 * the tile's count is above zero and its r64send flag is off. That side comes from the low two
 * metadata bits. When an R64 input sits opposite that side, rendering adds a connector drawn by
 * BlockBaseRedstone64.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.api.v4.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone64;

public class BlockRedstoneInventoryCounter extends BlockBaseAdvRedstone
{

	public BlockRedstoneInventoryCounter()
	{
		super(Material.field_151594_q);

		this.subRenderID = -1;
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata)
	{
		return new TileRedstoneInventoryCounter();
	}

	@Override
	public int func_149748_c(IBlockAccess world, int x, int y, int z, int side)
	{
		// Both power callbacks return the same value because this one delegates to the other.
		return this.func_149709_b(world, x, y, z, side);
	}

	@Override
	public int func_149709_b(IBlockAccess world, int x, int y, int z, int side)
	{
		// side is mapped through Direction.field_71579_d before it is compared with the metadata
		// direction.
		int dir = Direction.field_71579_d[side];
		int md = world.func_72805_g(x, y, z) & 0x3;
		TileEntity tile = world.func_147438_o(x, y, z);
		if (tile == null) { return 0; }
		if (dir == md)
		{
			// Gives 15 or 0, never an in-between level. A count of 0 or a set r64send turns it
			// off.
			return (((TileRedstoneInventoryCounter) tile).count > 0) && (!((TileRedstoneInventoryCounter) tile).r64send) ? 15 : 0;
		}
		return 0;
	}

	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side)
	{
		int md = world.func_72805_g(x, y, z) & 0x3;
		// Compares side with md & 3 directly, without the field_71579_d mapping used for power.
		return side == md;
	}

	@Override
	public int func_149645_b()
	{
		return MCICraft.IDModelRedstone;
	}

	@Override
	public int subRenderID()
	{

		return 1;
	}

	@Override
	public boolean doRender(RenderBase renderBase)
	{
		int md = renderBase.renderer.field_147845_a.func_72805_g(renderBase.x, renderBase.y, renderBase.z);

		// The R64 check looks at the side opposite the output direction.
		if (MCIAPI.isR64In(renderBase.renderer.field_147845_a, renderBase.x, renderBase.y, renderBase.z,
				Direction.field_71580_e[(md & 0x3)]))
		{
			BlockBaseRedstone64.renderR64Connector(renderBase, md, true);
		}

		// Returns true whether or not a connector was drawn.
		return true;
	}

}
