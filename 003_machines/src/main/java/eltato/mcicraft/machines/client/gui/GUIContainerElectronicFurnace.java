/*
 * Draws a machine screen on top of GUIContainerBase. Each frame it reads
 * ContainerElectronicFurnace to draw an energy bar and three progress fills, and it shows a power
 * tooltip when the mouse is over the bar's area.
 */
package eltato.mcicraft.machines.client.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.client.container.ContainerElectronicFurnace;

public class GUIContainerElectronicFurnace extends GUIContainerBase {
	public GUIContainerElectronicFurnace(InventoryPlayer invPlayer, TileEntity tileentity) {
		super(new ContainerElectronicFurnace(invPlayer, tileentity), "textures/gui/electronicfurnace.png");
		
		field_146999_f = 176;
		field_147000_g = 165;
	}
	
	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		super.func_146979_b(mouseX, mouseY);
		ContainerElectronicFurnace Cont = (ContainerElectronicFurnace) Container;
		
		ResetColour();
		BeginBlend();
		this.field_146297_k.field_71446_o.func_110577_a(texture);
		// The fill fraction is storedEnergy divided by 100 and then by MCICraft.MaxEFStoredEnergy.
		// GetToolTip passes the same storedEnergy/100f, so the bar and the tooltip agree.
		DrawLiquidBars(160, 19, 8, 58, Cont.storedEnergy/100f/MCICraft.MaxEFStoredEnergy, 194, 1);
		// Each of the three slots draws a 16-wide strip taken from the texture at (177,18), with a
		// height of 20 times its progress; a progress of 0.5 gives 10 pixels, and zero progress
		// draws nothing.
		if (Cont.smeltingProgress[0] > 0){
			func_73729_b(38, 38, 177, 18, 16, (int)(20 * Cont.smeltingProgress[0]));
		}
		if (Cont.smeltingProgress[1] > 0){
			func_73729_b(81, 38, 177, 18, 16, (int)(20 * Cont.smeltingProgress[1]));
		}
		if (Cont.smeltingProgress[2] > 0){
			func_73729_b(124, 38, 177, 18, 16, (int)(20 * Cont.smeltingProgress[2]));
		}
		EndBlend();
		
		GUIRenderEnd();
	}
	
	@Override
	public String GetToolTip(){
		ContainerElectronicFurnace Cont = ((ContainerElectronicFurnace) Container);
		// The hit area matches the energy bar drawn above; anywhere else the tooltip is an empty
		// string.
		if (MouseInArea(160, 19, 8, 58)) {
			return MCICraft_Machines.GetPowerToolTipMJ(Cont.storedEnergy/ 100f, MCICraft.MaxEFStoredEnergy);
		}else{
			return "";
		}
	}
	


}
