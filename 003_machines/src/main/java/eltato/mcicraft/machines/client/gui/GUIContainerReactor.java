/*
 * Client screen for a reactor. Each foreground pass draws heavy water, water, fuel and energy bars
 * and a redstone lamp. While Cont.isMakingPower holds, it adds a pulsing glow timed by world
 * ticks. ReactorGlow and time carry that pulse across frames. GetToolTip maps each bar and the
 * lamp to text.
 */
package eltato.mcicraft.machines.client.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fluids.FluidRegistry;

import org.lwjgl.opengl.GL11;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.client.container.ContainerReactor;

public class GUIContainerReactor extends GUIContainerBase
{
	/**
	 * Glow phase from 0 to 80, advanced once per world tick; time stores the last tick counted.
	 */
	public float ReactorGlow = 0.0f;
	public long time = 0;

	public GUIContainerReactor(InventoryPlayer invPlayer, TileEntity TE)
	{
		super(new ContainerReactor(invPlayer, TE),
				"textures/gui/reactor.png");
		this.field_146999_f = 176;
		this.field_147000_g = 165;
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		super.func_146979_b(mouseX, mouseY);

		ContainerReactor Cont = (ContainerReactor) Container;

		this.ResetColour();
		this.BeginBlend();

		// Both fluid bars use a fixed 32000 capacity, the same figure the tooltips pass.
		this.DrawLiquidBars(104, 19, 58, Cont.storedHeavyWater / 32000.0f, MCICraft_Machines.fluidHeavyWater
				.getStillIcon());

		this.DrawLiquidBars(122, 19, 58, Cont.storedWater / 32000.0f, FluidRegistry.WATER
				.getStillIcon());
		
		this.field_146297_k.field_71446_o.func_110577_a(texture);

		// Fuel is drawn from the screen texture at u = 177 and scaled by MCICraft.FuelPerUranium.
		this.DrawLiquidBars(140, 19, 16, 58, ((float)Cont.storedFuel / (float)MCICraft.FuelPerUranium), 177,1);

		this.DrawLiquidBars(160, 19, 8, 58, ((Cont.storedenergy / 10.0f) / MCICraft.MaxReactorStoredEnergy), 194,1);

		if (Cont.isPowered)
		{
			// Redstone lamp: a 6x6 sprite that is only drawn while Cont.isPowered holds.
			this.func_73729_b(85, 21, 211, 1, 6, 6);
		}

		if (Cont.isMakingPower)
		{
			// Glow fades in over 40 world ticks and out over the next 40
			float Alpha = (int) ReactorGlow;
			// Triangle wave: phase 20 gives 20/40 = 0.5; phase 60 gives 40 - 60 + 40 = 20, also
			// 0.5; phase 80 gives 0.
			if (ReactorGlow > 40)
			{
				Alpha = 40 - Alpha + 40;
			}
			Alpha = Alpha / 40;
			// Peak opacity is capped at 0.8.
			GL11.glColor4f(1, 1, 1, (0.8f * Alpha));
			this.func_73729_b(8, 12, 177, 18, 65, 61);

			// Counting world ticks instead of frames keeps the pulse speed the same whatever the
			// frame rate.
			if (this.field_146297_k.field_71441_e.func_82737_E() != time)
			{
				time = this.field_146297_k.field_71441_e.func_82737_E();
				ReactorGlow++;
			}
			// Phase 81 wraps to 0, so each cycle lasts 81 ticks.
			if (ReactorGlow > 80)
				ReactorGlow = 0;

		}
		else
		{
			// Resetting here makes the next glow start dark.
			ReactorGlow = 0;
		}

		this.EndBlend();

		this.GUIRenderEnd();
	}

	@Override
	public String GetToolTip()
	{

		ContainerReactor Cont = (ContainerReactor) Container;

		// Tooltip areas repeat the lamp and bar rectangles used for drawing.
		if (MouseInArea(85, 21, 6, 6))
		{
			return (Cont.isPowered) ? "Has Redstone Signal"
					: "Needs Redstone Signal";
		}
		else if (MouseInArea(104, 19, 16, 58))
			return MCICraft.GetWaterToolTipHW(Cont.storedHeavyWater, 32000);
		else if (MouseInArea(122, 19, 16, 58))
			return MCICraft.GetWaterToolTip(Cont.storedWater, 32000);
		else if (MouseInArea(140, 19, 16, 58))
			return MCICraft.GetGenericToolTip("URANIUM", Cont.storedFuel, MCICraft.FuelPerUranium);
		else if (MouseInArea(160, 19, 8, 58))
			return MCICraft_Machines.GetPowerToolTipMJ(Cont.storedenergy/10.0f,
					MCICraft.MaxReactorStoredEnergy);
		return "";
	}

}
