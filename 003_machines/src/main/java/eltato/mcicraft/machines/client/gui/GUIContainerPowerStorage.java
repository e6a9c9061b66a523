/*
 * Client screen for a power storage block. On init it adds six side elements and a mode button. A
 * click on the button sends a packet carrying the cached mode plus one. Each foreground pass reads
 * the container's batterymode, storedenergy, lvl and isRedstonePowered. It uses them to relabel
 * the button, fill the energy bar and show the redstone lamp. GetToolTip reports on the same
 * areas.
 */
package eltato.mcicraft.machines.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.packets.PacketMCI;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.client.container.ContainerPowerStorage;

public class GUIContainerPowerStorage extends GUIContainerBase
{
	/**
	 * Last mode read from the container, so the button label is only rewritten when the mode
	 * changes. It starts at 0, which matches the initial "Fill Battery" label.
	 */
	public byte batterymode = 0;
	public GuiButton button;

	/**
	 * Origin of the row of four side elements, spaced 17 px apart; element 3 sits at x = 9 + 51 =
	 * 60.
	 */
	public final static int sidesX = 9;
	public final static int sidesY = 46;
	
	public GUIContainerPowerStorage(InventoryPlayer invPlayer,
			TileEntity TE)
	{
		super(new ContainerPowerStorage(invPlayer, TE),
				"textures/gui/powerstorage.png");
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	@Override
	public void func_73866_w_()
	{
        super.func_73866_w_();
        
		for (int i = 0; i < 4; i++)
		{
            this.elementList.add(new GUIElementSide(this, sidesX + 17 * i, sidesY, 16, 16, i, Tile));
		}
				
		// Sides 4 and 5 sit at x = 43, above and below the row's third slot: y 29 = 46 - 17 and y
		// 63 = 46 + 17.
		this.elementList.add(new GUIElementSide(this, 9 + 34, 29, 16, 16, 4, Tile));
		this.elementList.add(new GUIElementSide(this, 9 + 34, 63, 16, 16, 5, Tile));
		
		// Id 1 is the id the click handler switches on, and the position is offset from the screen
		// origin fields.
		button = new GuiButton(1, field_147003_i + 30, field_147009_r + 6, 100, 20,
				"Fill Battery");
		this.field_146292_n.add(button);
	}

	@Override
	protected void func_146284_a(GuiButton guibutton)
	{
		super.func_146284_a(guibutton);

		ContainerPowerStorage Cont = (ContainerPowerStorage) Container;

		switch (guibutton.field_146127_k)
		{
			// The value is batterymode + 1 narrowed to a byte. From mode 2 it sends 3; no wrap
			// back to 0 happens here.
			case (1) :
			{
				// Ask the server to switch to the next battery mode
				PacketMCI.sendGeneral(Cont.Tile.field_145851_c, Cont.Tile.field_145848_d,
						Cont.Tile.field_145849_e, (short) (byte) (batterymode + 1),
						(byte) 1);
			}
				break;
		}

	}

	/**
	 * Draws each side's icon from the block's icon for side 7 and the metadata in Cont.inout,
	 * using the same 17 px layout as the elements.
	 */
	protected void drawSides(int x, int y, ContainerPowerStorage Cont)
	{
		this.field_146297_k.field_71446_o.func_110577_a(blockstexture);

		for (int i = 0; i < 4; i++)
		{
			this.func_94065_a(x + 17 * i, y, Tile
					.func_145838_q().func_149691_a(7, Cont.inout[i]), 16, 16);
		}

		this.func_94065_a(x + 34, y - 17, Tile
				.func_145838_q().func_149691_a(7, Cont.inout[4]), 16, 16);

		this.func_94065_a(x + 34, y + 17, Tile
				.func_145838_q().func_149691_a(7, Cont.inout[5]), 16, 16);
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		super.func_146979_b(mouseX, mouseY);

		ContainerPowerStorage Cont = (ContainerPowerStorage) Container;

		// The label follows the server mode: 0 is Fill, 1 is Drain and 2 is Extra Storage.
		if (batterymode != Cont.batterymode)
		{
			batterymode = Cont.batterymode;

			String s = "Fill Battery";
			if(batterymode==1)
				s = "Drain Battery";
			else if(batterymode==2)
				s = "Extra Storage";
			
			button.field_146126_j = s;
		}

		this.ResetColour();
		this.BeginBlend();
		
		this.field_146297_k.field_71446_o.func_110577_a(texture);
		// Stored energy is divided by 10, then by the capacity for this level; lvl 1 reads entry
		// 0. For example, 4000 becomes 400 over that maximum.
		this.DrawLiquidBars(160, 19, 8, 58, ((Cont.storedenergy / 10.0f) / MCICraft.MaxPowerStorageStoredEnergy[Cont.lvl-1]), 194,1);

		if (Cont.isRedstonePowered)
		{
			this.func_73729_b(161, 7, 211, 1, 6, 6);
		}
		
		this.field_146297_k.field_71446_o.func_110577_a(blockstexture);
		
		drawElements();
		
		this.EndBlend();

		this.GUIRenderEnd();
	}

	@Override
	public String GetToolTip()
	{
		String tip = super.GetToolTip();
		// A non-empty tooltip from the base class takes precedence over this screen's areas.
		if(tip != "")
		{
			return tip;
		}
		
		ContainerPowerStorage Cont = (ContainerPowerStorage) Container;
		
		if (MouseInArea(160, 19, 8, 58))
			return MCICraft_Machines.GetPowerToolTipMJ(Cont.storedenergy/10.0f, MCICraft.MaxPowerStorageStoredEnergy[Cont.lvl-1]);
		else if (MouseInArea(161, 7, 6, 6))
		{
			return (Cont.isRedstonePowered) ? "Storing Power" : "Releasing Power";
		}
		return "";
	}

}
