/*
 * Runs a countdown on the server. It ticks down while powered and sends the remaining whole
 * seconds, rounded up, as a 64-bit value out of the side picked by the low two metadata bits. The
 * GUI sets the start value through HandlePacket, which restarts the count, sends the start value
 * at once and clears the upper metadata bits. When the count reaches zero, the update adds 4 to
 * the metadata. The count is kept in ticks and divided by 20 for output, and lastSeconds remembers
 * the last value sent so each second goes out only once.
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
import eltato.mcicraft.redstone.MCICraft_Redstone;

public class TileRedstone64Countdown
        extends TileBase
        implements ITileGUI {
    public boolean powered = false;
    public boolean reset = true;
    /**
     * World time seen on the previous update, with 0 meaning unset. It is not saved, so after
     * loading, the first update re-anchors it and subtracts nothing.
     */
    protected long lastTime = 0L;
    /**
     * Remaining count in ticks rather than seconds; 200 is 10 seconds at 20 per second.
     */
    protected long seconds = 200L;
    protected long startSeconds = 200L;
    /**
     * Last rounded-up seconds value sent out; -1 forces the next update to send.
     */
    protected long lastSeconds = -1L;

    @Override
    public void func_145839_a(NBTTagCompound data) {
        super.func_145839_a(data);
        this.powered = data.func_74767_n("powered");
        this.reset = data.func_74767_n("reset");
        this.seconds = data.func_74763_f("seconds");
        this.startSeconds = data.func_74763_f("startSeconds");
        this.lastSeconds = data.func_74763_f("lastSeconds");
    }

    @Override
    public void func_145841_b(NBTTagCompound data) {
        super.func_145841_b(data);
        data.func_74757_a("powered", this.powered);
        data.func_74757_a("reset", this.reset);
        data.func_74772_a("seconds", this.seconds);
        data.func_74772_a("startSeconds", this.startSeconds);
        data.func_74772_a("lastSeconds", this.lastSeconds);
    }

    // Divides, rounding up when there is a positive remainder
    public static long myRound(long input, int div) {
        if (input % div > 0L) {
            return input / div + 1L;
        }
        return input / div;
    }

    @Override
    public void func_145845_h() {
        if ((this.field_145850_b != null) && (!this.field_145850_b.field_72995_K)) {
            // Nothing runs unless powered and with reset cleared, and a count at zero stays idle
            // until HandlePacket restarts it.
            if ((!this.powered) || (this.reset) || (this.seconds == 0L)) {
                return;
            }
            if (this.lastTime == 0L) {
                this.lastTime = this.field_145850_b.func_82737_E();
            }
            long tick = this.field_145850_b.func_82737_E();
            long diff = tick - this.lastTime;
            this.lastTime = this.field_145850_b.func_82737_E();
            this.seconds -= (int) diff;
            if (this.seconds < 0L) {
                this.seconds = 0L;
            }
            // Sends only when the rounded seconds drop: from 200 ticks it sends 10, stays quiet
            // down to 181 (still 10) and sends 9 at 180.
            boolean needsSend = (myRound(this.seconds, 20) < this.lastSeconds) || (this.lastSeconds == -1L);
            int md = this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
            if (needsSend) {
                this.lastSeconds = myRound(this.seconds, 20);
                MCIAPI.sendR64toBlock(this.field_145850_b, this, MCIAPI.DirToForgeDir(Direction.field_71580_e[(md & 0x3)]), this.lastSeconds);
            }
            // Reached only on the tick the count first hits zero, since later updates return early
            // above.
            if (this.seconds == 0L) {
                this.field_145850_b.func_72921_c(this.field_145851_c, this.field_145848_d, this.field_145849_e, (md & 0x3) + 4, 3);
            }
            return;
        }
    }

    public void sendGUIInfo(Container container, EntityPlayerMP player) {
        MCICraft.sendInt64toGUI(0, container, player, this.startSeconds);
        MCICraft.sendInttoGUI(1, container, player, this.field_145851_c);
        MCICraft.sendInttoGUI(2, container, player, this.field_145848_d);
        MCICraft.sendInttoGUI(3, container, player, this.field_145849_e);
        MCICraft.sendShorttoGUI(4, container, player, (short) 40);
        MCICraft.sendInt64toGUI(5, container, player, MCICraft_Redstone.maxCountdownTime);
    }

    public boolean isGUIUseableByPlayer(EntityPlayer player) {
        return MCICraft.isUseableByPlayer(player, this.field_145851_c, this.field_145848_d, this.field_145849_e);
    }

    public void HandlePacket(long value) {
        // An unchanged value leaves a running count untouched.
        if (value == this.startSeconds) {
            return;
        }
        this.startSeconds = value;
        // Restarts the count: lastSeconds of -1 forces a send on the next powered update, and
        // lastTime of 0 re-anchors the tick difference.
        this.seconds = this.startSeconds;
        this.lastSeconds = -1L;
        this.lastTime = 0L;
        int md = this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
        // Unlike the update, this truncates instead of rounding up, so a start of 210 ticks sends
        // 10.
        MCIAPI.sendR64toBlock(this.field_145850_b, this, MCIAPI.DirToForgeDir(Direction.field_71580_e[(md & 0x3)]), this.seconds / 20L);
        // Keeps only the direction bits, clearing the +4 set when a count finished.
        this.field_145850_b.func_72921_c(this.field_145851_c, this.field_145848_d, this.field_145849_e, md & 0x3, 3);
        func_70296_d();
    }

    public boolean hasChanged() {
        return gethasChanged();
    }
}
