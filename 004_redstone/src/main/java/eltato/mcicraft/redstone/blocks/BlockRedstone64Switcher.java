/*
 * Block that relays 64-bit values arriving on one side to one of two outputs, chosen by a redstone
 * signal. Metadata bits 0-1 are the facing and bit 2 is the redstone state. checkPower only
 * updates that bit, and recieveR64Value reads it for every value. Switching therefore takes effect
 * on the next value, without any tile entity.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.material.Material;
import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.api.interfaces.IMCIRedstone64In;
import eltato.mcicraft.api.interfaces.IMCIRedstone64Out;
import eltato.mcicraft.api.v4.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone64;

public class BlockRedstone64Switcher extends BlockBaseRedstone implements IRenderInterface,IMCIRedstone64Out,IMCIRedstone64In{
	
	public BlockRedstone64Switcher() {
		super(Material.field_151594_q);
		subRenderID = -1;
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
    	// Gives off no redstone power on any side.
    	return 0;
    }
	
	@Override
	public void checkPower(World world,int xCoord, int yCoord, int zCoord){
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		// The control signal is read on the side that Direction.field_71578_g gives for the
		// facing.
		boolean powered = hasInput(world, xCoord, yCoord, zCoord,  Direction.field_71578_g[md&3]);
		if (powered==((md&4)>0)) return;
		// Only bit 2 changes with the input; for example, facing 2 becoming powered gives 6, and
		// dropping back gives 2.
		world.func_72921_c(xCoord, yCoord, zCoord,(md&3)+(powered?4:0), 3);
	}
	
	
	@Override
	public boolean doRender(RenderBase renderBase) {
		int md = renderBase.renderer.field_147845_a.func_72805_g(renderBase.x, renderBase.y,renderBase.z);
		// The drawn output connector follows bit 2: at the facing when clear, and at
		// Direction.field_71577_f of the facing when set. The input connector is always drawn with
		// the false flag.
		if ((md &4)==0){
			BlockBaseRedstone64.renderR64Connector(renderBase, md&3,true);
		} else {
			BlockBaseRedstone64.renderR64Connector(renderBase, Direction.field_71577_f[md&3],true);
		}
		BlockBaseRedstone64.renderR64Connector(renderBase, Direction.field_71580_e[md&3],false);
		
		return true;
	}
	
	@Override
	public void recieveR64Value(World world, int x, int y, int z, long value,ForgeDirection dir,byte hop) {
		int md = world.func_72805_g(x, y, z);
		// A value from any side other than Direction.field_71580_e of the facing is dropped.
		if (MCIAPI.DirToForgeDir(Direction.field_71580_e[md&3])!=dir) return;
		ForgeDirection d;
		// Bit 2 clear sends the value towards Direction.field_71580_e of the facing, and bit 2 set
		// sends it towards Direction.field_71578_g.
		if ((md &4)==0){
			d = MCIAPI.DirToForgeDir(Direction.field_71580_e[md&3]);
		} else {
			d = MCIAPI.DirToForgeDir(Direction.field_71578_g[md&3]);	
		}
		// The value goes to the neighbour offset by d, with d as the direction and the hop count
		// passed on unchanged.
		MCIAPI.sendR64toBlock(world, x+d.offsetX, y+d.offsetY, z+d.offsetZ, value, d,hop);
		
	}
	
	
}
