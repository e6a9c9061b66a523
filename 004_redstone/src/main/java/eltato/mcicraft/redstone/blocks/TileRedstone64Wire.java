/*
 * Carries a 64-bit value to one output side. Received values are sent on at once, or, past
 * MCIAPI.maxHops, kept and sent on the next server update with hop 0. The output side comes from
 * metadata unless dir2 selects an entry in BlockRedstone64Wire.d2. The description packet carries
 * the saved NBT so clients receive dir2, and onDataPacket reads it back.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.api.v4.MCIAPI;
import eltato.mcicraft.core.base.blocks.TileBase;

public class TileRedstone64Wire
        extends TileBase {
    protected long value = 0L;
    protected boolean needsSend = false;
    /**
     * 0 means the side opposite the metadata facing; 1 and up index BlockRedstone64Wire.d2 after
     * subtracting 1.
     */
    public Byte dir2 = 0;

    @Override
    public void func_145839_a(NBTTagCompound data) {
        super.func_145839_a(data);
        this.dir2 = data.func_74771_c("dir2");
        this.needsSend = data.func_74767_n("ns");
        this.value = data.func_74763_f("value");
    }

    @Override
    public void func_145841_b(NBTTagCompound data) {
        super.func_145841_b(data);
        data.func_74774_a("dir2", this.dir2);
        // The pending flag and value are written only while a send is pending; otherwise loading
        // gives false and 0.
        if (this.needsSend) {
            data.func_74757_a("ns", this.needsSend);
            data.func_74772_a("value", this.value);
        }
    }

    @Override
    public void func_145845_h() {
        if (!this.needsSend) {
            return;
        }
        if ((this.field_145850_b != null) && (!this.field_145850_b.field_72995_K)) {
            this.needsSend = false;
            func_70296_d();
            doSend((byte) 0);
            return;
        }
    }

    public void sendValue(long value, byte hops) {
        this.value = value;
        // A send that is already pending just takes the newer value, so only the latest one goes
        // out.
        if (this.needsSend) {
            func_70296_d();
            return;
        }
        if (hops > MCIAPI.maxHops) {
            this.needsSend = true;
            func_70296_d();
        } else {
            doSend(hops);
        }
    }

    public ForgeDirection getDir(int md) {
        return getDir(md, MCIAPI.FacingToForgeDir(EnumFacing.func_82600_a(md)));
    }

    public ForgeDirection getDir(int md, ForgeDirection dir) {
        int d = this.dir2.byteValue();
        // With dir2 of 0, the output is opposite the facing, so a metadata facing of up sends
        // down.
        if (d == 0) {
            return ForgeDirection.getOrientation(ForgeDirection.OPPOSITES[dir.ordinal()]);
        }
        // Each pair of metadata values shares a d2 row, so md 4 and 5 both use row 2.
        d = BlockRedstone64Wire.d2[(md / 2)][(d - 1)];
        return MCIAPI.FacingToForgeDir(EnumFacing.func_82600_a(d));
    }

    public void doSend(byte hops) {
        MCIAPI.sendR64toBlock(this.field_145850_b, this, getDir(this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d, this.field_145849_e)), this.value, hops);
    }

    public Packet func_145844_m() {
        NBTTagCompound tagCompound = new NBTTagCompound();
        func_145841_b(tagCompound);
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, tagCompound);
    }

    public void onDataPacket(NetworkManager networkManager, S35PacketUpdateTileEntity packet) {
        func_145839_a(packet.func_148857_g());
    }
}
