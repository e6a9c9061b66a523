/*
 * Base for a thin floor-mounted redstone block whose power queries and power checks are left for
 * subclasses to fill in. The neighbor-change hook and func_149726_b call SafeCheckPower_Neighbor
 * or SafeCheckPower. Both skip when world.field_72995_K is set and otherwise call scheduleUpdate.
 * func_149674_a runs checkPower after its super call. Side power queries go through func_149709_b,
 * which sends each side either to getFacingPower or to getPower with a mapped direction; here both
 * return 0.
 */
package eltato.mcicraft.redstone.base.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.util.Direction;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.api.interfaces.v4.IMCIDroppable;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.BlockContainerBaseDirection;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IRenderInterface;

public class BlockBaseAdvRedstone extends BlockContainerBaseDirection implements IRenderInterface, IMCIDroppable
{
    public int subRenderID = -1;	

	public BlockBaseAdvRedstone(Material mat) {
		super(mat);
		// The six values span the whole block in x and z but only 0 to 0.125 in y, a slab one
		// eighth high.
		func_149676_a(0f, 0f, 0f, 1f, 0.125f, 1f);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {  
        
		// Side 0 takes its icon from one of two vanilla blocks, chosen by meta being exactly 1.
		// Side 1 uses this block's own field_149761_L. Sides 2 to 5 all use the side-1 icon of
		// Blocks.field_150334_T.
		if (side==0) {
			if (meta==1) return Blocks.field_150429_aA.func_149733_h(side);
			return Blocks.field_150437_az.func_149733_h(side); 
		}
        if (side==1) return field_149761_L;
        return Blocks.field_150334_T.func_149733_h(1);
	}
	
    /**
     * Lets the block know when one of its neighbor changes. Doesn't know which neighbor changed (coordinates passed are
     * their own) Args: x, y, z, neighbor block
     */
    @Override
    public void func_149695_a(World world, int xCoord, int yCoord, int zCoord, Block Block2)
    {		
    	// Runs MCICraft.dropIfCantStay first, then queues the power recheck.
    	MCICraft.dropIfCantStay(world, xCoord, yCoord,zCoord ,this);
		SafeCheckPower_Neighbor(world, xCoord, yCoord, zCoord);
    }
    
    
    @Override
    public boolean func_149742_c(World world, int xCoord, int yCoord, int zCoord)
    {
        // False whenever World.func_147466_a fails for the block directly below (y - 1); only when
        // it passes is the superclass consulted.
        return (!World.func_147466_a(world,xCoord, yCoord - 1, zCoord))?false:super.func_149742_c(world, xCoord, yCoord, zCoord);
    }
    
    @Override
    public boolean func_149718_j(World world,int xCoord, int yCoord, int zCoord)
    {
        // Same test on the block below as func_149742_c, then the superclass check.
        return (!World.func_147466_a(world,xCoord, yCoord - 1, zCoord))?false:super.func_149718_j(world, xCoord, yCoord, zCoord);
    }
    
  //////////////////////////////////////////  
    //Control Stuff
    
	@Override
	public boolean func_149744_f()
	{
		return true;
    }	

	@Override
	public boolean func_149686_d()
    {
		return false;
    }
	
	@Override
	public int func_149645_b()
	{
		return MCICraft.IDModelAdvRedstoneBlock;
	}


	public boolean mci_shouldSideBeRendered(int side)
	{
		return true;
	}
	

	@Override
    public boolean func_149646_a(IBlockAccess blockAccess, int x, int y, int z, int side)
    {
		// False for sides 0 and 1, true for the four horizontal sides 2 to 5.
		return !(side==0 || side==1);
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}
	
	public static int BoolToPower(boolean value)
	{
		// Maps true to full strength 15 and false to 0.
		return value? 15:0;
	}

	@Override
    public int func_149748_c(IBlockAccess blockAccess, int x, int y, int z, int side)
    {
		// Returns exactly what func_149709_b gives for the same side, so both power queries always
		// agree.
		return func_149709_b(blockAccess, x, y, z, side);
	}
	
	public int getPower(IBlockAccess blockAccess, int xCoord,int yCoord,int zCoord,int side)
	{
		return 0;
	}
	
	public int getFacingPower(IBlockAccess blockAccess, int xCoord,int yCoord,int zCoord,int facing)
	{
		return 0;
	}
	
    public int func_149709_b(IBlockAccess blockAccess, int x, int y, int z, int side)
    {
    	// Direction.field_71579_d maps the side index to a direction. An entry of -1 sends the raw
    	// side to getFacingPower; any other entry sends the mapped direction to getPower.
    	int dir = Direction.field_71579_d[side];
    	if (dir==-1)
    	{
    		return getFacingPower(blockAccess,x,y,z,side);
    	}
    	else
    	{
    		return getPower(blockAccess, x, y, z, dir);
    	}
    }
	
	@Override
    public void func_149726_b(World world, int x, int y, int z)
    {
		SafeCheckPower(world, x, y, z);
	}	
	
    public void SafeCheckPower(World world,int x,int y,int z)
    {
    	// Returns without scheduling when world.field_72995_K is set; SafeCheckPower_Neighbor has
    	// the same guard.
    	if (world.field_72995_K) return;
		this.scheduleUpdate(world, x, y, z);
    }
    
	public void SafeCheckPower_Neighbor(World world,int x,int y,int z)
    {
    	if (world.field_72995_K) return;
		this.scheduleUpdate(world, x, y, z);
    }
	
	@Override
    public void func_149674_a(World world, int x, int y, int z, Random rand)
    {
        // The super call runs first, then checkPower, which subclasses override to recompute
        // power; here checkPower is empty.
        super.func_149674_a(world, x, y, z, rand);
        checkPower(world, x, y, z);
    }
	
	//Recheck the power the block has when it is updated
	public void checkPower(World world,int xCoord,int yCoord,int zCoord)
	{
		
	}
	
	
	public boolean scheduleUpdate(World world,int xCoord,int yCoord,int zCoord) 
	{
		// Uses a delay of 0.
		return scheduleUpdate(world,xCoord,yCoord,zCoord,0);
	}
	
	public boolean scheduleUpdate(World world,int xCoord,int yCoord,int zCoord,int Delay) 
	{
		// Schedules only when the world info's func_76070_v check is true and func_147477_a is
		// false for this block at these coordinates. Returns true only when it scheduled.
		if (world.func_72912_H().func_76070_v() && !world.func_147477_a(xCoord, yCoord, zCoord, this))
		{
			world.func_147454_a(xCoord, yCoord, zCoord, this, Delay, -1);
			return true;
		}
		return false;
	}
	//////////////////////////////
	
	public boolean doRender(RenderBase renderer) {
		return true;
	}

	@Override
	public int subRenderID() {
		return 0;
	}

	
	
}
