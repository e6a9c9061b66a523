/*
 * Defines a furnace-style block that comes in an active and an inactive variant, each backed by a
 * TileElectronicFurnace. Icon registration and face lookup choose textures from the variant flag
 * and the global MCICraft.simpleRender setting, and only the active variant gives off particles.
 * An info interface reports summed input slots, summed output slots and stored energy. When simple
 * rendering is off, drawing goes through the shared model renderer as a dented block.
 */
package eltato.mcicraft.machines.blocks;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import eltato.mcicraft.api.interfaces.v2.IMCIBlockInfo;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.BlockBaseInventory;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.core.interfaces.IRenderInventoryInterface;
import eltato.mcicraft.machines.MCICraft_Machines;

public class BlockElectronicFurnace extends BlockBaseInventory implements IMCIBlockInfo, IRenderInterface, IRenderInventoryInterface
{


    IIcon blockTexture_side;
    IIcon blockTexture_sidein;

    IIcon blockTexture_top;


    /**
     * Set once by the constructor; picks the icon set, the extra value passed to func_149715_a and
     * whether particles are spawned.
     */
    boolean isActive = false;
    /**
     * Static, so one value is shared by both variants; keepInventory() returns it.
     */
    public static boolean keepInventory = false;

    public BlockElectronicFurnace(boolean active)
    {
        super(Material.field_151576_e, 2, MCICraft_Machines.instance);
        this.isActive = active;
        if (active)
        {
            // Only the active variant passes 0.875F here; the inactive one keeps the superclass
            // default.
            this.func_149715_a(0.875F);
        }
    }


    public TileEntity func_149915_a(World world, int md)
    {
        return new TileElectronicFurnace();
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float gX, float gY, float gZ)
    {
        // Declines the interaction while the player holds a pipe or lever, instead of running the
        // superclass handling.
        if (MCICraft_Machines.playerHasPipeorLeverInHand(player))
        {
            return false;
        }

        
        return super.func_149727_a(world, x, y, z, player, side, gX, gY, gZ);
    }




    public void func_149651_a(IIconRegister r)
    {
        // In simple mode the side icons get the "_simple" suffix and no inner icon is registered,
        // so blockTexture_sidein stays null.
        String imgext = "";
        if (MCICraft.simpleRender)
        {
            imgext = "_simple";
        }
        else if (isActive)
        {
            this.blockTexture_sidein = r.func_94245_a("mcicraft:electronicfurnacesideinner");
        }
        else
        {
            this.blockTexture_sidein = r.func_94245_a("mcicraft:electronicfurnacesideoffinner");
        }


        if (isActive)
        {
            this.blockTexture_side = r.func_94245_a("mcicraft:electronicfurnaceside" + imgext);
        }
        else
        {
            this.blockTexture_side = r.func_94245_a("mcicraft:electronicfurnacesideoff" + imgext);
        }

        this.blockTexture_top = r.func_94245_a("mcicraft:blockside");
    }

    @Override
    public IIcon func_149691_a(int s, int meta)
    {
        // Meta bit 32 selects the inner icon for every face, but only when an inner icon exists,
        // which is never the case in simple mode.
        if ((meta & 32) != 0 && blockTexture_sidein != null)
        {
            return this.blockTexture_sidein;
        }
        else if (s != 0 && s != 1)
        {
            return this.blockTexture_side;
        }
        else
        {
            // Bottom and top (sides 0 and 1) reuse the icon of Blocks.field_150460_al at meta 0
            // rather than blockTexture_top.
            return Blocks.field_150460_al.func_149691_a(s, 0);
        }

    }

