/*
 * Shows a number on a block whose tile entity, TileRedstoneNumericLEDDisplay, stores a facing and
 * a value. On placement, a facing of 0–3 is worked out from the placer's field_70177_z and stored
 * in the tile. Incoming 64-bit values from recieveR64Value are passed unchanged to the tile's
 * setValue. doRender reads the tile's facing to set two renderer fields, draws all six faces using
 * the block metadata, then resets those fields. func_149691_a picks each face's texture from the
 * metadata.
 */
package eltato.mcicraft.redstone.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.api.interfaces.IMCIRedstone64In;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IRenderInterface;

public class BlockRedstoneNumericLEDDisplay extends BlockContainer implements IRenderInterface,IMCIRedstone64In {
    
    public BlockRedstoneNumericLEDDisplay() {
        super(Material.field_151591_t);
    }
    
    /**
     * Indices 0–9 hold led_display_0 to led_display_9, 10 the plain face, 11 the negative face and
     * 12 the bottom; func_149691_a indexes by metadata, so this order and the length of 13 must
     * stay in step with it.
     */
    IIcon textures[]=new IIcon[13];
    
    @Override
    @SideOnly(Side.CLIENT)   
    public void func_149651_a(IIconRegister iconRegister) {
        for(int i=0; i<10; i++) {
            textures[i]= iconRegister.func_94245_a("mcicraft:led_display_"+i);
        }
        textures[10]= iconRegister.func_94245_a("mcicraft:led_display");
        textures[11]= iconRegister.func_94245_a("mcicraft:led_display_negative");
        textures[12]= iconRegister.func_94245_a("mcicraft:led_display_bottom");
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149691_a(int side, int meta) {
        // Side 0 always gets the bottom icon whatever the metadata; otherwise meta 0–11 indexes
        // directly (meta 11 gives the negative icon) and any other value falls back to index 10.
        if(side == 0) {
            return textures[12];
        } else if(meta<=11 && meta >=0) {
            return textures[meta];    
        } else {
            return textures[10];
        }
    }
    
    @Override
    public TileEntity func_149915_a(World world, int metadata) {
        return new TileRedstoneNumericLEDDisplay();
    }
    
    public int getDirectionFromEntity(EntityLivingBase player) {
        // Scales the angle to quarters, rounds by adding 0.5 and flooring, wraps with &3, then
        // shifts by two; e.g. 90 gives 1.5, floor 1, +2 = 3, and -90 gives -0.5, floor -1, &3 = 3,
        // +2 = 5 % 4 = 1. The result is always 0–3, so the byte cast in func_149689_a loses
        // nothing.
        return ((MathHelper.func_76128_c((player.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3)+2)%4;
    }
    
    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack) {
        TileEntity tile=world.func_147438_o(x, y, z);
        // With no tile, or a tile of another type, placement stores no facing and the tile keeps
        // whatever facing it starts with.
        if(tile==null || !(tile instanceof TileRedstoneNumericLEDDisplay)) {
            return;
        }
        ((TileRedstoneNumericLEDDisplay)tile).setDirection((byte) this.getDirectionFromEntity(entity));
    }
    
    public int getDirection(IBlockAccess world, int x, int y, int z) {
        return getDirection(world.func_72805_g(x, y, z));
    }
    
    public static int getDirection(int meta) {
        // Keeps only the low two bits, e.g. meta 6 gives 2.
        return meta & 3;
    }

    @Override
    public boolean doRender(RenderBase renderBase) {
        renderBase.renderer.field_147837_f = true;
        TileEntity te= renderBase.renderer.field_147845_a.func_147438_o(renderBase.x, renderBase.y, renderBase.z);
        // Stays 0 when the tile is missing; case 0 has no branch, so the two renderer fields are
        // left as they were.
        int dir=0;
        if(te!=null && te instanceof TileRedstoneNumericLEDDisplay) {
            dir=((TileRedstoneNumericLEDDisplay)te).getDirection();
        }
        switch(dir) {
            case 1:
                renderBase.renderer.field_147867_u = 1;
                renderBase.renderer.field_147865_v = 2;
            break;
            
            case 2:
                renderBase.renderer.field_147867_u = 3;
                renderBase.renderer.field_147865_v = 3;
            break;
            
            case 3:
                renderBase.renderer.field_147867_u = 2;
                renderBase.renderer.field_147865_v = 1;
            break;
        }
        
        
        // The same metadata is passed for every face so that func_149691_a chooses each texture,
        // with side 0 still getting the bottom icon.
        int meta=renderBase.renderer.field_147845_a.func_72805_g(renderBase.x, renderBase.y, renderBase.z);
        
        renderBase.renderUPBright(renderBase.renderer.field_147845_a, renderBase.x, renderBase.y, renderBase.z, this, meta);
        renderBase.renderDOWNBright(renderBase.renderer.field_147845_a, renderBase.x, renderBase.y, renderBase.z, this, meta);
        renderBase.renderNORTHBright(renderBase.renderer.field_147845_a, renderBase.x, renderBase.y, renderBase.z, this, meta);
        renderBase.renderer.field_147842_e = false;
        renderBase.renderSOUTHBright(renderBase.renderer.field_147845_a, renderBase.x, renderBase.y, renderBase.z, this, meta);
        renderBase.renderEASTBright(renderBase.renderer.field_147845_a, renderBase.x, renderBase.y, renderBase.z, this, meta);
        renderBase.renderer.field_147842_e = false;
        renderBase.renderWESTBright(renderBase.renderer.field_147845_a, renderBase.x, renderBase.y, renderBase.z, this, meta);
        // Resets the fields changed above, because the renderer is shared and the next block drawn
        // would otherwise inherit this block's rotation values.
        renderBase.renderer.field_147867_u = 0;
        renderBase.renderer.field_147865_v = 0;
        renderBase.renderer.field_147875_q=0;
        renderBase.renderer.field_147873_r=0;
        
        
        renderBase.renderer.field_147837_f = false;
        renderBase.renderer.field_147842_e = false;
        
        return false;
    }

    @Override
    public int subRenderID() {
        return 0;
    }

    @Override
    public boolean mci_shouldSideBeRendered(int side) {
        return true;
    }
    
    @Override
    public int func_149645_b() {
        return MCICraft.IDModelBaseRender;
    }

    @Override
    public void recieveR64Value(World world, int x, int y, int z, long val, ForgeDirection inputdir, byte hop) {
        // The input direction and hop count do not affect anything; only a matching tile entity
        // receives the value.
        TileEntity te=world.func_147438_o(x, y, z);
        if(te==null || !(te instanceof TileRedstoneNumericLEDDisplay)) {
            return;
        }
        ((TileRedstoneNumericLEDDisplay)te).setValue(val);
    }
    
}
