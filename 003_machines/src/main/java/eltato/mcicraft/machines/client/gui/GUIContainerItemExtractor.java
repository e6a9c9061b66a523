/*
 * Shows a five-slot item filter for ContainerItemExtractor, with a button that toggles the mode.
 * Clicking the button sends the flipped mode through PacketMCI.sendGeneral, but the label changes
 * only once the container raises modechange. A left release copies the held stack into the slot
 * under the mouse and a right click clears it; each change is sent to the tile with the slot
 * index.
 */
package eltato.mcicraft.machines.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;

import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.packets.PacketMCI;
import eltato.mcicraft.machines.client.container.ContainerItemExtractor;

public class GUIContainerItemExtractor extends GUIContainerBase{

	protected GuiButton mode;
	
	public GUIContainerItemExtractor(InventoryPlayer invPlayer, TileEntity tileentity) {
		super(new ContainerItemExtractor(invPlayer, tileentity), "textures/gui/itemextractor.png");
		
		field_146999_f = 176;
		field_147000_g = 166;
	}

	
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		
		// Created after super so it is added to field_146292_n using the current offsets; id 1 is
		// the value func_146284_a matches.
		mode = new GuiButton(1, field_147003_i + 33, field_147009_r + 8, 110, 20, "Exclude these Items");
		field_146292_n.add(mode);
	}
	
	@Override
	protected void func_146284_a(GuiButton guibutton) {
		super.func_146284_a(guibutton);
		ContainerItemExtractor Cont = ((ContainerItemExtractor) Container);
		switch (guibutton.field_146127_k) {
			case 1:
				// (mode+1)&1 flips between 0 and 1, so mode 1 sends 0. Nothing local changes here;
				// the label waits for modechange.
				PacketMCI.sendGeneral(Cont.Tile.field_145851_c, Cont.Tile.field_145848_d, Cont.Tile.field_145849_e, (short)((Cont.mode+1)&1), (byte)0);
			default:
				break;
		}
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		super.func_146979_b(mouseX, mouseY);
		
		ContainerItemExtractor Cont = (ContainerItemExtractor) Container;
		
		// modechange is consumed here, so the label is rewritten once per change. Mode 0 shows the
		// exclude text and any other value shows the only text.
		if(Cont.modechange){
			Cont.modechange = false;
			if(Cont.mode == 0){
				mode.field_146126_j = "Exclude these Items";
			}else{
				mode.field_146126_j = "Only these Items";
			}
		}
		
		ResetColour();
		BeginBlend();
		GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        this.field_146297_k.field_71446_o.func_110577_a(TextureMap.field_110575_b);//items use a seperate texture, change back after.
        
        // Slot k is drawn at x 44+18k, y 31, one pixel inside the box the mouse handlers test.
        for(int k=0;k<5;k++){//items
            if (Cont.stacks[k] != null && Cont.stacks[k].func_77973_b() != null) {
            	this.getitemRenderer().func_82406_b(this.field_146297_k.field_71466_p, this.field_146297_k.func_110434_K(), Cont.stacks[k], 44 + 18*k, 31);
            }
        }
        //end items
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDisable(GL11.GL_LIGHTING);
		
        ResetColour();
        this.field_146297_k.field_71446_o.func_110577_a(texture);
        
		EndBlend();
		
        
        GUIRenderEnd();
		
	}
	
	@Override
	protected void func_146286_b(int mouseX, int mouseY, int mouseButton) {
		if (mouseButton > -1) {
			int posx = mouseX - this.field_147003_i;
			int posy = mouseY - this.field_147009_r;
			ItemStack itemstack = this.field_146297_k.field_71439_g.field_71071_by.func_70445_o();
			
			// The bounds are inclusive, so posx 133 gives l=5, which the l<5 check rejects.
			if (posx >= 43 && posx <= 43+90 && posy >= 30 && posy <= 30+18) {
				int l= (posx-43)/18;
				if (l>=0 && l<5) {
					ContainerItemExtractor Cont = ((ContainerItemExtractor) Container);
					// An empty cursor clears the slot and always sends, even if the slot was
					// already empty. A different item or damage stores a copy. A matching stack
					// changes nothing and sends nothing.
					if (itemstack == null) {
						Cont.stacks[l]=null;
						PacketMCI.send(Cont.Tile.field_145851_c, Cont.Tile.field_145848_d, Cont.Tile.field_145849_e, Cont.stacks[l], (byte)l);
					}else if(Cont.stacks[l] == null || Cont.stacks[l].func_77973_b() != itemstack.func_77973_b()
							|| Cont.stacks[l].func_77960_j() != itemstack.func_77960_j()) {
						Cont.stacks[l] = itemstack.func_77946_l();
						PacketMCI.send(Cont.Tile.field_145851_c, Cont.Tile.field_145848_d, Cont.Tile.field_145849_e, Cont.stacks[l], (byte)l);
					}
					
				}
			}
		}
		
		// Super runs for every release, whether or not a slot took the stack.
		super.func_146286_b(mouseX, mouseY, mouseButton);
	}
	
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
		// Super handles every click first; only button 1 goes on to clear filter slots.
		super.func_73864_a(mouseX, mouseY, mouseButton);
		if(mouseButton != 1){
			return;
		}
		int posx = mouseX - this.field_147003_i;
		int posy = mouseY - this.field_147009_r;
		
		if (posx >= 43 && posx <= 43+90 && posy >= 30 && posy <= 30+18) {
			int l= (posx-43)/18;
			if (l>=0 && l<5) {
				ContainerItemExtractor Cont = ((ContainerItemExtractor) Container);
				// Only an occupied slot is cleared and sent, so right-clicking an empty slot sends
				// no packet.
				if (Cont.stacks[l] != null) {
					Cont.stacks[l]=null;
					PacketMCI.send(Cont.Tile.field_145851_c, Cont.Tile.field_145848_d, Cont.Tile.field_145849_e, Cont.stacks[l], (byte)l);
				}
			}
		}
		
	}
	
}
