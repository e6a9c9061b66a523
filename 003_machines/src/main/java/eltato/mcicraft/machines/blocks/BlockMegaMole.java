/*
 * Defines a machine block that faces away from the placer and is backed by a TileMegaMole. The
 * facing is kept in the low two metadata bits. getSidefromDir, the icon lookup and dentedSide all
 * map it the same way: one horizontal face counts as the back (code 1) and the face opposite it as
 * code 2. Right-clicking opens GUI 8 on the server side. Two HandlePacket overloads pass a stack
 * or filler options on to the tile. Breaking the block tells the tile to remove its drill.
 */
package eltato.mcicraft.machines.blocks;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler_ItemStack;
import eltato.mcicraft.core.interfaces.IRenderDent;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.core.interfaces.IRenderInventoryInterface;
import eltato.mcicraft.machines.MCICraft_Machines;

public class BlockMegaMole extends BlockContainer implements IRenderInterface, IRenderInventoryInterface, IRenderDent, IMCIPacketHandler, IMCIPacketHandler_ItemStack
{

    /**
     * Slots 0, 1 and 3 all hold the plain "blockside" icon; slot 2 holds the back icon.
     */
    IIcon[] blockTextures = new IIcon[4];
    /**
     * Inner icons for top, back and the face opposite the back, left null in simple mode.
     */
    IIcon[] blockTexture_sidein = new IIcon[3];

    public BlockMegaMole()
    {
        super(Material.field_151576_e);
    }


    public TileEntity func_149915_a(World world, int md)
    {
        return new TileMegaMole();
    }


    public int getDirectionFromEntity(EntityLivingBase entity)
    {
        // Turns yaw into quarter turns, keeps the low two bits and adds 2 mod 4, giving a value
        // that faces the placer. Yaw 0 gives 2, yaw 90 gives floor(1.5)=1, then 3. The mask also
        // makes negative yaw wrap: -90 gives floor(-0.5)=-1, &3 is 3, then (3+2)%4 is 1.
        return ((MathHelper.func_76128_c((entity.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3) + 2) % 4;
    }

    /**
     * Called when the block is placed by an entity; stores the facing direction as metadata.
     */
    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entLiving, ItemStack stack)
    {
        int l = getDirectionFromEntity(entLiving);
        // Stores only the 0..3 direction, so meta bit 32 starts cleared.
        world.func_72921_c(x, y, z, l, 3);
       
    }





    @Override
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister registerer)
    {
        String imgext = "";
        if (MCICraft.simpleRender)
        {
            imgext = "_simple";
        }
        else
        {
            blockTexture_sidein[0] = registerer.func_94245_a("mcicraft:autofarmertopinner");
            blockTexture_sidein[1] = registerer.func_94245_a("mcicraft:megamolebackinner");
            blockTexture_sidein[2] = registerer.func_94245_a("mcicraft:autofarmerfrontinner");
        }

        this.blockTextures[0] = registerer.func_94245_a("mcicraft:blockside");
        this.blockTextures[1] = registerer.func_94245_a("mcicraft:blockside");
        this.blockTextures[2] = registerer.func_94245_a("mcicraft:megamoleback" + imgext);
        this.blockTextures[3] = registerer.func_94245_a("mcicraft:blockside");
    }


    public int getSidefromDir(int s, int dir)
    {
        // Only the low two bits are used, so a full metadata value with bit 32 set can be passed
        // straight in. For dir 0, side 3 gives 1, side 2 gives 2 and any other side gives 0.
        switch (dir & 3)
        {
            case 0: return s == 2 ? 2 : (s == 3 ? 1 : 0);
            case 1: return s == 5 ? 2 : (s == 4 ? 1 : 0);
            case 2: return s == 3 ? 2 : (s == 2 ? 1 : 0);
            case 3: return s == 4 ? 2 : (s == 5 ? 1 : 0);
            default: return 0;
        }

    }

