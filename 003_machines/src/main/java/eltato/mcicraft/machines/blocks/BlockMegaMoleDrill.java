/*
 * Defines a thin, wide block backed by a TileMegaMoleDrill. Its bounds cover a 15 by 15 area one
 * unit high, centred on the block's own column. Rendering always uses the model renderer: a box at
 * the block's position, plus the drill-head icon tiled downward over every unit cell of that area.
 */
package eltato.mcicraft.machines.blocks;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IRenderInterface;

public class BlockMegaMoleDrill extends BlockContainer implements IRenderInterface
{


    private IIcon molehead = null;

    public BlockMegaMoleDrill()
    {
        super(Material.field_151573_f);
        // X and Z run from -7 to 8, a 15-unit span centred on the block; Y covers one unit.
        this.func_149676_a(-7F, 0F, -7F, 8F, 1F, 8F);
    }

    public TileEntity func_149915_a(World world, int md)
    {
        return new TileMegaMoleDrill();
    }

    @Override
    public void func_149651_a(IIconRegister registerer)
    {
        // The superclass registers the default icon drawn by renderBox, then the drill-head icon
        // is added.
        super.func_149651_a(registerer);

        molehead = registerer.func_94245_a("mcicraft:molehead");
    }

    public boolean func_149686_d()
    {
        return false;
    }

    @Override
    public boolean func_149662_c()
    {
        return false;
    }

    public boolean func_149646_a(IBlockAccess world, int x, int y, int z, int side)
    {
        // Returns true for every side regardless of neighbours.
        return true;
    }

    public int func_149645_b()
    {
        // Unlike the other machine blocks, simple mode is not checked here.
        return MCICraft.IDModelBaseRender;
    }

    public boolean doRender(RenderBase renderer)
    {

        renderer.renderBox(renderer.x, renderer.y, renderer.z, field_149761_L, 0);

        // Drill head face tiled over the 15x15 area below the block
        for (int x = 0; x < 15; x++)
        {
            for (int z = 0; z < 15; z++)
            {
                // Each pass sets a one-unit span, from -7+x to -6+x and from -7+z to -6+z: x=0
                // gives -7..-6 and x=14 gives 7..8. All 225 passes together cover the
                // constructor's bounds.
                renderer.renderer.field_147859_h = -7 + x;
                renderer.renderer.field_147861_i = -6 + x;
                renderer.renderer.field_147851_l = -7 + z;
                renderer.renderer.field_147853_m = -6 + z;
                renderer.renderDOWNFullUV(renderer.x, renderer.y, renderer.z, molehead);
            }
        }

        return false;
    }

    public int subRenderID()
    {
        return 0;
    }

    /*
     * Do not render sides.
     */
    public boolean mci_shouldSideBeRendered(int side)
    {
        return false;
    }
}
