/*
 * Runs a screen over ContainerMegaMole with four filler slots, four range buttons and an energy
 * bar. The buttons ask the tile, through PacketMCI.sendGeneral, to step a filler option. The
 * button labels are rebuilt only when the container's filleroptions differ from the copy this
 * class keeps. A left release puts a copy with count 1 of a held block item into a filler slot,
 * and a right click counts that slot down; each change goes to the tile with the slot index.
 * Drawing and hit tests share the slot origins (35,61), (125,61), (35,79) and (125,79).
 */
package eltato.mcicraft.machines.client.gui;

import net.minecraft.block.Block;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;

import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.packets.PacketMCI;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.blocks.TileMegaMole;
import eltato.mcicraft.machines.blocks.TileMegaMoleDrill;
import eltato.mcicraft.machines.client.container.ContainerMegaMole;

public class GUIContainerMegaMole extends GUIContainerBase {
	
	public GuiButton button[] = new GuiButton[4];
	/**
	 * Holds the option values last shown on the buttons, one per index 0 to 3. It starts as all
	 * zeros, so a label is rebuilt only once the container reports a value other than 0.
	 */
	public byte filleroptions[] = new byte[4];
	
	public GUIContainerMegaMole(InventoryPlayer invPlayer, TileEntity tileentity){
		super(new ContainerMegaMole(invPlayer, tileentity), "textures/gui/megamole.png");
		
		field_146999_f = 248;
		field_147000_g = 238;
	}
	
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		
		// Button ids 1 to 4 map to filler index id-1, which both func_146284_a and the label loop
		// rely on.
		button[0]= new GuiButton(1, field_147003_i + 53, field_147009_r + 59, 70, 20, "0% - 100%");
		button[1]= new GuiButton(2, field_147003_i + 143, field_147009_r + 59, 70, 20, "0% - 100%");
		button[2]= new GuiButton(3, field_147003_i + 53, field_147009_r + 78, 70, 20, "0% - 100%");
		button[3]= new GuiButton(4, field_147003_i + 143, field_147009_r + 78, 70, 20, "0% - 100%");
		for(int i=0;i<button.length;i++){
			field_146292_n.add(button[i]);
		}
	}
	
	@Override
	protected void func_146284_a(GuiButton guibutton) {
		super.func_146284_a(guibutton);
		ContainerMegaMole Cont = ((ContainerMegaMole) Container);
		switch (guibutton.field_146127_k) {
			case 1:
			case 2:
			case 3:
			case 4:
				// Sends the local option plus one, cast to byte, along with the index. For
				// example, option 2 on button 3 sends 3 for index 2, and 127 wraps to -128. The
				// local value is left unchanged, so the label changes only after the container's
				// value does.
				PacketMCI.sendGeneral(Cont.Tile.field_145851_c, Cont.Tile.field_145848_d, Cont.Tile.field_145849_e, (short)(byte)(filleroptions[guibutton.field_146127_k-1]+1), (byte)(guibutton.field_146127_k-1));
			default:
				break;
		}
	}
	
	protected void drawFiller(int index,int x,int y){
		ContainerMegaMole Cont = ((ContainerMegaMole) this.Container);
		
		// Skips empty slots and stacks with no item.
		if (Cont.filler[index] != null && Cont.filler[index].func_77973_b() != null) {
			this.getitemRenderer().func_82406_b(this.field_146297_k.field_71466_p, this.field_146297_k.func_110434_K(), Cont.filler[index], x, y);
		}
	}
	
	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		super.func_146979_b(mouseX, mouseY);
		ContainerMegaMole Cont = (ContainerMegaMole) Container;
		
		// Compares each container option with the local copy and, on a difference, rebuilds that
		// button's text from TileMegaMoleDrill's minimum and maximum range for the new value.
		for(int k=0;k<4;k++){
			if(Cont.filleroptions[k] != filleroptions[k]){
				filleroptions[k] = Cont.filleroptions[k];
				button[k].field_146126_j = (""+TileMegaMoleDrill.getFillerMinRange(filleroptions[k])+"% - "+ TileMegaMoleDrill.getFillerMaxRange(filleroptions[k])+"%");
			}
		}
		
		

		
		ResetColour();
		BeginBlend();
		GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        this.field_146297_k.field_71446_o.func_110577_a(TextureMap.field_110575_b);//items use a seperate texture, change back after.
        
        drawFiller(0,35,61);
        drawFiller(1,125,61);
        drawFiller(2,35,79);
        drawFiller(3,125,79);
        
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDisable(GL11.GL_LIGHTING);
        
        ResetColour();
        // Rebinds the GUI texture after the item pass so the energy bar draws from it.
        this.field_146297_k.field_71446_o.func_110577_a(texture);
        // The fill fraction is storedEnergy over TileMegaMole.maxPower, the same pair the tooltip
        // shows.
        DrawLiquidBars(221, 164, 8, 58, Cont.storedEnergy/(float)TileMegaMole.maxPower, (byte)0, (byte)-4, (byte)-1);
		EndBlend();
		
		GUIRenderEnd();
	}
	
	@Override
	public String GetToolTip(){
		ContainerMegaMole Cont = ((ContainerMegaMole) Container);
		if (MouseInArea(221, 164, 8, 58)) {
			return MCICraft_Machines.GetPowerToolTipRF(Cont.storedEnergy, TileMegaMole.maxPower);
		}else{
			return "";
		}
	}
	
	protected boolean handleMouseUp(int index,int x,int y,int posx,int posy,ItemStack stack){
		// Inclusive bounds make each box 19 pixels wide, so a point on a shared edge, such as posy
		// 79, matches slot 0 before slot 2 because of the check order.
		if (posx >= x && posx <= x + 18 && posy >= y && posy <= y + 18) {
			ContainerMegaMole Cont = (ContainerMegaMole) Container;
			// A different item or damage replaces the slot with a copy whose field_77994_a is set
			// to 1, and sends it. A match sends nothing but still returns true.
			if(Cont.filler[index] == null || Cont.filler[index].func_77973_b() != stack.func_77973_b()
					|| Cont.filler[index].func_77960_j() != stack.func_77960_j()) {
				Cont.filler[index] = stack.func_77946_l();
				Cont.filler[index].field_77994_a=1;
				PacketMCI.send(Cont.Tile.field_145851_c, Cont.Tile.field_145848_d, Cont.Tile.field_145849_e, Cont.filler[index], (byte)index);
			}
			return true;
		}
		return false;
	}
	
	/**
	 * True only when the item maps to a block that is neither null nor Blocks.field_150350_a.
	 */
	protected boolean validBlock(ItemStack stack){
		Block block = Block.func_149634_a(stack.func_77973_b());
		return (block != null && block != Blocks.field_150350_a);
	}
	
	@Override
	protected void func_146286_b(int mouseX, int mouseY, int mouseButton) {
		if (mouseButton > -1) {
			int posx = mouseX - this.field_147003_i;
			int posy = mouseY - this.field_147009_r;
			ItemStack itemstack = this.field_146297_k.field_71439_g.field_71071_by.func_70445_o();
			
			// Without a held stack that passes validBlock, no slot is touched and only super runs,
			// so handleMouseUp never receives a null stack.
			if (itemstack == null || 
					itemstack.func_77973_b() == null || 
					!validBlock(itemstack)) {
				
				super.func_146286_b(mouseX, mouseY, mouseButton);
				return;
			}
			
			// The slots are tried in order and the first hit stops the rest; super still runs
			// exactly once.
			if (handleMouseUp(0,35,61,posx,posy,itemstack) ||
					handleMouseUp(1,125,61,posx,posy,itemstack) ||
					handleMouseUp(2,35,79,posx,posy,itemstack) ||
					handleMouseUp(3,125,79,posx,posy,itemstack)) {
				super.func_146286_b(mouseX, mouseY, mouseButton);
				return;
			}
		}
		super.func_146286_b(mouseX, mouseY, mouseButton);
		
	}
	
	protected boolean handleRightMouse(int index,int x,int y,int posx,int posy){
		if (posx >= x && posx <= x + 18 && posy >= y && posy <= y + 18) {
			ContainerMegaMole Cont = (ContainerMegaMole) Container;
			// An empty slot still counts as handled, so the later slots are not tried, and no
			// packet is sent.
			if (Cont.filler[index] == null) {
				return true;
			}
			
			// Lowers the count by one, never below 0, and clears the slot when it reaches 0.
			Cont.filler[index].field_77994_a = Math.max(Cont.filler[index].field_77994_a-1, 0);
			if (Cont.filler[index].field_77994_a <= 0){
				Cont.filler[index]= null;
			}
			
			PacketMCI.send(Cont.Tile.field_145851_c, Cont.Tile.field_145848_d, Cont.Tile.field_145849_e, Cont.filler[index], (byte)index);
			return true;
		}
		return false;
	}
	
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
		// Super handles every click first; only button 1 reaches the filler slots.
		super.func_73864_a(mouseX, mouseY, mouseButton);
		if(mouseButton != 1){
			return;
		}
		int posx = mouseX - this.field_147003_i;
		int posy = mouseY - this.field_147009_r;
		
		if(handleRightMouse(0,35,61,posx,posy)||
				handleRightMouse(1,125,61,posx,posy)||
				handleRightMouse(2,35,79,posx,posy)||
				handleRightMouse(3,125,79,posx,posy)){
			return;
		}
		
	}
	
	
}
