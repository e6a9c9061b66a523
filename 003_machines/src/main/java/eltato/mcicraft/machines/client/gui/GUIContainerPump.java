/*
 * Client screen for a pump. Each foreground pass draws a water bar filled by the still-water icon
 * and an energy bar from the screen texture. Both are scaled against TilePump's capacities, and
 * the tooltip covers the same two areas.
 */
package eltato.mcicraft.machines.client.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fluids.FluidRegistry;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.blocks.TilePump;
import eltato.mcicraft.machines.client.container.ContainerPump;

public class GUIContainerPump extends GUIContainerBase
{
	public float ReactorGlow = 0.0f;
	public long time = 0;

	public GUIContainerPump(InventoryPlayer invPlayer, TileEntity TE)
	{
		super(new ContainerPump(invPlayer, TE),
				"textures/gui/pump.png");
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		super.func_146979_b(mouseX, mouseY);

		ContainerPump Cont = (ContainerPump) Container;

		this.ResetColour();
		this.BeginBlend();

		// This three-argument bar is filled with a fluid icon, so it comes before the screen
		// texture is bound for the energy bar.
		this.DrawLiquidBars(140, 19, 58, Cont.storedWater / (float) TilePump.maxFluid, FluidRegistry.WATER
				.getStillIcon());
		
		this.field_146297_k.field_71446_o.func_110577_a(texture);

		// Stored energy over TilePump.maxEnergy; 5000 of 10000 fills half of the 58 px bar.
		this.DrawLiquidBars(160, 19, 8, 58, (Cont.storedenergy / (float) TilePump.maxEnergy), 194,1);

		this.EndBlend();

		this.GUIRenderEnd();
	}

	@Override
	public String GetToolTip()
	{

		ContainerPump Cont = (ContainerPump) Container;

		// The water area is 16 px wide and the energy area 8 px, matching the drawn bars.
		if (MouseInArea(140, 19, 16, 58))
			return MCICraft.GetWaterToolTip(Cont.storedWater, TilePump.maxFluid);
		else if (MouseInArea(160, 19, 8, 58))
			return MCICraft_Machines.GetPowerToolTipRF(Cont.storedenergy, TilePump.maxEnergy);
		return "";
	}

}
