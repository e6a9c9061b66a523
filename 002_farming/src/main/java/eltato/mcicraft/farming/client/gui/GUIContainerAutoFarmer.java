/*
 * Client screen for the auto farmer, drawn with the autofarmer texture over a ContainerAutoFarmer
 * built from the player's inventory and the given tile entity.
 */
package eltato.mcicraft.farming.client.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.farming.client.container.ContainerAutoFarmer;

public class GUIContainerAutoFarmer extends GUIContainerBase
{

    public GUIContainerAutoFarmer(InventoryPlayer invPlayer, TileEntity entity)
    {
        super(new ContainerAutoFarmer(invPlayer, entity), "textures/gui/autofarmer.png");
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
