/*
 * Draws and edits three 3x3 recipe grids, their three outputs and an energy bar, all read from
 * ContainerElectronicWorkbench. Grid cells hold copies of the player's held stack, not real items:
 * a left release writes a copy with count 1 into the cell under the mouse, and a right click
 * counts that cell down. Each change is sent to the tile through PacketMCI with the cell's flat
 * index. Drawing and hit testing share the grid origins (8,30), (98,30) and (188,30) and the base
 * indexes 0, 9 and 18.
 */
package eltato.mcicraft.machines.client.gui;

import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;

import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.packets.PacketMCI;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.blocks.TileElectronicWorkbench;
import eltato.mcicraft.machines.client.container.ContainerElectronicWorkbench;

public class GUIContainerElectronicWorkbench extends GUIContainerBase {

	
	public GUIContainerElectronicWorkbench(InventoryPlayer invPlayer, TileEntity tileentity) {
		super(new ContainerElectronicWorkbench(invPlayer, tileentity), "textures/gui/electronicworkbench.png");
		
		field_146999_f = 248;
		field_147000_g = 238;
	}
	
	/**
	 * Draws nine cells of Cont.stacks starting at ii, row by row; cell i sits at column i%3 and
	 * row i/3, so i=5 lands at (x+36, y+18). Empty cells and stacks with no item are skipped.
	 */
	protected void drawRecipes(int ii,int x,int y){
		ContainerElectronicWorkbench Cont = ((ContainerElectronicWorkbench) this.Container);
		
		for(int i=0;i<9;i++){
			int j= i+ii;
			if (Cont.stacks[j] != null && Cont.stacks[j].func_77973_b() != null) {
				this.getitemRenderer().func_82406_b(this.field_146297_k.field_71466_p, this.field_146297_k.func_110434_K(), Cont.stacks[j], x + 18*(i%3), y + 18*(i/3));
			}
		}
		
	}
	
	/**
	 * Makes two render calls for output i at the same spot, func_82406_b and then func_94148_a;
	 * nothing is drawn when the output or its item is null.
	 */
	protected void drawOutput(int i,int x,int y){
		ContainerElectronicWorkbench Cont = ((ContainerElectronicWorkbench) this.Container);
		
			if (Cont.output[i] != null && Cont.output[i].func_77973_b() != null) {
				this.getitemRenderer().func_82406_b(this.field_146297_k.field_71466_p, this.field_146297_k.func_110434_K(), Cont.output[i], x, y);
				this.getitemRenderer().func_94148_a(this.field_146297_k.field_71466_p, this.field_146297_k.func_110434_K(), Cont.output[i], x, y, null);
			}
	}
	
	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		super.func_146979_b(mouseX, mouseY);
		ContainerElectronicWorkbench Cont = (ContainerElectronicWorkbench) Container;
		
		ResetColour();
		BeginBlend();
		// Lighting and depth testing are on only while the items are drawn, and they are turned
		// off again before the energy bar.
		GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        this.field_146297_k.field_71446_o.func_110577_a(TextureMap.field_110575_b);//items use a seperate texture, change back after.
        
        drawRecipes(0,8,30);
        drawRecipes(9,98,30);
        drawRecipes(18,188,30);
        
        drawOutput(0,44,8);
        drawOutput(1,134,8);
        drawOutput(2,224,8);
        
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDisable(GL11.GL_LIGHTING);
        
        ResetColour();
        // The GUI texture must be rebound because the item pass left the item atlas bound.
        this.field_146297_k.field_71446_o.func_110577_a(texture);
        // The fill fraction is storedEnergy over TileElectronicWorkbench.maxEnergy, the same pair
        // GetToolTip reports for this area.
        DrawLiquidBars(221, 164, 8, 58, Cont.storedEnergy/(float)TileElectronicWorkbench.maxEnergy, (byte)0, (byte)-4, (byte)-1);
		EndBlend();
		
