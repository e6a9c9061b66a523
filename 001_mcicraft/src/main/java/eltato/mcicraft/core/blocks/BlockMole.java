/*
 * A six-way directional machine block whose per-position state lives in a TileMole tile entity.
 * Facing is stored as metadata 0 to 5: determineOrientation sets it on placement and OnHammerUse
 * steps through it. func_149691_a reads the same metadata to pick a texture for each face.
 * HandlePacket decodes one short into a setting number and a value, then writes that value into
 * the TileMole at the given coordinates.
 */
package eltato.mcicraft.core.blocks;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import eltato.mcicraft.api.interfaces.v3.IMCIHammer;
import eltato.mcicraft.api.interfaces.v3.IMCIOnHammerUse;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.BlockBaseInventory;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;

public class BlockMole extends BlockBaseInventory implements IMCIPacketHandler,IMCIOnHammerUse{

	public BlockMole()  {
		super(Material.field_151573_f,0, MCICraft.instance); 
	}
	public boolean func_149686_d()
    {
        return false;
    }
	@Override
	public TileEntity func_149915_a(World world, int metadata)
    {
        // Each placed block gets its own new TileMole; the metadata argument is not used.
        return new TileMole() ;
    }
	/**
	 * Static, so this one flag is shared by every BlockMole and is what keepInventory() reports.
	 */
	public static boolean keepInventory = false;
	@Override
	public boolean keepInventory() {
		return keepInventory;
	}
	 
@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
	  
	       // If the player holds an IMCIHammer item, this returns false and super is not called,
	       // so the base inventory block's activation is skipped.
	       if(player!=null) {
	
		       ItemStack item = player.func_71045_bC();
		       if(item!=null) {
		       	if(item.func_77973_b() instanceof IMCIHammer) {
		       		return false;
		       	}
		    }
	    }
	    return super.func_149727_a(world,x,y,z,player,side,hitX,hitY,hitZ); 
	   }
    
	   public static int determineOrientation(World world, int x, int y, int z, EntityLivingBase entity)
	    {
	        // When the entity is within 2 of the block on both compared axes, eye height decides
	        // first: more than 2 above y gives 1, and below y gives 0. Anything in between falls
	        // through to the rotation test.
	        if (MathHelper.func_76135_e((float)entity.field_70165_t - x) < 2.0F && MathHelper.func_76135_e((float)entity.field_70161_v - z) < 2.0F)
	        {
	            double eyeY = entity.field_70163_u + 1.82D - entity.field_70129_M;

	            if (eyeY - y > 2.0D)
	            {
	                return 1;
	            }

	            if (y - eyeY > 0.0D)
	            {
	                return 0;
	            }
	        }

	        // The rotation becomes quarter turns, rounded, and &3 wraps negatives. For example 90
	        // gives floor(1.5)=1, which maps to 5; -90 gives floor(-0.5)=-1, and &3 makes that 3,
	        // which maps to 4; 0 maps to 2.
	        int dir = MathHelper.func_76128_c(entity.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
	        return dir == 0 ? 2 : (dir == 1 ? 5 : (dir == 2 ? 3 : (dir == 3 ? 4 : 0)));
	    }
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
    {
    	// Stores the computed facing as metadata with flag 3.
    	world.func_72921_c(x, y, z, determineOrientation(world, x, y, z, placer), 3);
    }

    /**
     * Returns the facing for the specified metadata information
     */
    public static EnumFacing getFacing(int meta) {
    	        // Only the low three bits of the metadata pick the facing.
    	        return EnumFacing.func_82600_a(meta & 7);
    	    }
	 
	/**
	 * Index 0 is the plain side, 1 the head and 2 the back face; all three are filled by
	 * func_149651_a.
	 */
	public IIcon[] blockTextures = new IIcon[3];
	@Override
	public void func_149651_a(IIconRegister  ir) {
		 
		blockTextures[0] =  ir.func_94245_a("mcicraft:moleside");
		blockTextures[1] =  ir.func_94245_a("mcicraft:molehead");
		blockTextures[2] =  ir.func_94245_a("mcicraft:blockside");
	}

	@Override
	public IIcon func_149691_a(int side, int metadata) {
        // The head texture goes on one face and blockside on the opposite face; the other four
        // faces get moleside. For example, metadata 2 puts the head on side 3 and blockside on
        // side 2. Metadata outside 0 to 5 shows blockside on every face.
        switch(metadata){
		case 0: 
			if(side==1){
				return blockTextures[1];
			}
			if(side==0){
				return blockTextures[2];
			}
			
			return blockTextures[0];
		case 1: 
			if(side==0){
				return blockTextures[1];
			}
			if(side==1){
				return blockTextures[2];
			}
			
			return blockTextures[0];
		case 2: 
			if(side==3){
				return blockTextures[1];
			}
			if(side==2){
				return blockTextures[2];
			}
			
			return blockTextures[0];
		case 3: 
			if(side==2){
				return blockTextures[1];
			}
			if(side==3){
				return blockTextures[2];
			}
			
			return blockTextures[0];
		case 4: 
			if(side==5){
				return blockTextures[1];
			}
			if(side==4){
				return blockTextures[2];
			}
			
			return blockTextures[0];
		case 5: 
			if(side==4){
				return blockTextures[1];
			}
			if(side==5){
				return blockTextures[2];
			}
			
			return blockTextures[0];
		}
		return blockTextures[2];
	}

	
	@Override
	public int func_149645_b() { 
		return MCICraft.IDModelMole;
	}
	@Override
	public void HandlePacket(EntityPlayer P, int X, int Y, int Z, short V,byte e) {
		// The tile is looked up in the sending player's world, and the packet is dropped unless a
		// TileMole is there.
		TileEntity TE = P.field_70170_p.func_147438_o(X, Y, Z);
		if(TE!=null&&TE instanceof TileMole){
			// Low 4 bits select the setting, the remaining bits hold its value
			int m = V&15;
			// For example, V=0x11 gives setting 1 with value 1. The shift is arithmetic, so a
			// negative short keeps its sign.
			V=(short) (V>>4);
			switch(m){
			case 0:
				((TileMole)TE).turnOn(V==1);
			break;
			case 1:
				((TileMole)TE).stopWhenFull=MCICraft.IntToBool(V);
				((TileMole)TE).func_70296_d();
			break;
			case 2:
				((TileMole)TE).stopAtLava=MCICraft.IntToBool(V);
				((TileMole)TE).func_70296_d();
			break;
			case 3:
				// Value 1 gives 120 and 2 gives 240; any other value, including 0, gives 60.
				switch(V){
				case 1:
					((TileMole)TE).distance=120;
				break;
				case 2:
					((TileMole)TE).distance=240;
				break;
				default:
					((TileMole)TE).distance=60;
				break;
				}
				((TileMole)TE).func_70296_d();
			break;
			}
		}
		
	}
	
	@Override
	public boolean OnHammerUse(ItemStack item, EntityPlayer P, World W, int X,int Y, int Z, int S, float X1, float Y1, float Z1) {
		// Cycle through the six facings
		int md = W.func_72805_g(X, Y, Z) + 1;
		
		if(md>5){
			md = 0;
		}
		W.func_72921_c(X, Y, Z, md, 3);
		// Returns the negation of the world's field_72995_K flag.
		return !W.field_72995_K;
		 
	}
}
