/*
 * Lever that reports its on/off state wirelessly through a TileWirelessButton, the same tile the
 * wireless button uses. A click on the server flips the 8 bit of the metadata, and updateMeta
 * stores it, plays a click and calls the tile's stageChanged. The block's own output overrides
 * return 0 or false. A held IMCIHammer routes the click to OnHammerUse instead, which opens GUI 10
 * on the server, and link packets go straight to the tile.
 */
package eltato.mcicraft.redstone.blocks;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLever;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.api.interfaces.v3.IMCIHammer;
import eltato.mcicraft.api.interfaces.v3.IMCIOnHammerUse;
import eltato.mcicraft.api.interfaces.v3.INoMCILocation;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler_XYZ;
import eltato.mcicraft.redstone.MCICraft_Redstone;

public class BlockWirelessLever extends BlockLever implements
		ITileEntityProvider, IMCIOnHammerUse,IMCIPacketHandler_XYZ, INoMCILocation {
	public BlockWirelessLever() {
        field_149758_A = true;
    }
	
	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileWirelessButton();
	}

    @Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
        // Meta 0 is passed to the parent instead of the real value, and the tile entity is removed
        // afterwards.
        super.func_149749_a(world, x, y, z, block, 0);
        world.func_147475_p(x, y, z);
    }
    
    @Override
	public boolean func_149696_a(World world, int x, int y, int z, int id, int param)
    {
        // Block events also go to the tile; with no tile the result is false.
        super.func_149696_a(world, x, y, z, id, param);
        TileEntity tileentity = world.func_147438_o(x, y, z);
        return tileentity != null ? tileentity.func_145842_c(id, param) : false;
    }

    @Override
	public int func_149709_b(IBlockAccess blockAccess, int x, int y, int z, int side)
    {
        return 0;
    }

    @Override
	public int func_149748_c(IBlockAccess blockAccess, int x, int y, int z, int side)
    {
        return 0;
    }

    @Override
	public boolean func_149744_f()
    {
        return false;
    }
    
    public void StateChanged(World world, int x, int y, int z, int md){
    	TileEntity te = world.func_147438_o(x, y, z);
		if (te instanceof TileWirelessButton) {
			((TileWirelessButton) te).stageChanged(world, x, y, z, (md & 8) != 0);
		}
    }
    
    public void updateMeta(World world, int x, int y, int z, int md,float pitch){
    	// Writing the metadata before notifying the tile means the world already shows the new
    	// state when stageChanged runs.
    	world.func_72921_c(x, y, z, md, 3);
		StateChanged(world, x, y, z, md);
		world.func_72908_a(x + 0.5D, y + 0.5D, z + 0.5D, "random.click", 0.3F, pitch);
		world.func_147458_c(x, y, z, x, y, z);
    }
    
    @Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        ItemStack stack=player!=null?player.func_71045_bC():null;
        if ((stack!=null)&&(stack.func_77973_b() instanceof IMCIHammer)){
        	return false;
        }
        
        // The client reports the click as handled without changing anything, and only the server
        // makes the change.
        if (world.field_72995_K){
            return true;
        }
        
        // Example: md 5, which is off, becomes 13 with pitch 0.6, and md 13 becomes 5 with pitch
        // 0.5.
        int md = world.func_72805_g(x, y, z);
        // flip the "on" bit (8), keeping the orientation bits
        updateMeta(world, x, y, z,(md & 7) + 8-(md & 8),(md&8)!=0?0.5F:0.6F);
        return true;
    }


	@Override
	public boolean OnHammerUse(ItemStack stack, EntityPlayer player,
			World world, int x, int y, int z, int side, float hitX, float hitY,
			float hitZ)
    {
        if (!world.field_72995_K)
            FMLNetworkHandler.openGui(player, MCICraft_Redstone.instance, 10, world, x, y, z);
        // True only on the server.
        return !world.field_72995_K;
    }
    
	@Override
	public void HandlePacket_XYZ(EntityPlayer player, int x, int y, int z,int tx,int ty,int tz,byte extra) {
		TileEntity te=player.field_70170_p.func_147438_o(x, y, z);
		if ((te!=null)&&(te instanceof TileWirelessButton)){
			((TileWirelessButton)te).HandlePacket_XYZ(tx, ty, tz,extra);
		}
	}
}
