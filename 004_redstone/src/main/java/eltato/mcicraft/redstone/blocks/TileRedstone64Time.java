/*
 * While powered, sends the world's time of day, from 0 to 23999, out of the side given by the low
 * two metadata bits, once every 10 ticks on the server.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Direction;

import eltato.mcicraft.api.v4.MCIAPI;
import eltato.mcicraft.core.base.blocks.TileBase;

public class TileRedstone64Time
        extends TileBase {
    public boolean powered = false;

    @Override
    public void func_145839_a(NBTTagCompound data) {
        super.func_145839_a(data);
        this.powered = data.func_74767_n("powered");
    }

    @Override
    public void func_145841_b(NBTTagCompound data) {
        super.func_145841_b(data);
        data.func_74757_a("powered", this.powered);
    }

    @Override
    public void func_145845_h() {
        if ((this.field_145850_b != null) && (!this.field_145850_b.field_72995_K)) {
            // Sends only on ticks whose world time is a multiple of 10, so at most twice a second.
            if ((!this.powered) || (this.field_145850_b.func_82737_E() % 10L != 0L)) {
                return;
            }
            // A day is 24000 ticks, so a time of 30500 sends 6500.
            MCIAPI.sendR64toBlock(this.field_145850_b, this, MCIAPI.DirToForgeDir(Direction.field_71580_e[(this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d, this.field_145849_e) & 0x3)]), this.field_145850_b.func_72820_D() % 24000L);
            return;
        }
    }
}
