/*
 * Plays up to twelve notes stored as five-bit fields in `music`, each with a matching five-bit
 * delay in `delays`, one note per countdown on the server tick. activate restarts from note 0 and
 * clears bit 3 of the metadata. func_145845_h decrements nextNote each tick and, when it reaches
 * zero, plays the current note, loads the next delay and advances. After maxNotes it stops and
 * sets bit 3 again. The note sounds at this block, or at a chosen target that holds a BlockNote or
 * BlockR64Music. GUI packets change noteType, the target or the two packed words, and changing a
 * word while playing restarts the tune.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.BlockNote;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.nbt.NBTTagCompound;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;
import eltato.mcicraft.redstone.MCICraft_Redstone;

public class TileR64Music extends TileBase implements ITileGUI
{
    /**
     * Field i of each word sits at bits 5*i to 5*i+4. A music field holds the note plus one, and 0
     * means a rest.
     */
    protected long music = 0, delays = 0, nextNote = 0;
    /**
     * -1 marks the first tick after activate or a load, so that tick skips the decrement. Beyond
     * that the value is only tested against -1.
     */
    protected long lastTime = -1;
    protected boolean active = false;
    protected byte currNote = 0, noteType = 0;
    protected byte maxNotes = 0;
    /**
     * 0,0,0 means play at this block's own position.
     */
    protected int xTCoord = 0, yTCoord = 0, zTCoord = 0;

    public void func_145839_a(NBTTagCompound data)
    {
        super.func_145839_a(data);
        music = data.func_74763_f("music");
        delays = data.func_74763_f("delays");
        nextNote = data.func_74763_f("nextNote");
        // Not saved, so after a load the first tick does not count down.
        lastTime = -1;
        active = data.func_74767_n("active");
        currNote = data.func_74771_c("currNote");
        noteType = data.func_74771_c("noteType");
        maxNotes = data.func_74771_c("maxNotes");
        xTCoord = data.func_74762_e("xtc");
        yTCoord = data.func_74762_e("ytc");
        zTCoord = data.func_74762_e("ztc");
    }

    public void func_145841_b(NBTTagCompound data)
    {
        super.func_145841_b(data);
        data.func_74772_a("music", music);
        data.func_74772_a("delays", delays);
        data.func_74772_a("nextNote", nextNote);
        data.func_74757_a("active", active);
        data.func_74774_a("currNote", currNote);
        data.func_74774_a("noteType", noteType);
        data.func_74774_a("maxNotes", maxNotes);
        data.func_74772_a("xtc", xTCoord);
        data.func_74772_a("ytc", yTCoord);
        data.func_74772_a("ztc", zTCoord);
    }

    public void func_145845_h()
    {
        super.func_145845_h();
        if (this.field_145850_b != null && !this.field_145850_b.field_72995_K)
        {
            if (!active)
                return;
            // Before activate, nextNote is 0. With lastTime at -1 it stays 0, so the first note
            // sounds on the first tick.
            if (lastTime != -1)
                nextNote--;
            lastTime = this.field_145850_b.func_82737_E();
            func_70296_d();
            if (nextNote > 0)
                return;
            // Stopping keeps the low three metadata bits and adds 8, so bit 3 marks the tune as
            // finished.
            if (currNote > maxNotes)
            {
                active = false;
                this.field_145850_b.func_72921_c(this.field_145851_c, this.field_145848_d, this.field_145849_e, (this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d, this.field_145849_e) & 7) + 8, 3);
                return;
            }
            // Example: with currNote 2, music is shifted right by 10 and masked to 5 bits. A field
            // of 13 gives note 12, and a field of 0 gives -1, a rest that plays nothing but still
            // waits its delay.
            int note = ((int) (MCICraft.shr(music, 5 * currNote) & 31)) - 1;
            if (note > 24)
                note = 24;
            if (note > -1)
                if (xTCoord == 0 && yTCoord == 0 && zTCoord == 0)
                    this.field_145850_b.func_147452_c(this.field_145851_c, this.field_145848_d, this.field_145849_e, MCICraft_Redstone.blockRedstone64Music.getBlock(), noteType, note);
                else
                {
                    Block block = this.field_145850_b.func_147439_a(xTCoord, yTCoord, zTCoord);
                    // If the target no longer holds a note block, the target is reset to 0,0,0 and
                    // this note is skipped. Later notes sound at this block.
                    if (!(block instanceof BlockNote) && !(block instanceof BlockR64Music))
                        xTCoord = yTCoord = zTCoord = 0;
                    else if (block instanceof BlockNote)
                        this.field_145850_b.func_147452_c(xTCoord, yTCoord, zTCoord, Blocks.field_150323_B, noteType, note);
                    else
                        this.field_145850_b.func_147452_c(xTCoord, yTCoord, zTCoord, MCICraft_Redstone.blockRedstone64Music.getBlock(), noteType, note);
                }
            // Example: a delay field of 3 sets nextNote to 4. It drops to 0 over four more ticks,
            // so each field gives field+1 ticks between notes, from 1 to 32.
            nextNote = (MCICraft.shr(delays, 5 * currNote) & 31) + 1;
            currNote++;
        }
    }

    /**
     * Does nothing if already playing, so sendValue clears active before calling this to force a
     * restart.
     */
    public void activate()
    {
        if (active)
            return;
        active = true;
        currNote = 0;
        nextNote = 0;
        lastTime = -1;
        // Keeps the low three metadata bits and clears bit 3.
        this.field_145850_b.func_72921_c(this.field_145851_c, this.field_145848_d, this.field_145849_e, this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d, this.field_145849_e) & 7, 3);
        func_70296_d();
    }

    /**
     * Only note types 0 to 4 are accepted.
     */
    public void HandlePacket(short value)
    {
        if (value == noteType || !(value >= 0 && value <= 4))
            return;
        noteType = (byte) value;
        func_70296_d();
    }

    /**
     * extra 0 writes music and any other value writes delays. The no-change check covers only
     * extras 0 and 1.
     */
    public void HandlePacket(Long value, byte extra)
    {
        if (extra == 0 && value.longValue() == music || extra == 1 && value.longValue() == delays)
            return;
        sendValue(value, (byte) 0, extra == 0);
    }

    /**
     * maxNotes becomes the highest of the 12 slots with a nonzero music field. If all are zero it
     * stays 0, so slot 0 still plays once as a rest.
     */
    public void sendValue(long value, byte hop, boolean isMusic)
    {
        if (isMusic)
        {
            music = value;
            maxNotes = 0;
            for (byte i = 0; i < 12; i++)
                if ((MCICraft.shr(music, 5 * i) & 31) > 0)
                    maxNotes = i;
        }
        else
            delays = value;
        if (active)
        {
            active = false;
            activate();
        }
        else
            func_70296_d();
    }

    public boolean isGUIUseableByPlayer(EntityPlayer player)
    {
        return MCICraft.isUseableByPlayer(player, this.field_145851_c, this.field_145848_d, this.field_145849_e);
    }

    /**
     * GUI slots are 0 for noteType, 1 to 3 for this block's position, 4 to 6 for the target, and 7
     * and 8 for music and delays.
     */
    public void sendGUIInfo(Container container, EntityPlayerMP player)
    {
        MCICraft.sendShorttoGUI(0, container, player, (short) noteType);
        MCICraft.sendInttoGUI(1, container, player, this.field_145851_c);
        MCICraft.sendInttoGUI(2, container, player, this.field_145848_d);
        MCICraft.sendInttoGUI(3, container, player, this.field_145849_e);
        MCICraft.sendInttoGUI(4, container, player, xTCoord);
        MCICraft.sendInttoGUI(5, container, player, yTCoord);
        MCICraft.sendInttoGUI(6, container, player, zTCoord);
        MCICraft.sendInt64toGUI(7, container, player, music);
        MCICraft.sendInt64toGUI(8, container, player, delays);
    }

    /**
     * Sending 0,0,0 returns playback to this block.
     */
    public void HandlePacket(int tx, int ty, int tz)
    {
        if (tx == this.xTCoord && ty == this.yTCoord && tz == this.zTCoord)
            return;
        this.xTCoord = tx;
        this.yTCoord = ty;
        this.zTCoord = tz;
        func_70296_d();
    }

    public boolean hasChanged()
    {
        return this.gethasChanged();
    }
}
