/*
 * Client screen for a 64-bit music block. A 25-key piano, a note-type column, a note strip, a
 * delay strip and two number fields let the player edit a packed music value and a packed delay
 * value, which Update sends to the server. Each frame the draw step copies new values from
 * Container64Music into the fields and widgets and copies widget edits back into the fields. It
 * enables Update only while a field differs from the last synced value. A link panel reads or sets
 * a target position, and Un-Link sends a zero position.
 */
package eltato.mcicraft.redstone.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.client.gui.GUIMCILocation;
import eltato.mcicraft.core.client.gui.GuiNumberField;
import eltato.mcicraft.core.packets.PacketMCI;
import eltato.mcicraft.core.packets.PacketMCI_XYZ;
import eltato.mcicraft.core.sound.MCIPositionedSoundRecord;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.client.container.Container64Music;

public class GUIContainer64Music extends GUIContainerBase
{



	public boolean isInput = true;
	protected GUIMCILocation      loc;

	protected GuiButton unlink;
	protected GuiButton update;

	/**
	 * Index of the note slot being edited, or -1 for none. setNote writes into the note strip only
	 * when it is 0 or above, and the highlight is drawn only then.
	 */
	protected int currNote = -1;
	public GuiNumberField musicInput;
	public GuiNumberField delaysInput;
	/**
	 * Last music and delay values copied from the container, used to spot server changes and to
	 * tell whether the fields have been edited.
	 */
	protected long music = 0;
	protected long delays = 0;
	protected GUINotes notes;
	protected GUIDelays numbers;

	/**
	 * Set when a key press edits the note strip, so the next frame rewrites the music field from
	 * it.
	 */
	public boolean noteChanged = false;

	public GUIContainer64Music(InventoryPlayer invPlayer, TileEntity entity) {
		super(new Container64Music(invPlayer, entity), "textures/gui/r64music.png");

		field_146999_f = 234;
		field_147000_g = 169;
	}

	public void func_73866_w_()
	{
		super.func_73866_w_();

		this.unlink = new GuiButton(1, this.field_147003_i+10+2+51+102, this.field_147009_r+127-2+13, 60, 20, "Un-Link");
		this.field_146292_n.add(unlink);

		update = new GuiButton(2, this.field_147003_i+10-1+16-4+90+60+1, this.field_147009_r+94+4, 40, 20, "Update");
		this.field_146292_n.add(update);

		this.musicInput = new GuiNumberField(this.field_146289_q, 21, 94, 150, 14, "Music Number"); 
		this.musicInput.func_146195_b(true);
		this.delaysInput = new GuiNumberField(this.field_146289_q, 21, 109, 150, 14, "Delays Number"); 

		this.mcguiList.add(this.musicInput);
		this.mcguiList.add(this.delaysInput);
		this.loc = new GUIMCILocation(this, 10, 140, 55);
		this.loc.setSetText("Get Pos");
		this.loc.setGetText("Link");
		this.elementList.add(loc);
		this.notes = new GUINotes(this, 9, 9, 0);
		this.numbers = new GUIDelays(this, 9, 28);
		this.elementList.add(numbers);
	}




