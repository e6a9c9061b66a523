/*
 * Stores one 64-bit constant set from the GUI and exposes it through value(); it sends nothing
 * itself, and its update does nothing. HandlePacket ignores an unchanged value, so the block is
 * marked dirty only on a real change, and the value is saved and loaded under the key "value".
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.nbt.NBTTagCompound;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;

public class TileRedstone64Number
        extends TileBase
        implements ITileGUI {
    protected long value = 0L;

    @Override
    public void func_145839_a(NBTTagCompound data) {
        super.func_145839_a(data);
        this.value = data.func_74763_f("value");
    }

    @Override
    public void func_145841_b(NBTTagCompound data) {
        super.func_145841_b(data);
        data.func_74772_a("value", this.value);
    }

    @Override
    public void func_145845_h() {
    }

    /**
     * GUI slots 0-2 carry the block position and slot 3 the stored value.
     */
    public void sendGUIInfo(Container container, EntityPlayerMP player) {
        MCICraft.sendInttoGUI(0, container, player, this.field_145851_c);
        MCICraft.sendInttoGUI(1, container, player, this.field_145848_d);
        MCICraft.sendInttoGUI(2, container, player, this.field_145849_e);
        MCICraft.sendInt64toGUI(3, container, player, this.value);
    }

    public boolean isGUIUseableByPlayer(EntityPlayer player) {
        return MCICraft.isUseableByPlayer(player, this.field_145851_c, this.field_145848_d, this.field_145849_e);
    }

    public void HandlePacket(long value) {
        if (this.value == value) {
            return;
        }
        this.value = value;
        func_70296_d();
    }

    /**
     * Read by other code to get the constant; calling it triggers no send.
     */
    public long value() {
        return this.value;
    }

    public boolean hasChanged() {
        return gethasChanged();
    }
}
