/*
 * Makes a gate that is powered only when both the leftside input and the input at
 * Direction.field_71577_f[side] are present. A right-click flips metadata bit 8, and that bit
 * selects a second top icon. The threein flag lets a subclass turn that icon off.
 */
package eltato.mcicraft.redstone.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Direction;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstoneGate;

public class BlockRedstoneANDGate extends BlockBaseRedstoneGate {

	@SideOnly(Side.CLIENT)
    protected IIcon blockIcon2;
	/**
	 * Set to true by the three-input subclass, so blockIcon2 is neither loaded nor shown.
	 */
	protected boolean threein = false;

	 
	@Override
	public boolean checkGatePower(World world, int xCoord, int yCoord, int zCoord, int side, int leftside) {
		return hasInput(world, xCoord, yCoord, zCoord, leftside) && hasInput(world, xCoord, yCoord, zCoord, Direction.field_71577_f[side]);
    }
	
	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
        return getLeftOppositeConnectRedstone(world, x, y, z, side);
    }
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
		int meta = world.func_72805_g(x, y, z);
		// Keeps the low three bits and flips bit 8; for example, meta 3 becomes 11, and 11 becomes
		// 3. The click is always consumed.
		int nmeta = (meta&7) + (((meta&8)==0)?8:0);
 		if (meta != nmeta)
 		    world.func_72921_c(x, y, z, nmeta, 3);
        
		return true;
    }
	 
	@Override
	public IIcon func_149691_a(int side, int meta)
    {
        // blockIcon2 is used only for the top side (1), only when bit 8 is set, and only when
        // threein is false.
        return (((meta&8) != 0) && side == 1 && !threein)?this.blockIcon2:super.func_149691_a(side, meta);
    }
	
	@Override
	public void func_149651_a(IIconRegister iconRegister)
    {
		super.func_149651_a(iconRegister);
    	if(!threein)
			this.blockIcon2 = iconRegister.func_94245_a(func_149641_N() + "2");
    }
	

}