    @Override
    public IIcon func_149691_a(int s, int meta)
    {
        // With bit 32 set, the top and the faces coded 1 or 2 use inner icons when these exist;
        // every other case falls through to the normal icons below.
        if ((meta & 32) != 0)
        {
            if (s == 1 && blockTexture_sidein[0] != null)
            {
                return this.blockTexture_sidein[0];
            }
            int cs = this.getSidefromDir(s, meta);

            if (cs == 1 && blockTexture_sidein[1] != null)
            {
                return this.blockTexture_sidein[1];
            }
            else if (cs == 2 && blockTexture_sidein[2] != null)
            {
                return this.blockTexture_sidein[2];
            }
        }
        if (s == 0)
        {
            return this.blockTextures[0];
        }
        else if (s == 1)
        {
            return this.blockTextures[1];
        }


        switch (meta & 3)
        {
            // Matches getSidefromDir: the face coded 1 gets the back icon in slot 2, and the face
            // coded 2 gets slot 3. For meta 2, side 2 shows the back.
            case 0: return s == 2 ? this.blockTextures[3] : (s == 3 ? this.blockTextures[2] : this.blockTextures[0]);
            case 1: return s == 5 ? this.blockTextures[3] : (s == 4 ? this.blockTextures[2] : this.blockTextures[0]);
            case 2: return s == 3 ? this.blockTextures[3] : (s == 2 ? this.blockTextures[2] : this.blockTextures[0]);
            case 3: return s == 4 ? this.blockTextures[3] : (s == 5 ? this.blockTextures[2] : this.blockTextures[0]);

            default: return this.blockTextures[0];
        }

    }



    public boolean func_149686_d()
    {
        return false;
    }

    @Override
    public int func_149645_b()
    {
        if (MCICraft.simpleRender)
        {
            return 0;
        }
        return MCICraft.IDModelBaseRender;
    }

    @Override
    public boolean doRender(RenderBase renderer)
    {

        // Unlike the furnace, this passes the value func_72805_g returns at the render position,
        // not a fixed 0.
        renderer.renderDentedBlock(this, renderer.renderer.field_147845_a.func_72805_g(renderer.x, renderer.y, renderer.z), renderer.x, renderer.y, renderer.z);
        return false;
    }

    @Override
    public int subRenderID()
    {
        return 0;
    }

    @Override
    public boolean mci_shouldSideBeRendered(int side)
    {
        return false;
    }

    @Override
    public boolean setDentSize(RenderBase renderer, int s)
    {
        // Code 2 applies a 13/16 dent and reports true; code 3 reports false without changing the
        // dent; any other code reports true.
        if (s == 2)
        {
            renderer.setDent(0.8125D, 0.5D, 0.8125D, 13.0D / 16.0D);
        }


        if (s == 3)
        {
            return false;
        }
        return true;
    }

    @Override
    public boolean dentedSide(int face, int meta, RenderBase renderer)
    {
        // Top and bottom are never dented.
        if (face <= 1)
        {
            return false;
        }
        switch (meta & 3)
        {
            // Only the back face (the one coded 1 in getSidefromDir) reaches setDentSize(renderer,
            // 2) and returns true; the face opposite it goes through setDentSize(renderer, 3) and
            // returns false.
            case 0: return face == 2 ? setDentSize(renderer, 3) : face == 3 ? setDentSize(renderer, 2) : false;
            case 1: return face == 5 ? setDentSize(renderer, 3) : face == 4 ? setDentSize(renderer, 2) : false;
            case 2: return face == 3 ? setDentSize(renderer, 3) : face == 2 ? setDentSize(renderer, 2) : false;
            case 3: return face == 4 ? setDentSize(renderer, 3) : face == 5 ? setDentSize(renderer, 2) : false;
        }

        return false;
    }

    public boolean doInvRender(RenderBase renderBase)
    {
        renderBase.renderDentedBlockInv(this, 0);
        return false;
    }


    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {

        // The GUI is opened only when field_72995_K is false, yet the method returns true on both
        // sides.
        if (!world.field_72995_K)
        {
            FMLNetworkHandler.openGui(player, MCICraft_Machines.instance, 8, world, x, y, z);
        }
        return true;
    }


    public void HandlePacket(EntityPlayer player, int x, int y, int z, ItemStack i, byte selected)
    {
        TileEntity ent = player.field_70170_p.func_147438_o(x, y, z);
        // Packets for positions that do not hold a TileMegaMole are dropped.
        if (ent == null || !(ent instanceof TileMegaMole))
        {
            return;
        }
        ((TileMegaMole)ent).setStack(i, selected);
    }

    @Override
    public void func_149725_f(World world, int x, int y, int z, int meta)
    {
        TileEntity ent = world.func_147438_o(x, y, z);

        // Calls removeDrill on the tile before the superclass handling runs.
        if (ent != null && (ent instanceof TileMegaMole))
        {
            ((TileMegaMole)ent).removeDrill();
        }
        super.func_149725_f(world, x, y, z, meta);
    }

    public void HandlePacket(EntityPlayer player, int x, int y, int z, short s, byte id)
    {
        TileEntity ent = player.field_70170_p.func_147438_o(x, y, z);
        // The same position check as the stack overload, here forwarding the filler option value
        // and id.
        if (ent == null || !(ent instanceof TileMegaMole))
        {
            return;
        }
        ((TileMegaMole)ent).setFillerOptions(s, id);
    }

}
