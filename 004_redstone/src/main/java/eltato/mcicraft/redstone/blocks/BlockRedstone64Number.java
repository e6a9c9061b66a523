/*
 * Block for a 64-bit number source. A TileRedstone64Number holds a value set through GUI id 5 and
 * long packets, and each rising edge of a redstone input sends that value out once. Metadata bits
 * 0-1 are the facing and bit 2 is the last seen input state. The input is checked on
 * Direction.field_71580_e of getDirection(md), and the value leaves towards
 * Direction.field_71580_e of the facing.
 */
package eltato.mcicraft.redstone.blocks;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.api.interfaces.IMCIRedstone64Out;
import eltato.mcicraft.api.v4.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler64;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone64;

public class BlockRedstone64Number extends BlockBaseAdvRedstone implements IRenderInterface,IMCIRedstone64Out, IMCIPacketHandler64{
	
	public BlockRedstone64Number() {
		super(Material.field_151594_q);
	}
	
	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileRedstone64Number();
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
	public boolean mci_shouldSideBeRendered(int side){
		return true;
	}
	
	
	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side)
    {
    	// Gives off no redstone power on any side; redstone is only read, through checkPower.
    	return 0;
    }
	
	@Override
	public void checkPower(World world,int xCoord, int yCoord, int zCoord){
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		int side = getDirection(md);
		boolean powered = hasInput(world, xCoord, yCoord, zCoord,  Direction.field_71580_e[side]);
		// Returns when the input matches bit 2, so only a change rewrites the metadata.
		if (powered==((md&4)>0)) return;
		world.func_72921_c(xCoord, yCoord, zCoord,(md&3)+(powered?4:0), 1);
		// A falling edge only clears bit 2; for example, facing 2 becoming unpowered leaves md=2.
		if (!powered) return;
		TileEntity te = world.func_147438_o(xCoord,yCoord,zCoord);
		if (te == null || !(te instanceof TileRedstone64Number)) return;
		// The tile's current value() is sent once per rising edge, and keeping the input on sends
		// nothing more.
		MCIAPI.sendR64toBlock(world, te, MCIAPI.DirToForgeDir(Direction.field_71580_e[md&3]), ((TileRedstone64Number)te).value());
	}
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z,
			EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		if (!world.field_72995_K) {
			FMLNetworkHandler
					.openGui(player, MCICraft_Redstone.instance, 5, world, x, y, z);
		}
		return true;
	}

	@Override
	public boolean doRender(RenderBase renderBase) {
		int md = renderBase.renderer.field_147845_a.func_72805_g(renderBase.x, renderBase.y, renderBase.z);
		// Only the facing connector is drawn.
		BlockBaseRedstone64.renderR64Connector(renderBase, md&3,true);
		return true;
	}

	@Override
	public void HandlePacket(EntityPlayer player, int x, int y, int z,
			long value, byte extra) {
		TileEntity te = player.field_70170_p.func_147438_o(x, y, z);
		if (te != null && te instanceof TileRedstone64Number) {
			((TileRedstone64Number) te).HandlePacket(value);
		}
		
	}
	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z,
			int side) {
		int md = world.func_72805_g(x, y, z);
		// Side -1 is rejected outright; otherwise only the one side equal to getDirection of the
		// facing mapped through Direction.field_71580_e connects.
		return side!=-1 && side==getDirection(Direction.field_71580_e[md&3]);
	}
}
