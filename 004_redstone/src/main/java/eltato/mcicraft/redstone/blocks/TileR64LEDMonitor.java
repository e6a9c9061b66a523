/*
 * Holds a 16-row frame of 64-bit lines, a mode byte and a target position, and keeps them in NBT,
 * in the tile update packet and in the GUI. Rows are written with setLine, which only records that
 * something changed. A later endLineUpdate then calls func_70296_d and func_147471_g once for the
 * whole batch. setMode does the same at once. The packet carries the full NBT from func_145841_b,
 * and onDataPacket reads it back through func_145839_a.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;
import eltato.mcicraft.core.util.BlockPos;

public class TileR64LEDMonitor extends TileBase implements ITileGUI
{
    protected long[] frame = new long[16];
    protected byte mode = 0;
    protected boolean needsUpdate = false;
    protected BlockPos target = new BlockPos();

    public long getLine(byte line)
    {
        // Rows at index 16 or above read as 0 instead of throwing.
        if (line >= frame.length)
            return 0;
        return frame[line];
    }

    public void setMode(byte mode)
    {
        if (this.mode == mode)
            return;
        this.mode = mode;
        this.func_70296_d();
        this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
    }

    public byte getMode()
    {
        return mode;
    }

    public void func_145839_a(NBTTagCompound data)
    {
        super.func_145839_a(data);
        for (int i = 0; i < 16; i++)
            frame[i] = data.func_74763_f("f" + i);
        mode = data.func_74771_c("m");
        target.readFromNBT(data, "t", true);
    }

    public void func_145841_b(NBTTagCompound data)
    {
        super.func_145841_b(data);
        for (int i = 0; i < 16; i++)
            data.func_74772_a("f" + i, frame[i]);
        data.func_74774_a("m", mode);
        target.writeToNBT(data, "t", true);
    }

    /**
     * No block update happens here, so the caller must call endLineUpdate after a batch of rows or
     * the change stays unsaved and unsent. Writing a row with the value it already holds does not
     * set the flag.
     */
    public void setLine(byte line, long data)
    {
        if (line < frame.length && frame[line] != data)
        {
            needsUpdate = true;
            frame[line] = data;
        }
    }

    /**
     * Clears the flag before updating, so a second call with no new rows does nothing.
     */
    public void endLineUpdate()
    {
        if (!needsUpdate)
            return;
        needsUpdate = false;
        this.func_70296_d();
        this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
    }

    public Packet func_145844_m()
    {
        NBTTagCompound tagCompound = new NBTTagCompound();
        this.func_145841_b(tagCompound);
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 0, tagCompound);
    }

    /**
     * Loads the whole packet NBT as if read from disk, then asks for a block update only when
     * field_72995_K is set on the world.
     */
    public void onDataPacket(NetworkManager networkManager, S35PacketUpdateTileEntity packet)
    {
        func_145839_a(packet.func_148857_g());
        if (this.field_145850_b != null && this.field_145850_b.field_72995_K)
            this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
    }

    public boolean isGUIUseableByPlayer(EntityPlayer player)
    {
        return MCICraft.isUseableByPlayer(player, this.field_145851_c, this.field_145848_d, this.field_145849_e);
    }

    /**
     * GUI slots are 0 to 15 for the rows, 16 for the mode, and 18 to 20 for the target x, y and z.
     */
    public void sendGUIInfo(Container container, EntityPlayerMP player)
    {
        for (int i = 0; i < 16; i++)
            MCICraft.sendInt64toGUI(i, container, player, frame[i]);
        MCICraft.sendShorttoGUI(16, container, player, (short) mode);
        MCICraft.sendInttoGUI(18, container, player, target.x);
        MCICraft.sendInttoGUI(19, container, player, target.y);
        MCICraft.sendInttoGUI(20, container, player, target.z);
    }

    public boolean hasChanged()
    {
        return this.gethasChanged();
    }

}
