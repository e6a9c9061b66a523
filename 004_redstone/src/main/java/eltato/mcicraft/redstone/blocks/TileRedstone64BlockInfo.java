/*
 * Every 10 world ticks on the server, reads one number from a watched block and sends it as a
 * 64-bit signal to a neighbour. The watched position is bPos when set, else the block in front
 * given by the low two metadata bits. A block implementing IMCIBlockInfo answers for sid directly.
 * Otherwise the tile entity's fluid, energy and inventory handlers are tried, sharing sid in
 * pairs. The value is sent only when it changes, or on the first check after creation or loading.
 */
package eltato.mcicraft.redstone.blocks;

import cofh.api.energy.IEnergyHandler;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

import eltato.mcicraft.api.interfaces.v2.IMCIBlockInfo;
import eltato.mcicraft.api.v4.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;
import eltato.mcicraft.core.util.BlockPos;

public class TileRedstone64BlockInfo extends TileBase implements ITileGUI
{
    protected long value = 0;
    public short sid = 0;
    /**
     * Not saved, so the first check after a load always sends the value.
     */
    protected boolean initalized = false;
    /**
     * Caches only an IMCIBlockInfo block. resetTile clears it to force a new lookup.
     */
    protected Block theBlock = null;
    protected TileEntity theTile = null;
    protected int Bx = 0, By = 0, Bz = 0;
    public BlockPos bPos = new BlockPos();

    public void func_145839_a(NBTTagCompound data)
    {
        super.func_145839_a(data);
        value = data.func_74763_f("value");
        sid = data.func_74765_d("sid");
        bPos.readFromNBT(data, "bp", true);
    }

    public void func_145841_b(NBTTagCompound data)
    {
        super.func_145841_b(data);
        data.func_74772_a("value", value);
        data.func_74777_a("sid", sid);
        bPos.writeToNBT(data, "bp", true);
    }

    public void resetTile()
    {
        this.theBlock = null;
    }

