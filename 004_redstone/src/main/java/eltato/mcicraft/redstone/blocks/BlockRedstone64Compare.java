/*
 * Block that passes 64-bit values arriving on its facing side to a TileRedstone64Compare tile. One
 * bit of md appears as redstone on a single side. The GUI with id 2 sends short and long packets
 * straight to the tile's HandlePacket and HandlePacket64. The low two bits of md hold the facing,
 * and bits 4 and 8 form a two-bit field, of which getPower reads only bit 4.
 */
package eltato.mcicraft.redstone.blocks;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.api.interfaces.IMCIRedstone64In;
import eltato.mcicraft.api.v4.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler64;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone64;

public class BlockRedstone64Compare extends BlockBaseAdvRedstone implements IRenderInterface, IMCIRedstone64In, IMCIPacketHandler64, IMCIPacketHandler
{
	/**
	 * Unlike the other blocks here, the caller supplies the material.
	 */
	public BlockRedstone64Compare(Material mat) {
		super(mat);
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileRedstone64Compare();
	}

	@Override
	public void recieveR64Value(World world, int x, int y, int z, long value, ForgeDirection dir, byte hop) {
		// Only values whose dir equals the facing from md & 3 are accepted; the rest are ignored.
		if (MCIAPI.DirToForgeDir(world.func_72805_g(x, y, z) & 3) != dir) return;

		TileEntity te = world.func_147438_o(x, y, z);
		if (te != null && te instanceof TileRedstone64Compare) {
			((TileRedstone64Compare)te).sendValue(value, hop);
		}
	}

	@Override
	public int subRenderID() {
		return 1;
	}

	@Override
	public int func_149645_b() {
		return MCICraft.IDModelRedstone;
	}

	@Override
	public boolean mci_shouldSideBeRendered(int side) {
		return true;
	}

	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side) {
		int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
		int data = (md & 0xC) >> 2;
		// Gives BoolToPower of bit 4 on one side and 0 elsewhere. For md 5, data is 1, so that
		// side gets full BoolToPower(true).
		return side == net.minecraft.util.Direction.field_71580_e[getDirection(md & 3)] ? BoolToPower((data & 1) > 0) : 0;
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		if(!world.field_72995_K)
			FMLNetworkHandler.openGui(player, MCICraft_Redstone.instance, 2, world, x, y, z);
		return true;
	}

	@Override
	public void HandlePacket(EntityPlayer player, int x, int y, int z, long value, byte extra) {
		TileEntity te = player.field_70170_p.func_147438_o(x, y, z);
		if (te != null && te instanceof TileRedstone64Compare) {
			((TileRedstone64Compare)te).HandlePacket64(value, extra);
		}
	}

	@Override
	public void HandlePacket(EntityPlayer player, int x, int y, int z, short Value, byte extra) {
		TileEntity te = player.field_70170_p.func_147438_o(x, y, z);
		if (te != null && te instanceof TileRedstone64Compare) {
			((TileRedstone64Compare)te).HandlePacket(Value);
		}
	}

	@Override
	public boolean doRender(RenderBase renderBase) {
		int md = renderBase.renderer.field_147845_a.func_72805_g(renderBase.x, renderBase.y, renderBase.z);
		// The second connector is drawn only when MCIAPI.isR64In reports true for the facing; the
		// facing connector is always drawn.
		if (MCIAPI.isR64In(renderBase.renderer.field_147845_a, renderBase.x, renderBase.y, renderBase.z, md & 3))
			BlockBaseRedstone64.renderR64Connector(renderBase, Direction.field_71580_e[md & 3], true);
		BlockBaseRedstone64.renderR64Connector(renderBase, md & 3);
		return true;
	}
	
	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z,
			int side) {
		int md = world.func_72805_g(x, y, z);
		// Side -1 is refused, and only the single side from getDirection(field_71580_e[md & 3])
		// can link.
		return side != -1 && (side == getDirection(net.minecraft.util.Direction.field_71580_e[md & 3]));
	}
}
