/*
 * Client screen for a uranium enricher. Each foreground pass draws an energy bar and one
 * horizontal progress arrow. The tooltip reports energy in RF.
 */
package eltato.mcicraft.machines.client.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.client.container.ContainerUraniumEnricher;

public class GUIContainerUraniumEnricher extends GUIContainerBase
{
	public GUIContainerUraniumEnricher(InventoryPlayer invPlayer,
			TileEntity TE)
	{
		super(new ContainerUraniumEnricher(invPlayer, TE),
				"textures/gui/uraniumenricher.png");
		this.field_146999_f = 176;
		this.field_147000_g = 165;
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		super.func_146979_b(mouseX, mouseY);

		ContainerUraniumEnricher Cont = (ContainerUraniumEnricher) Container;

		
		this.ResetColour();
		this.BeginBlend();
		
		this.field_146297_k.field_71446_o.func_110577_a(texture);
		// The scaling matches the steam generator: stored energy over MaxEFStoredEnergy * 10.
		this.DrawLiquidBars(160, 19, 8, 58, (Cont.storedEnergy / (MCICraft.MaxEFStoredEnergy*10.0f)), 194,1);

		if (Cont.smeltingProgress > 0)
		{
			// The arrow grows in width: 20 * progress px by 16 px, so 0.25 draws 5 px.
			this.func_73729_b(78, 40, 177, 18, (int) (20 * Cont.smeltingProgress), 16);
		}

		this.EndBlend();
		
		this.GUIRenderEnd();
	}

	@Override
	public String GetToolTip()
	{

		ContainerUraniumEnricher Cont = (ContainerUraniumEnricher) Container;

		// Only the energy bar has a tooltip.
		if (MouseInArea(160, 19, 8, 58))
			return MCICraft_Machines.GetPowerToolTipRF(Cont.storedEnergy, (int)(MCICraft.MaxEFStoredEnergy*10.0f));
		return "";
	}


}
