/*
 * Provides the item form of a liquid storage block: it adds the stored amount and fluid name from
 * the stack's tag to a text list, and implements doInvRender to draw the item. Both methods read
 * the same two tag keys, "v" for the amount and "n" for the fluid name, so whatever writes the
 * stack must use those keys for either to show anything. Rendering first draws an inner fluid box
 * whose height is v divided by MCICraft_Machines.liquidstorage_MaxFluid, then a full unit cube
 * textured with the wrapped block's side icons, all between one GL matrix push and pop.
 */
package eltato.mcicraft.machines.items;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

import org.lwjgl.opengl.GL11;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBaseItem;
import eltato.mcicraft.core.interfaces.IRenderInventoryItemInterface;
import eltato.mcicraft.machines.MCICraft_Machines;

/**
 * Wraps a Block so the same block supplies both the placement behaviour of ItemBlock and the shell
 * textures used when the item is rendered.
 */
public class ItemLiquidStorage extends ItemBlock implements
        IRenderInventoryItemInterface {
    /**
     * Set once in the constructor and read only by doInvRender for the six outer face icons.
     */
    protected Block theBlock = null;
 /**
  * Shared inset constants: with fluidsize 0.98, fluidsizeMin is about 0.02, so the fluid box runs
  * from 0.02 to 0.98 on x and z and stays just inside the unit cube shell.
  */
 public static final double fluidsize = 0.98;
    public static final double fluidsizeMin = 1 - fluidsize;

    public ItemLiquidStorage(Block block) {
        super(block);
        theBlock = block;
    }

    /**
     * Adds two lines to the list, the amount and the fluid name, and adds nothing when the stack
     * carries no tag at all.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player,
            List list, boolean advanced) {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null)
            return;
        // The amount is read as an int and the bucket count uses integer division, so v = 2500
        // shows as 2 bkt and anything under 1000 shows 0 bkt.
        list.add(EnumChatFormatting.AQUA + ""
                + MCICraft.IntToStr(tag.func_74762_e("v")) + " ("
                + (tag.func_74762_e("v") / 1000) + "bkt)");
        // Shows the raw "n" string, the same name doInvRender looks up in FluidRegistry.
        list.add(EnumChatFormatting.GRAY + tag.func_74779_i("n"));
    }

    /**
     * Returns false on every path; a null stack or item leaves before the matrix push, so push and
     * pop stay balanced.
     */
    @Override
    public boolean doInvRender(RenderBaseItem renderBaseItem) {
        if (renderBaseItem.stack == null || renderBaseItem.stack.func_77973_b() == null)
            return false;
        // A missing tag only skips the fluid box; the tank shell below is still drawn.
        NBTTagCompound tag = renderBaseItem.stack.func_77978_p();

        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        // One shared Tessellator serves two separate batches, the fluid box and the shell, each
        // opened and closed on its own.
        Tessellator tes = Tessellator.field_78398_a; 
        if (tag != null) {
            // An unknown name, or a fluid with no block, skips the fluid box, because the box
            // needs that block's side icons for its textures.
            Fluid fluid = FluidRegistry.getFluid(tag.func_74779_i("n"));
            Block block = null;
            if (fluid != null) {
                block = fluid.getBlock();
            }
            if (fluid != null && block != null) {
                // fluid box inset from the tank walls, height scaled by fill level
                int v = tag.func_74762_e("v");
                // Copying v into a double before dividing keeps the fraction; int division would
                // give 0 for any partly filled tank, e.g. v = 8000 against a maximum of 16000
                // gives h = 0.5.
                double h = v;
                h /= MCICraft_Machines.liquidstorage_MaxFluid;

                tes.func_78382_b();
                IIcon icon = block.func_149733_h(5);
                tes.func_78375_b(1, 0, 0); 
                // Each face is a direction vector then four corners with texture coordinates; the
                // top edge of every side face is at 0.98 times h, so h = 0.5 puts the fluid top at
                // 0.49 while the bottom stays at 0.02.
                tes.func_78374_a(1 - fluidsizeMin, 0 + fluidsizeMin,
                        0 + fluidsizeMin, icon.func_94212_f(), icon.func_94210_h());
                tes.func_78374_a(1 - fluidsizeMin, (1 - fluidsizeMin) * h,
                        0 + fluidsizeMin, icon.func_94212_f(), icon.func_94206_g());
                tes.func_78374_a(1 - fluidsizeMin, (1 - fluidsizeMin) * h,
                        1 - fluidsizeMin, icon.func_94209_e(), icon.func_94206_g());
                tes.func_78374_a(1 - fluidsizeMin, 0 + fluidsizeMin,
                        1 - fluidsizeMin, icon.func_94209_e(), icon.func_94210_h());

                icon = block.func_149733_h(4);
                tes.func_78375_b(-1, 0, 0); 
                tes.func_78374_a(0 + fluidsizeMin, 0 + fluidsizeMin,
                        1 - fluidsizeMin, icon.func_94212_f(), icon.func_94210_h());
                tes.func_78374_a(0 + fluidsizeMin, (1 - fluidsizeMin) * h,
                        1 - fluidsizeMin, icon.func_94212_f(), icon.func_94206_g());
                tes.func_78374_a(0 + fluidsizeMin, (1 - fluidsizeMin) * h,
                        0 + fluidsizeMin, icon.func_94209_e(), icon.func_94206_g());
                tes.func_78374_a(0 + fluidsizeMin, 0 + fluidsizeMin,
                        0 + fluidsizeMin, icon.func_94209_e(), icon.func_94210_h());

                icon = block.func_149733_h(2);
                tes.func_78375_b(0, 0, -1);
                tes.func_78374_a(0 + fluidsizeMin, 0 + fluidsizeMin,
                        0 + fluidsizeMin, icon.func_94212_f(), icon.func_94210_h());
                tes.func_78374_a(0 + fluidsizeMin, (1 - fluidsizeMin) * h,
                        0 + fluidsizeMin, icon.func_94212_f(), icon.func_94206_g());
                tes.func_78374_a(1 - fluidsizeMin, (1 - fluidsizeMin) * h,
                        0 + fluidsizeMin, icon.func_94209_e(), icon.func_94206_g());
                tes.func_78374_a(1 - fluidsizeMin, 0 + fluidsizeMin,
                        0 + fluidsizeMin, icon.func_94209_e(), icon.func_94210_h());

                icon = block.func_149733_h(3);
                tes.func_78375_b(0, 0, 1); 
                tes.func_78374_a(1 - fluidsizeMin, 0 + fluidsizeMin,
                        1 - fluidsizeMin, icon.func_94212_f(), icon.func_94210_h());
                tes.func_78374_a(1 - fluidsizeMin, (1 - fluidsizeMin) * h,
                        1 - fluidsizeMin, icon.func_94212_f(), icon.func_94206_g());
                tes.func_78374_a(0 + fluidsizeMin, (1 - fluidsizeMin) * h,
                        1 - fluidsizeMin, icon.func_94209_e(), icon.func_94206_g());
                tes.func_78374_a(0 + fluidsizeMin, 0 + fluidsizeMin,
                        1 - fluidsizeMin, icon.func_94209_e(), icon.func_94210_h());

                // The fluid's upper face sits at the same scaled height as the side faces' top
                // edges, so the box looks closed at its fill level.
                icon = block.func_149733_h(1);
                tes.func_78375_b(0, 1, 0);
                tes.func_78374_a(1 - fluidsizeMin, (1 - fluidsizeMin) * h,
                        1 - fluidsizeMin, icon.func_94212_f(), icon.func_94210_h());
                tes.func_78374_a(1 - fluidsizeMin, (1 - fluidsizeMin) * h,
                        0 + fluidsizeMin, icon.func_94212_f(), icon.func_94206_g());
                tes.func_78374_a(0 + fluidsizeMin, (1 - fluidsizeMin) * h,
                        0 + fluidsizeMin, icon.func_94209_e(), icon.func_94206_g());
                tes.func_78374_a(0 + fluidsizeMin, (1 - fluidsizeMin) * h,
                        1 - fluidsizeMin, icon.func_94209_e(), icon.func_94210_h());

                // The fluid's lower face is fixed at fluidsizeMin and does not change with the
                // fill level.
                icon = block.func_149733_h(0);
                tes.func_78375_b(0, -1, 0); 
                tes.func_78374_a(0 + fluidsizeMin, 0 + fluidsizeMin,
                        1 - fluidsizeMin, icon.func_94212_f(), icon.func_94210_h());
                tes.func_78374_a(0 + fluidsizeMin, 0 + fluidsizeMin,
                        0 + fluidsizeMin, icon.func_94212_f(), icon.func_94206_g());
                tes.func_78374_a(1 - fluidsizeMin, 0 + fluidsizeMin,
                        0 + fluidsizeMin, icon.func_94209_e(), icon.func_94206_g());
                tes.func_78374_a(1 - fluidsizeMin, 0 + fluidsizeMin,
                        1 - fluidsizeMin, icon.func_94209_e(), icon.func_94210_h());
                // Ends the fluid batch before the shell batch starts, so the fluid is drawn before
                // the shell.
                tes.func_78381_a();
            }
        }
        // Shell faces span 0 to 1 and use theBlock's icon for the side index of each face,
        // following the mapping listed below.
        tes.func_78382_b();
        
 
        // bottom / 0
        // top/ 1
        // east / 5
        // west/ 4
        // north / 2
        // south / 3
 
        IIcon icon = theBlock.func_149733_h(5);
        // Corners follow the same order as the fluid box faces, so the same texture coordinate
        // pairing maps each icon the same way onto both.
        tes.func_78375_b(1, 0, 0); // east
        tes.func_78374_a(1, 0, 0, icon.func_94212_f(), icon.func_94210_h()); // right
                                                                              // bottom
        tes.func_78374_a(1, 1, 0, icon.func_94212_f(), icon.func_94206_g()); // right
                                                                              // top
        tes.func_78374_a(1, 1, 1, icon.func_94209_e(), icon.func_94206_g()); // left
                                                                              // top
        tes.func_78374_a(1, 0, 1, icon.func_94209_e(), icon.func_94210_h()); // left
                                                                              // bottom

        icon = theBlock.func_149733_h(4);
        tes.func_78375_b(-1, 0, 0); // west
        tes.func_78374_a(0, 0, 1, icon.func_94212_f(), icon.func_94210_h()); // right
                                                                              // bottom
        tes.func_78374_a(0, 1, 1, icon.func_94212_f(), icon.func_94206_g()); // right
                                                                              // top
        tes.func_78374_a(0, 1, 0, icon.func_94209_e(), icon.func_94206_g()); // left
                                                                              // top
        tes.func_78374_a(0, 0, 0, icon.func_94209_e(), icon.func_94210_h()); // left
                                                                              // bottom

        icon = theBlock.func_149733_h(2);
        tes.func_78375_b(0, 0, -1); // north
        tes.func_78374_a(0, 0, 0, icon.func_94212_f(), icon.func_94210_h()); // right
                                                                              // bottom
        tes.func_78374_a(0, 1, 0, icon.func_94212_f(), icon.func_94206_g()); // right
                                                                              // top
        tes.func_78374_a(1, 1, 0, icon.func_94209_e(), icon.func_94206_g()); // left
                                                                              // top
        tes.func_78374_a(1, 0, 0, icon.func_94209_e(), icon.func_94210_h()); // left
                                                                              // bottom

        icon = theBlock.func_149733_h(3);
        tes.func_78375_b(0, 0, 1); // south
        tes.func_78374_a(1, 0, 1, icon.func_94212_f(), icon.func_94210_h()); // right
                                                                              // bottom
        tes.func_78374_a(1, 1, 1, icon.func_94212_f(), icon.func_94206_g()); // right
                                                                              // top
        tes.func_78374_a(0, 1, 1, icon.func_94209_e(), icon.func_94206_g()); // left
                                                                              // top
        tes.func_78374_a(0, 0, 1, icon.func_94209_e(), icon.func_94210_h()); // left
                                                                              // bottom

        icon = theBlock.func_149733_h(1);
        // Top and bottom faces mark corners by their x,z position, since y is fixed at 1 or 0.
        tes.func_78375_b(0, 1, 0); // Top
        tes.func_78374_a(1, 1, 1, icon.func_94212_f(), icon.func_94210_h()); // 1,1
        tes.func_78374_a(1, 1, 0, icon.func_94212_f(), icon.func_94206_g()); // 1,0
        tes.func_78374_a(0, 1, 0, icon.func_94209_e(), icon.func_94206_g()); // 0,0
        tes.func_78374_a(0, 1, 1, icon.func_94209_e(), icon.func_94210_h()); // 0,1

        icon = theBlock.func_149733_h(0);
        tes.func_78375_b(0, -1, 0); // bottom
        tes.func_78374_a(0, 0, 1, icon.func_94212_f(), icon.func_94210_h()); // 0,1
        tes.func_78374_a(0, 0, 0, icon.func_94212_f(), icon.func_94206_g()); // 0,0
        tes.func_78374_a(1, 0, 0, icon.func_94209_e(), icon.func_94206_g()); // 1,0
        tes.func_78374_a(1, 0, 1, icon.func_94209_e(), icon.func_94210_h()); // 1,1
        // Ends the shell batch; any faces added after this point would need a new start call.
        tes.func_78381_a();

        // Restores the matrix pushed at the start; the alpha test enabled there stays on after
        // this method returns.
        GL11.glPopMatrix();
        return false;
    }
}
