/*
 * Compares the last received 64-bit value against one threshold, or two with AND. The result goes
 * into metadata bit 2 and, when enabled, sends outvalue as a signal while true. Modes 0 to 5 mean
 * equal, greater, greater-or-equal, less, less-or-equal and not-equal. Every input change from
 * sendValue, HandlePacket64 or HandlePacket re-runs doComparison. That method acts only when the
 * result flips, or on its first run after a load.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.nbt.NBTTagCompound;

import eltato.mcicraft.api.v4.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;

public class TileRedstone64Compare extends TileBase implements ITileGUI
{
    protected long value = 0, comparevalue = 0, outvalue = 0;
    protected byte comparemode = 0;
    protected long comparevalue2 = 0;
    protected byte comparemode2 = -1; //-1 disables the second comparison
    protected boolean on = false;
    /**
     * Not saved, so the first comparison after a load always rewrites the metadata.
     */
    protected boolean initalized = false;
    protected boolean r64out = false;

    public void func_145839_a(NBTTagCompound data)
    {
        super.func_145839_a(data);
        value = data.func_74763_f("value");
        comparevalue = data.func_74763_f("comparevalue");
        // Both modes share one byte: the low nibble is comparemode and the high nibble is
        // comparemode2 plus one. Example: 35 gives 35 & 15 = 3 and (35 >> 4) & 15 = 2, so
        // comparemode2 is 1.
        comparemode = (byte) (data.func_74771_c("comparemode") & 15);
        on = data.func_74767_n("on");
        comparevalue2 = data.func_74763_f("cv2");
        comparemode2 = (byte) (((data.func_74771_c("comparemode") >> 4) & 15) - 1);
        r64out = data.func_74767_n("r64");
        outvalue = data.func_74763_f("ov");
    }

    public void func_145841_b(NBTTagCompound data)
    {
        super.func_145841_b(data);
        data.func_74772_a("value", value);
        data.func_74772_a("comparevalue", comparevalue);
        // Adding one stores a disabled second mode (-1) as nibble 0. Example: modes 3 and 1 pack
        // to 3 + (2 << 4) = 35.
        data.func_74774_a("comparemode", (byte) (comparemode + ((comparemode2 + 1) << 4)));
        data.func_74757_a("on", on);
        data.func_74772_a("cv2", comparevalue2);
        data.func_74757_a("r64", r64out);
        data.func_74772_a("ov", outvalue);
    }

    /**
     * Keeps the low two bits (the facing) and sets bit 2 when value is true. Example: md 6 with
     * value false becomes 2. The world is written only if the metadata differs.
     */
    public void setMeta(boolean value)
    {
        int md = this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
        int mode = value ? 1 : 0;
        if ((md & 3) + (mode << 2) != md)
            this.field_145850_b.func_72921_c(this.field_145851_c, this.field_145848_d, this.field_145849_e, (md & 3) + (mode << 2), 1);
        // outvalue is sent toward the facing side only on the call that turns the output on,
        // because doComparison calls this only on a change.
        if (r64out && value)
            MCIAPI.sendR64toBlock(this.field_145850_b, this, MCIAPI.DirToForgeDir(md & 3), outvalue);
    }

    public Boolean comparison(boolean useSecond)
    {
        byte cm;
        long cv;
        if (!useSecond)
        {
            cm = comparemode;
            cv = comparevalue;
        }
        else
        {
            cm = comparemode2;
            cv = comparevalue2;
        }
        switch (cm)
        {
            case 0:
                return (value == cv);
            case 1:
                return (value > cv);
            case 2:
                return (value >= cv);
            case 3:
                return (value < cv);
            case 4:
                return (value <= cv);
            case 5:
                return (value != cv);
        }
        // A mode outside 0 to 5 yields false.
        return false;

    }

    public void doComparison()
    {
        boolean newon;
        if (comparemode2 == -1)
            newon = comparison(false);
        else
            newon = comparison(false) && comparison(true);
        if (newon != on || !initalized)
        {
            on = newon;
            this.func_70296_d();
            setMeta(on);
            initalized = true;
        }
    }

    public void sendValue(long value, byte hop)
    {
        if (this.value == value)
            return;
        this.value = value;
        this.func_70296_d();
        doComparison();
    }

    public void sendGUIInfo(Container container, EntityPlayerMP player)
    {
        MCICraft.sendInttoGUI(0, container, player, this.field_145851_c);
        MCICraft.sendInttoGUI(1, container, player, this.field_145848_d);
        MCICraft.sendInttoGUI(2, container, player, this.field_145849_e);
        MCICraft.sendInt64toGUI(3, container, player, this.value);
        MCICraft.sendInt64toGUI(4, container, player, this.comparevalue);
        // Slot 5 packs the first mode in the low byte and the on state in bit 8.
        MCICraft.sendShorttoGUI(5, container, player, (short) (comparemode + (MCICraft.BoolToInt(this.on) << 8)));
        MCICraft.sendInt64toGUI(6, container, player, this.comparevalue2);
        MCICraft.sendShorttoGUI(7, container, player, (short) comparemode2);
        MCICraft.sendInt64toGUI(8, container, player, this.outvalue);
        MCICraft.sendShorttoGUI(9, container, player, (short) MCICraft.BoolToInt(r64out));
    }

    public boolean isGUIUseableByPlayer(EntityPlayer player)
    {
        return MCICraft.isUseableByPlayer(player, this.field_145851_c, this.field_145848_d, this.field_145849_e);
    }

    /**
     * extra 0 sets the first threshold, 1 the second and 2 the output value. Other extras and
     * unchanged values return without re-comparing.
     */
    public void HandlePacket64(Long value, byte extra)
    {
        switch (extra)
        {
            case 0:
                if (comparevalue == value.longValue())
                    return;
                comparevalue = value.longValue();
                break;
            case 1:
                if (comparevalue2 == value.longValue())
                    return;
                comparevalue2 = value.longValue();
                break;
            case 2:
                if (outvalue == value.longValue())
                    return;
                outvalue = value.longValue();
                break;
            default:
                return;
        }
        this.func_70296_d();
        doComparison();
    }

    /**
     * 17 toggles the signal output and 5 or below sets the first mode. Other values have 8
     * subtracted for the second mode: 7 becomes -1 and disables it, and 8 to 13 select modes 0 to
     * 5, so 10 gives 2, greater-or-equal.
     */
    public void HandlePacket(short value)
    {
        if (value == 17)
            r64out = !r64out;
        else if (value <= 5)
        {
            if (comparemode == (byte) value)
                return;
            comparemode = (byte) value;
        }
        else
        {
            value -= 8;
            if (comparemode2 == (byte) value)
                return;
            comparemode2 = (byte) value;
        }
        this.func_70296_d();
        doComparison();
    }

    public boolean hasChanged()
    {
        return this.gethasChanged();
    }
}
