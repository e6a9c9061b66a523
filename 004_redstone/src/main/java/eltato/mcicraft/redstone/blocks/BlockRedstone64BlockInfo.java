/*
 * Block that pairs a TileRedstone64BlockInfo tile with a 64-bit output connector and the GUI with
 * id 3. The GUI's short packet sets the tile's sid, and its coordinate packet points the tile at a
 * new location. Neighbour changes and new locations both end in the tile's resetTile.
 */
package eltato.mcicraft.redstone.blocks;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.api.interfaces.IMCIRedstone64Out;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler_XYZ;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone64;

public class BlockRedstone64BlockInfo extends BlockBaseRedstone64 implements IRenderInterface, IMCIPacketHandler, IMCIRedstone64Out, IMCIPacketHandler_XYZ
{
	public BlockRedstone64BlockInfo() {
		super(Material.field_151594_q);
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileRedstone64BlockInfo();
	}
	
	@Override
	public void func_149695_a(World world, int x, int y, int z, Block neighborBlock) {
		// The base class handles the neighbour update first, then resetTile runs on every
		// neighbour change.
		super.func_149695_a(world, x, y, z, neighborBlock);
		TileEntity tile = world.func_147438_o(x, y, z);
		if (tile != null && tile instanceof TileRedstone64BlockInfo) {
			((TileRedstone64BlockInfo)tile).resetTile();
		}
	}
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
		if(!world.field_72995_K)
       		FMLNetworkHandler.openGui(player, MCICraft_Redstone.instance, 3, world, x, y, z);
		return true;
    }

	public void HandlePacket(EntityPlayer player, int x, int y, int z, short Value, byte extra) {
		TileEntity te = player.field_70170_p.func_147438_o(x, y, z);
		if (te != null && te instanceof TileRedstone64BlockInfo) {
			((TileRedstone64BlockInfo)te).sid = Value;
			((TileRedstone64BlockInfo)te).func_70296_d();
		}
	}

	@Override
	public boolean doRender(RenderBase renderBase) {
		int md = renderBase.renderer.field_147845_a.func_72805_g(renderBase.x, renderBase.y, renderBase.z);
		// Only one connector is drawn, on the facing side md & 3.
		BlockBaseRedstone64.renderR64Connector(renderBase, md & 3, true);
		return true;
	}

	@Override
	public void HandlePacket_XYZ(EntityPlayer player, int x, int y, int z, int tx, int ty, int tz, byte extra) {
		TileEntity te = player.field_70170_p.func_147438_o(x, y, z);
		if (te != null && te instanceof TileRedstone64BlockInfo) {
			// Choosing the location the tile already holds returns early and keeps the current
			// sid. A new location clears sid to 0 before resetTile and func_70296_d run.
			if (((TileRedstone64BlockInfo)te).bPos.isSame(tx, ty, tz)) 
				return;
			((TileRedstone64BlockInfo)te).setLocation(tx, ty, tz);
			((TileRedstone64BlockInfo)te).sid = 0;
			((TileRedstone64BlockInfo)te).resetTile();
			((TileRedstone64BlockInfo)te).func_70296_d();
		}
	}
}
