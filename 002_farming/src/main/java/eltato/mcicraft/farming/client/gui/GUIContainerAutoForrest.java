/*
 * Client screen for the auto forest, drawn with the autoforrest texture over a
 * ContainerAutoForrest built from the player's inventory and the given tile entity.
 */
package eltato.mcicraft.farming.client.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.farming.client.container.ContainerAutoForrest;

public class GUIContainerAutoForrest extends GUIContainerBase
{

    public GUIContainerAutoForrest(InventoryPlayer invPlayer, TileEntity entity)
    {
        super(new ContainerAutoForrest(invPlayer, entity), "textures/gui/autoforrest.png");
		field_146999_f = 176;
		field_147000_g = 222;
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY)
    {
        // The base class draws first, then colour is reset and a blend pass is opened and closed
        // before GUIRenderEnd.
        super.func_146979_b(mouseX, mouseY);

        ResetColour();
        BeginBlend();
        
        EndBlend();
        GUIRenderEnd();

    }
}