    public void func_149734_b(World world, int x, int y, int z, Random random)
    {
        if (this.isActive)
        {
            float cx = x + 0.5F;
            // Height is y + 0.3 plus up to 6/16, so it falls in [y+0.3, y+0.675).
            float cy = y + 0.3F + random.nextFloat() * 6.0F / 16.0F;
            float cz = z + 0.5F;
            float sr = 0.52F;
            // Offset from the centre is 0.52 in simple mode and 0.47 otherwise; for x = 10 the
            // west pair spawns at 9.98 or 10.03.
            if (!MCICraft.simpleRender)
            {
                sr -= 0.05F;
            }

            // One random shift in [-0.3, 0.3) is shared by all four faces, so each tick's
            // particles line up at the same offset along each face.
            float rnd = random.nextFloat() * 0.6F - 0.3F;

            world.func_72869_a("smoke", cx - sr, cy, cz + rnd, 0.0D, 0.0D, 0.0D);
            world.func_72869_a("flame", cx - sr, cy, cz + rnd, 0.0D, 0.0D, 0.0D);

            world.func_72869_a("smoke", cx + sr, cy, cz + rnd, 0.0D, 0.0D, 0.0D);
            world.func_72869_a("flame", cx + sr, cy, cz + rnd, 0.0D, 0.0D, 0.0D);
            world.func_72869_a("smoke", cx + rnd, cy, cz - sr, 0.0D, 0.0D, 0.0D);
            world.func_72869_a("flame", cx + rnd, cy, cz - sr, 0.0D, 0.0D, 0.0D);

            world.func_72869_a("smoke", cx + rnd, cy, cz + sr, 0.0D, 0.0D, 0.0D);
            world.func_72869_a("flame", cx + rnd, cy, cz + sr, 0.0D, 0.0D, 0.0D);
        }
    }


    public boolean keepInventory()
    {
        return keepInventory;
    }



    //MCICraft Info Block
    public ArrayList getMCIInfoStrings()
    {
        // Entries are in the same order as the selector values of getMCIInfo: 0 input, 1 output, 2
        // energy.
        ArrayList l = new ArrayList();
        l.add("Input Count");
        l.add("Output Count");
        l.add("Stored Energy");
        return l;
    }

    public int getInvCount(int s, TileElectronicFurnace te)
    {
        // An empty slot counts as 0 instead of a null stack.
        ItemStack i = te.func_70301_a(s);
        if (i != null)
        {
            return i.field_77994_a;
        }
        return 0;
    }


    public long getMCIInfo(short selected, World world, int x, int y, int z)
    {
        // Any selector outside 0..2 returns 0 before the world is queried.
        if (selected < 0 || selected > 2)
        {
            return 0;
        }

        TileElectronicFurnace tmp = (TileElectronicFurnace)world.func_147438_o(x, y, z);
        if (tmp != null)
        {
            switch (selected)
            {
                case 0:
                    // Slots 0, 2 and 4 are added as input; with counts 5, empty and 12 the result
                    // is 17.
                    return getInvCount(0, tmp) + getInvCount(2, tmp) + getInvCount(4, tmp);
                case 1:
                    // Slots 1, 3 and 5 are added as output.
                    return getInvCount(1, tmp) + getInvCount(3, tmp) + getInvCount(5, tmp);
                case 2:
                    return tmp.getStoredEnergy();

            }
        }
        // Also reached when no tile entity is found at the position.
        return 0;
    }


    //Model Rendering

    public int func_149645_b()
    {
        if (MCICraft.simpleRender)
        {
            // Simple mode returns 0 here in place of the model renderer ID.
            return 0;
        }
        return MCICraft.IDModelBaseRender;
    }


    public boolean doRender(RenderBase renderer)
    {
        // Draws with a fixed meta of 0, so the drawing does not depend on the block's stored
        // metadata.
        renderer.renderDentedBlock(this, 0, renderer.x, renderer.y, renderer.z);
        return false;
    }


    public int subRenderID()
    {
        return 0;
    }

    public boolean mci_shouldSideBeRendered(int side)
    {
        // Returns false for every side.
        return false;
    }



    public boolean doInvRender(RenderBase renderBase)
    {
        renderBase.renderDentedBlockInv(this, 0);
        return false;
    }
}
