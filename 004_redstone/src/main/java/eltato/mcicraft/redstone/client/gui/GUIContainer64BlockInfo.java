/*
 * Screen for a block that reads information from another block. It shows the target block's name,
 * a button that cycles which piece of information is output, and a location control for linking.
 * The foreground draw looks up the target block from the client world on demand, builds the list
 * of available labels, and refreshes the button text when the container's selected index changes.
 * Button presses are sent as packets addressed to this block's coordinates.
 */
package eltato.mcicraft.redstone.client.gui;

import cofh.api.energy.IEnergyHandler;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fluids.IFluidHandler;

import eltato.mcicraft.api.interfaces.v2.IMCIBlockInfo;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.client.gui.GUIMCILocation;
import eltato.mcicraft.core.packets.PacketMCI;
import eltato.mcicraft.core.packets.PacketMCI_XYZ;
import eltato.mcicraft.redstone.client.container.Container64BlockInfo;

public class GUIContainer64BlockInfo extends GUIContainerBase {

	public GuiButton button;
	protected short cid=-1;
	protected GUIMCILocation loc;
	
	protected String blockname=null;
	
	public GUIContainer64BlockInfo(InventoryPlayer invPlayer, TileEntity entity) 
	{
		super(new Container64BlockInfo(invPlayer, entity), "textures/gui/r64blockinfo.png");
		
		// The panel is 200 pixels wide and 81 pixels high.
		field_146999_f=200;
		field_147000_g=81;
	}

	@Override
	public void func_73866_w_() 
	{
		super.func_73866_w_();

		// Button id 1 is the output-cycling button handled below. It shows placeholder text until
		// labels are known.
		button = new GuiButton(1, field_147003_i + 10 , field_147009_r + 10+6, 180, 20, "No Information");
		field_146292_n.add(button);
		
		loc=new GUIMCILocation(this, 10, 40+12,55);
		loc.setSetText("Link");
		loc.setGetText("Unlink");
		elementList.add(loc);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void func_146284_a(GuiButton guibutton) 
	{
		super.func_146284_a(guibutton);

		Container64BlockInfo Cont = (Container64BlockInfo)Container;

		switch (guibutton.field_146127_k)
		{
		case 1: 
			if (Cont.blockStrings!=null && Cont.blockStrings.size()>0)
			{
				// The next index wraps to 0 past the end: with 4 labels, id 3 gives 4, which
				// becomes 0. The index is only sent from here; the button label changes when
				// Cont.id changes.
				short nid=(short) (Cont.id+1);
				if (nid >= Cont.blockStrings.size()) 
				{
					nid=0;
				}
				PacketMCI.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord,nid);
			}
			break;
		case 57:
		{
			// Id 57 sends the coordinates stored in loc's tag and does nothing if there is no tag.
			// Id 58 sends zero coordinates instead.
			NBTTagCompound tag=loc.getTag();
			if (tag==null) return;
			PacketMCI_XYZ.send(Cont.xCoord, Cont.yCoord, Cont.zCoord,tag.func_74762_e("x"),tag.func_74762_e("y"),tag.func_74762_e("z"),(byte) 0);
		}
			break;
		case 58:
			PacketMCI_XYZ.send(Cont.xCoord, Cont.yCoord, Cont.zCoord,0,0,0,(byte) 0);
			break;
		}
	}
	
	private ArrayList getStrings (TileEntity tile)
	{
		// Labels come in pairs in a fixed order of fluid, energy, then items, so their positions
		// depend on which interfaces the tile has. For example, a tile with energy and items only
		// gets Stored Energy at 0 and Inventory Capacity at 3.
		ArrayList list=new ArrayList();
		
		if (tile instanceof IFluidHandler)
		{
			list.add("Stored Fluid");
			list.add("Fluid Capacity");
		}
		
		if (tile instanceof IEnergyHandler)
		{
			list.add("Stored Energy");
			list.add("Energy Capacity");
		}
		
		if (tile instanceof IInventory)
		{
			list.add("Stored Items");
			list.add("Inventory Capacity");
		}
		
		return list;
	}
	
	@Override
	protected void func_146979_b(int mouseX, int mouseY) 
	{
		super.func_146979_b(mouseX, mouseY);
		
		Container64BlockInfo Cont = (Container64BlockInfo)Container;

		// The lookup runs only while Cont.block is null, so once the client world returns a block
		// it is not repeated.
		if (Cont.block==null)
		{
			Cont.block=field_146297_k.field_71441_e.func_147439_a(Cont.Bx, Cont.By, Cont.Bz);
			if (Cont.block!=null && Cont.block instanceof IMCIBlockInfo)
			{
				blockname=Cont.block.func_149732_F();
				cid=-1;
				button.field_146126_j="No Information";
				Cont.blockStrings=((IMCIBlockInfo)Cont.block).getMCIInfoStrings();	
			}
			else
			{
				// Blocks without IMCIBlockInfo fall back to their tile entity, which is kept only
				// if it handles fluid, energy or items.
				if (Cont.block!=null && Cont.atile == null)
				{
					blockname=Cont.block.func_149732_F();
					cid=-1;
					button.field_146126_j="No Information";
					Cont.atile=field_146297_k.field_71441_e.func_147438_o(Cont.Bx, Cont.By, Cont.Bz);
					if (Cont.atile instanceof IFluidHandler || Cont.atile instanceof IEnergyHandler || Cont.atile instanceof IInventory)
					{
						Cont.blockStrings=getStrings(Cont.atile);
					}
					else
					{
						Cont.atile=null;
					}
				}
				else
				{
					blockname=null;
				}
			}
		}
		
		// Comparing cid with Cont.id rebuilds the button text only when the index changes. An
		// out-of-range index shows ERROR and resets cid to -1.
		if (Cont.blockStrings!=null && Cont.blockStrings.size()>0 && cid!=Cont.id)
		{
			if (Cont.id>=0&&Cont.id<Cont.blockStrings.size())
			{
				button.field_146126_j="OUTPUT: "+Cont.blockStrings.get(Cont.id);
				cid=Cont.id;
			}
			else
			{
				button.field_146126_j="ERROR";
				cid=-1;
			}
		}
		
		// Unlinking is offered only when a position is stored.
		loc.setGetEnabled(!Cont.bPos.isNull());

		if (blockname!=null)drawString(10, 6, "Block: ", blockname, 0x404040, 0x666666);
		
		ResetColour();
		BeginBlend();
		field_146297_k.field_71446_o.func_110577_a(texture);
		field_146297_k.field_71446_o.func_110577_a(blockstexture);
		
		drawElements();
		
		EndBlend();
		GUIRenderEnd();
	}
	
	@Override
	public String GetToolTip() 
	{
		return super.GetToolTip();
	}
}
