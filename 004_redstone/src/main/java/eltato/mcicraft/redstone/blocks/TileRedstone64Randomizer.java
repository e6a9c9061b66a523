/*
 * Sends a random 64-bit value out of one side each time sendValue is called with a direction
 * index. With useRange off, the value is a full nextLong from the world's random; with it on, the
 * value comes from MCICraft.nextLong2 using the absolute range. The GUI sets the range (2 or more)
 * and the flag through the two HandlePacket overloads.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Direction;

import eltato.mcicraft.api.v4.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;

public class TileRedstone64Randomizer
        extends TileBase
        implements ITileGUI {
    /**
     * Loading a tag without "r" gives 0, which sendValue raises to 1 and saves.
     */
    protected long range = Long.MAX_VALUE;
    protected boolean useRange = false;

    @Override
    public void func_145839_a(NBTTagCompound data) {
        super.func_145839_a(data);
        this.range = data.func_74763_f("r");
        this.useRange = data.func_74767_n("u");
    }

    @Override
    public void func_145841_b(NBTTagCompound data) {
        super.func_145841_b(data);
        data.func_74772_a("r", this.range);
        data.func_74757_a("u", this.useRange);
    }

    /**
     * md indexes the Direction table directly, with no masking here.
     */
    public void sendValue(int md) {
        if (this.range < 1L) {
            this.range = 1L;
            func_70296_d();
        }
        long value = 0L;
        if (!this.useRange) {
            value = this.field_145850_b.field_73012_v.nextLong();
        } else {
            value = MCICraft.nextLong2(this.field_145850_b.field_73012_v, Math.abs(this.range));
        }
        MCIAPI.sendR64toBlock(this.field_145850_b, this, MCIAPI.DirToForgeDir(Direction.field_71580_e[md]), value);
    }

    public boolean isGUIUseableByPlayer(EntityPlayer player) {
        return MCICraft.isUseableByPlayer(player, this.field_145851_c, this.field_145848_d, this.field_145849_e);
    }

    public void sendGUIInfo(Container container, EntityPlayerMP player) {
        MCICraft.sendInttoGUI(0, container, player, this.field_145851_c);
        MCICraft.sendInttoGUI(1, container, player, this.field_145848_d);
        MCICraft.sendInttoGUI(2, container, player, this.field_145849_e);
        MCICraft.sendInt64toGUI(3, container, player, this.range);
        MCICraft.sendShorttoGUI(4, container, player, (short) MCICraft.BoolToInt(this.useRange));
    }

    public void HandlePacket(Long value) {
        if (this.range == value.longValue()) {
            return;
        }
        // Values below 2 are dropped, so the stored range stays as it was.
        if (value >= 2L) {
            this.range = value;
            func_70296_d();
        }
    }

    public boolean hasChanged() {
        return gethasChanged();
    }

    public void HandlePacket(short useRange) {
        // Only 1 turns the range on, and any other short turns it off; this compares (useRange ==
        // 1) with the current flag.
        if (useRange == 1 == this.useRange) {
            return;
        }
        this.useRange = (useRange == 1);
        func_70296_d();
    }
}
