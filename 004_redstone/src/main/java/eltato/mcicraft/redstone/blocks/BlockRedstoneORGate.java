/*
 * Two-input OR gate built on BlockBaseRedstoneGate: the output is powered when the left-side input
 * or the input on Direction.field_71577_f[side] is present. Right-clicking flips metadata bit 8,
 * which only changes the top-face icon.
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

public class BlockRedstoneORGate extends BlockBaseRedstoneGate {

	@SideOnly(Side.CLIENT)
	protected IIcon blockIcon2;

	@Override
	public boolean checkGatePower(World world, int xCoord, int yCoord, int zCoord, int side, int leftside) {
		return hasInput(world, xCoord, yCoord, zCoord, leftside) || hasInput(world, xCoord, yCoord, zCoord, Direction.field_71577_f[side]);
	}
	
	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
		return getLeftOppositeConnectRedstone(world, x, y, z, side);
	}
	
	@Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		int meta=world.func_72805_g(x, y, z);
		// Keeps the low three bits and flips bit 8, e.g. meta 3 becomes 11 and meta 11 becomes 3.
		int newmeta=(meta & 0x07) + ((meta&0x08)==0 ? 8 : 0);
		if(meta != newmeta) {
			world.func_72921_c(x, y, z, newmeta, 0x3);
		}
		return true;
    }
	
	@Override
    public IIcon func_149691_a(int side, int meta) {
        // The second icon appears only on side 1 and only while bit 8 is set.
        return (meta & 8) != 0 && side == 1 ? this.blockIcon2 : super.func_149691_a(side, meta);
    }

	@Override
	public void func_149651_a(IIconRegister icon) {
		super.func_149651_a(icon);
		// The second icon's name is the block's texture name with "2" appended.
		this.blockIcon2 = icon.func_94245_a(this.func_149641_N() + "2");
	}
	
}
