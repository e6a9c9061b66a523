/*
 * Base for directional redstone gates that keep their state in block metadata. Bits 0 and 1 hold
 * the direction, bit 2 (value 4) holds the output power, and bit 3 (value 8) swaps the two
 * direction tables used for the left input. checkPower compares the stored power bit with
 * checkGatePower. On a change it rewrites the metadata and passes the change on through
 * MCICraft_Redstone.NotifyIRedstoneUpdate. SendUpdate gives that call a decremented pass count
 * through the leftcount field.
 */
package eltato.mcicraft.redstone.base.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.Direction;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.interfaces.IRedstoneUpdate;

public class BlockBaseRedstoneGate extends BlockBaseRedstone implements IRenderInterface, IRedstoneUpdate
{
	
	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord,int yCoord,int zCoord,int side)
	{
		int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
		// Outputs only toward the side func_149895_l gives for this metadata: 15 there when bit 4
		// is set, otherwise 0.
		if (side != this.func_149895_l(md)) return 0;
		if ((md & 4) != 0 ){ return 15;}
		else {return 0;}
	}

	public boolean checkGatePower(World world, int xCoord, int yCoord, int zCoord,int side,int leftside)
	{
		return false;
	}
	
	public int getLeftOpposite(int md)
	{
		// With bit 8 clear this reads Direction.field_71578_g for the direction; with it set,
		// field_71580_e. getNotLeftOpposite swaps the two tables.
		if ((md&8)==0) return Direction.field_71578_g[md&3];
		return Direction.field_71580_e[md&3];
	}

	public int getNotLeftOpposite(int md)
	{
		if ((md&8)!=0) return Direction.field_71578_g[md&3];
		return Direction.field_71580_e[md&3];
	}
	
	public boolean getLeftOppositeConnectRedstone(IBlockAccess blockAccess,int x,int y,int z,int side)
	{
		int md = blockAccess.func_72805_g(x, y, z);
		// True for any side except -1 and the side getNotLeftOpposite returns.
		return ((side!=-1) && (side!=this.getNotLeftOpposite(md)));

	}
	
	
	@Override
	public void checkPower(World world,int xCoord,int yCoord,int zCoord)
	{
		int md= world.func_72805_g(xCoord, yCoord, zCoord);
		boolean power = (md & 4)!=0;
		boolean currpower = this.checkGatePower(world, xCoord, yCoord, zCoord,func_149895_l(md),getLeftOpposite(md));

		if (currpower!=power)
		{
			// md & 11 keeps bits 0, 1 and 3 and drops only the power bit. For example, md 13
			// (8|4|1) becomes 9 when power turns off, and 9 becomes 13 when it turns on.
			int dir=md&11;
			this.setBlockMetadata(world, xCoord, yCoord, zCoord, currpower? (4|dir):dir);
			// Passes leftcount as the pass budget when it is 0 or more, otherwise
			// MCICraft_Redstone.maxRedstonePasses.
			MCICraft_Redstone.NotifyIRedstoneUpdate(world, xCoord, yCoord, zCoord, currpower, Direction.field_71580_e[dir&3], this,(leftcount>=0?leftcount : MCICraft_Redstone.maxRedstonePasses));
		}
		// Reset after every check, so only a checkPower called straight from SendUpdate sees a
		// decremented count. leftcount is a field of the block object, shared by every position
		// that uses it.
		leftcount=MCICraft_Redstone.maxRedstonePasses;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {
		if (side==0) {
			// Tests bit 0 only, unlike the meta == 1 test in the other base blocks, so meta 5 also
			// picks the first icon.
			if ((meta&1)>0) return Blocks.field_150429_aA.func_149733_h(side);
			return Blocks.field_150437_az.func_149733_h(side); 
		}
		return super.func_149691_a(side, meta);
	}	
	
	@Override
    public void func_149726_b(World world, int x, int y, int z)
    {
		SafeCheckPower(world,x,y,z);
	}	
	
	@Override
    public void func_149695_a(World world, int x, int y, int z, Block block2)
    {
		SafeCheckPower_Neighbor(world,x,y,z);
    }
	
	public boolean mci_shouldSideBeRendered(int side)
	{
		// Returns false only for side 1; every other side gives true whatever the bounds fields
		// hold.
		if (side==0 && field_149760_C>0) return true;
		if (side==1) return false;
		if (side==2 && field_149754_D>0) return true;
		if (side==3 && field_149757_G<1) return true;
		if (side==4 && field_149759_B>0) return true;
		if (side==5 && field_149755_E<1) return true;
		return true;
	}

	@Override
	public int func_149645_b()
	{
		return MCICraft.IDModelRedstone;
	}
	
	public boolean doRender(RenderBase renderer) {
		return true;
	}

	@Override
	public int subRenderID() {
		return 1;
	}
	
	public int leftcount=-1;
	
	@Override
	public void SendUpdate(World world,int x,int y,int z,int value, int facing, int left)
	{
		// Stores one less than the received count before checkPower reads it.
		leftcount=--left;
		checkPower(world,x,y,z);
	}		

}
