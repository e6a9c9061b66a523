/*
 * Relays a 64-bit value. An incoming send is passed on at once, or, past MCIAPI.maxHops, stored
 * and sent on the next server update with the hop count reset to 0, which spreads long chains over
 * ticks. Metadata picks the outputs: the low two bits give a direction, and when bits 2-3 are
 * clear the value goes out three ways, otherwise one.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Direction;

import eltato.mcicraft.api.v4.MCIAPI;
import eltato.mcicraft.core.base.blocks.TileBase;

public class TileRedstone64Junction
        extends TileBase {
    protected long v = 0L;
    protected boolean needsSend = false;

    @Override
    public void func_145839_a(NBTTagCompound data) {
        super.func_145839_a(data);
        this.needsSend = data.func_74767_n("ns");
        this.v = data.func_74763_f("v");
    }

    @Override
    public void func_145841_b(NBTTagCompound data) {
        super.func_145841_b(data);
        data.func_74757_a("ns", this.needsSend);
        data.func_74772_a("v", this.v);
    }

    @Override
    public void func_145845_h() {
        if (!this.needsSend) {
            return;
        }
        if ((this.field_145850_b != null) && (!this.field_145850_b.field_72995_K)) {
            // The flag is cleared and the block marked dirty before the send, so the saved state
            // no longer holds the stored value as pending.
            this.needsSend = false;
            func_70296_d();
            doSend(this.v, (byte) 0);
            return;
        }
    }

    public void sendValue(long value, byte hop) {
        if (hop > MCIAPI.maxHops) {
            this.v = value;
            this.needsSend = true;
            func_70296_d();
            return;
        }
        doSend(value, hop);
    }

    public void doSend(long value, byte hops) {
        int md = this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
        int dir = md & 0x3;
        // With bits 2-3 clear, the three sends use dir as it is plus two table entries for dir;
        // otherwise a single send uses a third table.
        if ((md & 0xC) == 0) {
            MCIAPI.sendR64toBlock(this.field_145850_b, this, MCIAPI.DirToForgeDir(dir), value, hops);
            MCIAPI.sendR64toBlock(this.field_145850_b, this, MCIAPI.DirToForgeDir(Direction.field_71578_g[dir]), value, hops);
            MCIAPI.sendR64toBlock(this.field_145850_b, this, MCIAPI.DirToForgeDir(Direction.field_71577_f[dir]), value, hops);
        } else {
            MCIAPI.sendR64toBlock(this.field_145850_b, this, MCIAPI.DirToForgeDir(Direction.field_71580_e[dir]), value, hops);
        }
    }
}