	protected void func_146284_a(GuiButton guiButton) {
		super.func_146284_a(guiButton);
		Container64Music Cont = (Container64Music)Container;
		switch (guiButton.field_146127_k){
		case 1:
			// Un-Link sends the all-zero position, which the draw step treats as unlinked and then
			// disables this button.
			PacketMCI_XYZ.send(Cont.xCoord, Cont.yCoord, Cont.zCoord, 0, 0, 0, (byte) 0);
			break;
		case 2:
			// Update sends music with index 0 and delays with index 1, each only if its parsed
			// text differs from the container's value.
			long value = MCICraft.StringToLong(this.musicInput.func_146179_b());
			if (value != Cont.music){
				PacketMCI.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord, value, (byte) 0);
			}
			value = MCICraft.StringToLong(this.delaysInput.func_146179_b());
			if (value != Cont.delays){
				PacketMCI.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord, value, (byte) 1);
			}
			break;
		// Ids 57 and 58 are not added in this class. 57 fills the location panel with this block's
		// position and name. 58 sends the panel's stored x, y and z as the link target, and does
		// nothing when the panel holds no tag.
		case 57:
			this.loc.setPos(Cont.xCoord, Cont.yCoord, Cont.zCoord, MCICraft_Redstone.blockRedstone64Music.getBlock().func_149732_F());
			break;
		case 58:
			NBTTagCompound tag = this.loc.getTag();
			if (tag == null){return;}
			PacketMCI_XYZ.send(Cont.xCoord, Cont.yCoord, Cont.zCoord, tag.func_74762_e("x"), tag.func_74762_e("y"), tag.func_74762_e("z"), (byte) 0);
			break;
		}

	}

	protected void drawInputText(String text, int x, int y){
		// Draws the text 4 right and 5 down from the given corner in a fixed colour.
		this.field_146289_q.func_78276_b(text, x+3+1, y+4+1, 11171669);
	}

	protected void func_146979_b(int mouseX, int mouseY)
	{
		super.func_146979_b(mouseX,mouseY);
		Container64Music Cont = (Container64Music)this.Container;
		// Un-Link is enabled only while some target coordinate is non-zero.
		this.unlink.field_146124_l =  ((Cont.TxCoord != 0) || (Cont.TyCoord != 0) || (Cont.TzCoord != 0));
		// Server changes overwrite the field and the note strip. This runs before the widget
		// checks below, so within one frame a widget edit is written to the field after any server
		// update.
		if ((this.music != Cont.music)){
			musicInput.func_146180_a(""+Cont.music);
			this.music = Cont.music;
			this.notes.setMusic(this.music);
		}
		if ((this.delays != Cont.delays)){
			this.delaysInput.func_146180_a(""+Cont.delays);
			this.delays = Cont.delays;
			this.numbers.setDelays(this.delays);
		}
		if (this.numbers.changed){
			this.delaysInput.func_146180_a(""+this.numbers.getDelays());
			this.numbers.changed = false;
		}
		if (this.noteChanged){
			this.musicInput.func_146180_a(""+this.notes.getMusic());
			this.noteChanged = false;
		}



		// Update stays enabled while either field's text parses to a value other than the last
		// synced one.
		this.update.field_146124_l = ((MCICraft.StringToLong(this.musicInput.func_146179_b()) != music) || (MCICraft.StringToLong(this.delaysInput.func_146179_b()) != delays));

		ResetColour();
		BeginBlend();
		this.field_146297_k.field_71446_o.func_110577_a(this.texture);

		if (currNote >-1){
			// Highlights the selected 18-pixel note slot; slot 2 is drawn at x 45.
			func_73729_b(9+(18*currNote), 9, 236, 9, 18, 18);
		}
		// Marks the current note type in the column, one 9-pixel row per type.
		func_73729_b(8,44+(9*Cont.noteType), 236, 28, 10, 10);



		this.field_146297_k.field_71446_o.func_110577_a(this.blockstexture);
		this.drawElements();
		EndBlend();
		GUIRenderEnd();
	}

	/**
	 * Key layout: blackNotes[i] is the note of the black key whose left edge is blackLeft[i], and
	 * whiteNotes[i] is the note of the white key at x 31+13i. Together they cover notes 0 to 24.
	 */
	private byte[] blackNotes = new byte[]{0,2,4,7,9,12,14,16,19,21,24};
	private short[] blackLeft = new short[]{25,38,51,77,90,116,129,142,168,181,207};
	private byte[] whiteNotes = new byte[]{1,3,5,6,8,10,11,13,15,17,18,20,22,23};

	private String[] noteNames = new String[]{"Piano/Harp","Bass Drum","Snare Drum","Clicks/Sticks","Bass Guitar"};

	public String GetToolTip(){
		if (this.MouseInArea(8, 44, 10, 46)){
			// The area is 46 pixels tall, so rows 0 to 5 can result; the check keeps the index
			// inside the five names.
			byte note = (byte) ((this.MouseY-44)/9);
			if ((note >= 0) && (note <= 4)){
				return this.noteNames[note];
			}
		}

		return super.GetToolTip();
	}


	/**
	 * Sound names for each note type, indexed by the container's noteType in the same order as
	 * noteNames.
	 */
	private String[] noteStr = new String[]{"harp","bd","snare","hat","bassattack"};

	private void playNote(byte note){
		Container64Music Cont = (Container64Music)this.Container;
		// Equal-tempered pitch with note 12 at 1.0: note 0 gives 0.5 and note 24 gives 2.0.
		float pitch = (float) Math.pow(2, ((double)note-12)/12);
		this.field_146297_k.func_147118_V().func_147682_a(MCIPositionedSoundRecord.getSound(new ResourceLocation("note."+noteStr[Cont.noteType]), 3 , pitch));
	}

	private void setNote(byte note){
		if (currNote > -1){
			// Writes the pressed note into the selected slot and flags the music field for
			// rewriting. The note is played whether or not a slot is selected.
			notes.notes[currNote].updateNote(note);
			this.noteChanged = true;
		}
		playNote(note);
	}


	protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
	{
		Container64Music Cont = (Container64Music)this.Container;
		if (this.MouseInArea(8, 44, 10, 46)){
			// A click in the note-type column sends its row as a short; MouseY 62 gives (62-44)/9
			// = 2.
			PacketMCI.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord, (short)((byte) ((this.MouseY-44)/9)));
			return;
		}


		// Black keys are tested first because they overlap the white keys: black key 0 spans x 25
		// to 35, and white key 0 starts at 31.
		for (int i = 0; i<11; i++){
			if (this.MouseInArea(this.blackLeft[i], 52, 10, 18)){
				setNote(this.blackNotes[i]);
				return;
			}
		}

		for (int i = 0; i<14; i++){
			if (this.MouseInArea(31+(i*13), 52, 12, 30)){
				setNote(this.whiteNotes[i]);
				return;
			}
		}
		// Only clicks that hit no key and no note-type row reach the base handler.
		super.func_73864_a(mouseX, mouseY, mouseButton);
	}


}