		GUIRenderEnd();
	}
	
	@Override
	public String GetToolTip(){
		ContainerElectronicWorkbench Cont = ((ContainerElectronicWorkbench) Container);
		if (MouseInArea(221, 164, 8, 58)) {
			return MCICraft_Machines.GetPowerToolTipRF(Cont.storedEnergy, TileElectronicWorkbench.maxEnergy);
		}
		return "";
	}
	
	protected boolean handleMouseUp(int index,int x,int y,int posx,int posy,ItemStack stack){
		// The right and bottom bounds are exclusive, so x+54 is past the grid, not a column 3.
		if (posx >= x && posx < x + 54 && posy >= y && posy < y + 54) {
			// Maps the local point to a cell, then shifts it by index. For example, an offset of
			// (40,20) gives column 2 plus row 1 times 3, which is 5, so in the second grid it
			// becomes slot 14.
			int i= (posx-x)/18+((posy-y)/18)*3;
			if (i>=0 && i<9) {
				i += index;
				ContainerElectronicWorkbench Cont = (ContainerElectronicWorkbench) Container;
				// An empty cursor clears the cell. A different item or damage value replaces the
				// cell with a copy whose field_77994_a is set to 1. A matching stack returns true
				// without sending a packet.
				if (stack == null) {
					Cont.stacks[i]=null;
				}else if(Cont.stacks[i] == null || Cont.stacks[i].func_77973_b() != stack.func_77973_b()
						|| Cont.stacks[i].func_77960_j() != stack.func_77960_j()) {
					Cont.stacks[i] = stack.func_77946_l();
					Cont.stacks[i].field_77994_a=1;
				}else{
					return true;
				}
				// Sends the new cell content, null included, to the tile at the workbench's
				// coordinates, with the flat slot index as a byte.
				PacketMCI.send(Cont.Tile.field_145851_c, Cont.Tile.field_145848_d, Cont.Tile.field_145849_e, Cont.stacks[i], (byte)i);
				return true;
			}
		}
		return false;
	}
	
	@Override
	protected void func_146286_b(int mouseX, int mouseY, int mouseButton) {
		if (mouseButton > -1) {
			int posx = mouseX - this.field_147003_i;
			int posy = mouseY - this.field_147009_r;
			ItemStack itemstack = this.field_146297_k.field_71439_g.field_71071_by.func_70445_o();
			
			// The grids are tried in order and the first hit stops the rest; super runs exactly
			// once on either path.
			if (handleMouseUp(0,8,30,posx,posy,itemstack) ||
					handleMouseUp(9,98,30,posx,posy,itemstack) ||
					handleMouseUp(18,188,30,posx,posy,itemstack)) {
				super.func_146286_b(mouseX, mouseY, mouseButton);
				return;
			}
		}
		super.func_146286_b(mouseX, mouseY, mouseButton);
		
	}
	
	protected boolean handleRightMouse(int index,int x,int y,int posx,int posy){
		if (posx >= x && posx < x + 54 && posy >= y && posy < y + 54) {
			int i= (posx-x)/18 + ((posy-y)/18)*3;
			if (i>=0 && i<9) {
				i += index;
				ContainerElectronicWorkbench Cont = (ContainerElectronicWorkbench) Container;
				// An empty cell still counts as handled, so the later grids are not tried, and no
				// packet is sent.
				if (Cont.stacks[i] == null) {
					return true;
				}
				
				// Lowers field_77994_a by one, never below 0, and clears the cell at 0, so a cell
				// holding 1 empties on a single right click.
				Cont.stacks[i].field_77994_a = Math.max(Cont.stacks[i].field_77994_a-1, 0);
				if (Cont.stacks[i].field_77994_a <= 0){
					Cont.stacks[i]= null;
				}
				
				PacketMCI.send(Cont.Tile.field_145851_c, Cont.Tile.field_145848_d, Cont.Tile.field_145849_e, Cont.stacks[i], (byte)i);
				return true;
			}
		}
		return false;
	}
	
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
		// Super runs for every button first; only button 1 reaches the grid logic.
		super.func_73864_a(mouseX, mouseY, mouseButton);
		if(mouseButton != 1){
			return;
		}
		int posx = mouseX - this.field_147003_i;
		int posy = mouseY - this.field_147009_r;
		
		if(handleRightMouse(0,8,30,posx,posy)||
				handleRightMouse(9,98,30,posx,posy)||
				handleRightMouse(18,188,30,posx,posy)){
			return;
		}
		
	}
	
}
