/*
 * Client screen for a recycler, built on a larger 189x234 texture. Each foreground pass draws only
 * a tall energy bar. The tooltip describes that bar and otherwise defers to the base class.
 */
package eltato.mcicraft.machines.client.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.client.container.ContainerRecycler;

public class GUIContainerRecycler extends GUIContainerBase
{
	public float ReactorGlow = 0.0f;
	public long time = 0;

	public GUIContainerRecycler(InventoryPlayer invPlayer,
			TileEntity TE)
	{
		super(new ContainerRecycler(invPlayer, TE),
				"textures/gui/recycler.png");
		this.field_146999_f = 189;
		this.field_147000_g = 234;
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		super.func_146979_b(mouseX, mouseY);

		ContainerRecycler Cont = (ContainerRecycler) Container;

		this.ResetColour();
		this.BeginBlend();

		this.field_146297_k.field_71446_o.func_110577_a(texture);

		// Its bar is 106 px high at x = 173 from u = 191. Stored energy is divided by 10 before
		// being scaled against MCICraft.MaxEFStoredEnergy.
		this.DrawLiquidBars(173, 30, 8, 106, ((Cont.storedenergy / 10.0f) / MCICraft.MaxEFStoredEnergy), 191,2);

		this.EndBlend();

		this.GUIRenderEnd();
	}

	@Override
	public String GetToolTip()
	{

		ContainerRecycler Cont = (ContainerRecycler) Container;

		// Outside the bar, the base class tooltip is returned instead of an empty string.
		if (MouseInArea(173, 30, 8, 106))
			return MCICraft_Machines
					.GetPowerToolTipMJ(Cont.storedenergy/10.0f, MCICraft.MaxEFStoredEnergy);
		return super.GetToolTip();
	}

}