    public void func_145845_h()
    {
        // Runs only when world time is a multiple of 10, so the value lags by up to 10 ticks.
        if (this.field_145850_b != null && !this.field_145850_b.field_72995_K && this.field_145850_b.func_82737_E() % 10 == 0)
        {
            long newval = 0;
            int md = this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d, this.field_145849_e) & 3;
            // Looks up again when nothing is cached or bPos is set. A fixed bPos is therefore
            // re-read every cycle, while a cached front neighbour is kept until resetTile.
            if (theBlock == null || !bPos.isNull())
            {
                if (bPos.isNull())
                {
                    Bx = this.field_145851_c + Direction.field_71583_a[md];
                    By = this.field_145848_d;
                    Bz = this.field_145849_e + Direction.field_71581_b[md];
                }
                else
                {
                    Bx = bPos.x;
                    By = bPos.y;
                    Bz = bPos.z;
                }
                theBlock = this.field_145850_b.func_147439_a(Bx, By, Bz);
                if (theBlock != null && !(theBlock instanceof IMCIBlockInfo))
                {
                    theBlock = null;
                    theTile = this.field_145850_b.func_147438_o(Bx, By, Bz);
                    // A tile is kept only if it has at least one of the three handler types.
                    if (!(theTile instanceof IFluidHandler) && !(theTile instanceof IEnergyHandler) && !(theTile instanceof IInventory))
                        theTile = null;
                }
            }
            if (theBlock != null)
                newval = ((IMCIBlockInfo) theBlock).getMCIInfo(sid, this.field_145850_b, Bx, By, Bz);
            else if (theTile != null)
            {
                // Each handler present takes two ids. Example: on a fluid and energy tile, sid 3
                // gives 0 from the fluid step, drops to 1, and returns the energy maximum. On an
                // energy-only tile, sid 0 and 1 go to energy.
                short id = sid;
                if (theTile instanceof IFluidHandler)
                {
                    newval = HandleFluid((IFluidHandler) theTile, id);
                    id -= 2;
                }
                if (id >= 0 && theTile instanceof IEnergyHandler)
                {
                    newval = HandleEnergy((IEnergyHandler) theTile, id);
                    id -= 2;
                }
                if (id >= 0 && theTile instanceof IInventory)
                    newval = HandleInventory((IInventory) theTile, id);
            }
            // func_70296_d runs only on a real change, not on every check.
            if (newval != value || !initalized)
            {
                initalized = true;
                value = newval;
                this.func_70296_d();
                int dir = Direction.field_71580_e[md];
                // Output goes to the horizontal neighbour in the direction Direction.field_71580_e
                // gives for md.
                MCIAPI.sendR64toBlock(this.field_145850_b, this.field_145851_c + Direction.field_71583_a[dir], this.field_145848_d, this.field_145849_e + Direction.field_71581_b[dir], value, MCIAPI.DirToForgeDir(dir));
            }
        }
    }

    /**
     * Sums stack sizes over all slots, skipping null stacks, stacks with no item and sizes below
     * 1.
     */
    public long invCount(IInventory inv)
    {
        long amount = 0;
        for (int i = 0; i < inv.func_70302_i_(); i++)
        {
            ItemStack stack = inv.func_70301_a(i);
            if (stack != null && stack.field_77994_a >= 1 && stack.func_77973_b() != null)
                amount += stack.field_77994_a;
        }
        return amount;
    }

    private long HandleInventory(IInventory tile, short sid)
    {
        switch (sid)
        {
            case 0:
                return invCount(tile);
            case 1:
                // Slot count multiplied by func_70297_j_. The cast to long comes first, so the
                // product cannot overflow int.
                return (long) tile.func_70302_i_() * tile.func_70297_j_();
        }
        return 0;
    }

    private long HandleEnergy(IEnergyHandler tile, short sid)
    {
        switch (sid)
        {
            case 0:
                // Queries with ForgeDirection.UNKNOWN rather than a real side.
                return tile.getEnergyStored(ForgeDirection.UNKNOWN);
            case 1:
                return tile.getMaxEnergyStored(ForgeDirection.UNKNOWN);
        }
        return 0;
    }

    private long HandleFluid(IFluidHandler tile, short sid)
    {
        // Amounts and capacities are summed over every tank, skipping null entries. A null or
        // empty tank array gives 0 for both ids.
        FluidTankInfo[] FTI = tile.getTankInfo(ForgeDirection.UNKNOWN);
        if (FTI == null || FTI.length < 1)
            return 0;
        long max = 0;
        long amount = 0;
        for (int i = 0; i < FTI.length; i++)
            if (FTI[i] != null)
            {
                max += FTI[i].capacity;
                if (FTI[i].fluid != null)
                    amount += FTI[i].fluid.amount;
            }
        switch (sid)
        {
            case 0:
                return amount;
            case 1:
                return max;
        }
        return 0;
    }

    /**
     * GUI slots are 0 to 2 for this block, 3 for sid, 4 to 6 for the position in use, and 7 to 9
     * for the configured bPos.
     */
    public void sendGUIInfo(Container container, EntityPlayerMP player)
    {
        MCICraft.sendInttoGUI(0, container, player, this.field_145851_c);
        MCICraft.sendInttoGUI(1, container, player, this.field_145848_d);
        MCICraft.sendInttoGUI(2, container, player, this.field_145849_e);
        MCICraft.sendShorttoGUI(3, container, player, this.sid);
        MCICraft.sendInttoGUI(4, container, player, Bx);
        MCICraft.sendInttoGUI(5, container, player, By);
        MCICraft.sendInttoGUI(6, container, player, Bz);
        MCICraft.sendInttoGUI(7, container, player, bPos.x);
        MCICraft.sendInttoGUI(8, container, player, bPos.y);
        MCICraft.sendInttoGUI(9, container, player, bPos.z);
    }

    public boolean isGUIUseableByPlayer(EntityPlayer player)
    {
        return MCICraft.isUseableByPlayer(player, this.field_145851_c, this.field_145848_d, this.field_145849_e);
    }

    public boolean hasChanged()
    {
        return this.gethasChanged();
    }

    /**
     * Recomputes Bx, By and Bz at once, so the GUI shows the new position before the next check. A
     * null bPos falls back to the front neighbour.
     */
    public void setLocation(int tx, int ty, int tz)
    {
        bPos.set(tx, ty, tz);
        if (bPos.isNull())
        {
            int md = this.func_145831_w().func_72805_g(this.field_145851_c, this.field_145848_d, this.field_145849_e) & 3;
            Bx = this.field_145851_c + Direction.field_71583_a[md];
            By = this.field_145848_d;
            Bz = this.field_145849_e + Direction.field_71581_b[md];
        }
        else
        {
            Bx = bPos.x;
            By = bPos.y;
            Bz = bPos.z;
        }

    }

}
