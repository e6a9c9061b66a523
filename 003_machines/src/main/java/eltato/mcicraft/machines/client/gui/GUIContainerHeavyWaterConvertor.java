/*
 * Draws a converter screen from ContainerHeavyWaterConvertor, with two fluid tanks and an energy
 * bar, and shows a tooltip for whichever bar the mouse is over. Both tanks are scaled against a
 * capacity of 16000.
 */
package eltato.mcicraft.machines.client.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fluids.FluidRegistry;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.client.container.ContainerHeavyWaterConvertor;

public class GUIContainerHeavyWaterConvertor extends GUIContainerBase {
	
	
	public float ReactorGlow = 0.0F;
	public long time = 0;
	
	
	public GUIContainerHeavyWaterConvertor(InventoryPlayer invPlayer, TileEntity tileentity) {
		super(new ContainerHeavyWaterConvertor(invPlayer, tileentity), "textures/gui/heavywaterconverter.png");
		
		field_146999_f = 176;
		field_147000_g = 166;
	}
	
	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		super.func_146979_b(mouseX, mouseY);
		ContainerHeavyWaterConvertor Cont = (ContainerHeavyWaterConvertor) Container;
		
		ResetColour();
		BeginBlend();
		// Heavy water at x 140 and water at x 122 fill by their stored amount over 16000; for
		// example, 8000 gives half height.
		DrawLiquidBars( 140, 19, 58, Cont.storedHeavyWater/16000f, MCICraft_Machines.fluidHeavyWater.getStillIcon());
		DrawLiquidBars( 122, 19, 58, Cont.storedWater/16000f, FluidRegistry.WATER.getStillIcon());
		// The GUI texture is bound after the fluid bars and before the energy bar, which samples
		// it at (194,1).
		this.field_146297_k.field_71446_o.func_110577_a(texture);
		
		// storedenergy is divided by 10 before being divided by MaxHWCStoredEnergy, and the
		// tooltip uses the same storedenergy/10f.
		DrawLiquidBars( 160, 19, 8, 58, Cont.storedenergy/10f/MCICraft_Machines.MaxHWCStoredEnergy, 194, 1);
		EndBlend();
		
		GUIRenderEnd();
	}

	@Override
	public String GetToolTip(){
		ContainerHeavyWaterConvertor Cont = ((ContainerHeavyWaterConvertor) Container);
		// The areas are checked in order: heavy water, then water, then energy. Outside all three
		// the tooltip is empty.
		if (MouseInArea(140, 19, 16, 58)) {
			return MCICraft.GetWaterToolTipHW(Cont.storedHeavyWater, 16000);
		}else if (MouseInArea(122, 19, 16, 58)){
			return MCICraft.GetWaterToolTip(Cont.storedWater, 16000);
		}else if (MouseInArea(160, 19, 8, 58)) {
			return MCICraft_Machines.GetPowerToolTipMJ(Cont.storedenergy/10f, MCICraft_Machines.MaxHWCStoredEnergy);
		}else{
			return "";
		}
	}

}
