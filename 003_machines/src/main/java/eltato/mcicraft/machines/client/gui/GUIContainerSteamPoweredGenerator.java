/*
 * Client screen for a steam powered generator. Each foreground pass draws an energy bar and three
 * vertical progress sprites, one for each smeltingProgress entry. The tooltip reports energy in
 * RF.
 */
package eltato.mcicraft.machines.client.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.client.container.ContainerSteamPoweredGenerator;

public class GUIContainerSteamPoweredGenerator extends GUIContainerBase
{
	public GUIContainerSteamPoweredGenerator(
			InventoryPlayer invPlayer, TileEntity TE)
	{
		super(
				new ContainerSteamPoweredGenerator(invPlayer,
						TE), "textures/gui/steampoweredgenerator.png");
		this.field_146999_f = 176;
		this.field_147000_g = 165;
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		super.func_146979_b(mouseX, mouseY);

		ContainerSteamPoweredGenerator Cont = (ContainerSteamPoweredGenerator) Container;

		this.ResetColour();
		this.BeginBlend();

		this.field_146297_k.field_71446_o.func_110577_a(texture);
		
		// Capacity is MaxEFStoredEnergy times 10 instead of stored energy divided by 10, which
		// gives the same ratio.
		this.DrawLiquidBars(160, 19, 8, 58,
				(Cont.storedEnergy / (MCICraft.MaxEFStoredEnergy*10.0f)), 194,1);

		// Each sprite is 16 px wide and 20 * progress px high, so 0.5 draws 10 px. A sprite is
		// skipped while its progress is zero.
		if (Cont.smeltingProgress[0] > 0) this.func_73729_b(38, 38, 177,
				18, 16, (int) (20 * Cont.smeltingProgress[0]));
		
		if (Cont.smeltingProgress[1] > 0) this.func_73729_b(81, 38, 177,
				18, 16, (int) (20 * Cont.smeltingProgress[1]));
		
		if (Cont.smeltingProgress[2] > 0) this.func_73729_b(124, 38, 177,
				18, 16, (int) (20 * Cont.smeltingProgress[2]));

		this.EndBlend();

		this.GUIRenderEnd();
	}

	@Override
	public String GetToolTip()
	{

		ContainerSteamPoweredGenerator Cont = (ContainerSteamPoweredGenerator) Container;

		// The maximum is cast to int for the RF tooltip, and storedEnergy is passed raw.
		if (MouseInArea(160, 19, 8, 58))
			return MCICraft_Machines
					.GetPowerToolTipRF(Cont.storedEnergy, (int)(MCICraft.MaxEFStoredEnergy*10.0f));
		return "";
	}

}
