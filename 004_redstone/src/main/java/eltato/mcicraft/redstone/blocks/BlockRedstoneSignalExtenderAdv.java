/*
 * Advanced signal extender that keeps its on state in metadata bits 2–3 instead of swapping
 * blocks, and its delay in the TileRedstoneSignalExtenderAdv tile entity. Losing input schedules
 * the turn-off using the tile's delay; the tick then runs checkPower2, which turns it off only if
 * the input is still absent. Right-clicking on the side where world.field_72995_K is false opens
 * GUI 0. HandlePacket then writes the delay sent back into the tile. The block connects only on
 * its facing side and the opposite side, and outputs only toward the facing.
 */
package eltato.mcicraft.redstone.blocks;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone;

public class BlockRedstoneSignalExtenderAdv extends BlockBaseAdvRedstone implements IMCIPacketHandler {
    
    public BlockRedstoneSignalExtenderAdv() {
        super(Material.field_151594_q);
        this.subRenderID=0;
    }
    
    @Override
    public TileEntity func_149915_a(World world, int metadata) {
        return new TileRedstoneSignalExtenderAdv();
    }
    
    public void setBlock(World world, int x, int y, int z, Block changeto, int md, int flag) {
        // Keeps the existing tile entity across a block change: captures it, replaces the block,
        // calls func_145829_t on the old tile and puts it back. It expects a tile to be present at
        // the position.
        TileEntity oldte=world.func_147438_o(x, y, z);
        world.func_147465_d(x, y, z, changeto, md, flag);
        oldte.func_145829_t();
        world.func_147455_a(x, y, z, oldte);
    }
    
    public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
        int meta = world.func_72805_g(xCoord, yCoord, zCoord);
        int dir=this.getDirection(meta);
        boolean powered = BlockBaseRedstone.hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[dir]);
        if(this.isOn(meta)==powered) {
            return;
        }

        if(powered) { // turn on, instantly.
            // Sets bit 2 while keeping the facing, e.g. meta 2 becomes 6; the delay is not stored
            // here, since it lives in the tile.
            world.func_72921_c(xCoord, yCoord, zCoord, (meta & 3) + 4, 0x3);
        } else { // Schedule the turn off.
            // Uses a delay of 0 when no matching tile exists.
            scheduleUpdate(world, xCoord, yCoord, zCoord, getDelay(world, xCoord, yCoord, zCoord));
        }
    }
    
    public void checkPower2(World world, int xCoord, int yCoord, int zCoord) {
        int meta = world.func_72805_g(xCoord, yCoord, zCoord);
        int dir=this.getDirection(meta);
        boolean powered = BlockBaseRedstone.hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[dir]);
        if(this.isOn(meta)==powered) {
            return;
        }

        if(powered) { // turn on, instantly.
            world.func_72921_c(xCoord, yCoord, zCoord, (meta & 3) + 4, 0x3);
        } else {
            world.func_72921_c(xCoord, yCoord, zCoord, meta & 3, 0x3);
        }
    }
    
    public boolean isOn(int meta) {
        // Any non-zero value in bits 2–3 counts as on, so both 4 and 8 read as on.
        return (meta & (3<<2))>0;
    }
    
    @Override
    public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int dir) {
        int meta=blockAccess.func_72805_g(xCoord, yCoord, zCoord);
        // Power is sent only toward the facing side.
        return dir==this.getDirection(blockAccess.func_72805_g(xCoord, yCoord, zCoord)) ?  BoolToPower(this.isOn(meta)) : 0;
    }

    @Override
    public void func_149726_b(World world, int xCoord, int yCoord, int zCoord) {
        checkPower(world, xCoord, yCoord, zCoord);
    }

    @Override
    public void func_149695_a(World world, int xCoord, int yCoord, int zCoord, Block block) {
        checkPower(world, xCoord, yCoord, zCoord);
    }

    @Override
    public void func_149674_a(World world, int xCoord, int yCoord, int zCoord, Random rand) {
        checkPower2(world, xCoord,yCoord,zCoord);
    }

    @Override
    public void func_149664_b(World world, int xCoord, int yCoord, int zCoord, int neighbor) {
        int meta=world.func_72805_g(xCoord, yCoord, zCoord);
        // When the block is on as it is added, all six neighbours are notified before the
        // superclass runs.
        if(isOn(meta)) { //fix connectedredstone, etc.
            world.func_147459_d(xCoord+1, yCoord, zCoord, this);
            world.func_147459_d(xCoord-1, yCoord, zCoord, this);
            world.func_147459_d(xCoord, yCoord, zCoord+1, this);
            world.func_147459_d(xCoord, yCoord, zCoord-1, this);
            world.func_147459_d(xCoord, yCoord-1, zCoord, this);
            world.func_147459_d(xCoord, yCoord+1, zCoord, this);
        }
        super.func_149664_b(world, xCoord, yCoord, zCoord, neighbor);
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149691_a(int side, int meta) {
        return super.func_149691_a(side, meta);
    }
    
    @Override
    public Item func_149650_a(int meta, Random random, int fortune) {
        return Item.func_150898_a(MCICraft_Redstone.blockRedstoneSignalExtenderAdv.getBlock());
    }
    
    @Override
    public int func_149645_b() {
        return MCICraft.IDModelRedstone;
    }
    
    
    @Override
    public void HandlePacket(EntityPlayer player, int x, int y, int z,short val,byte id) {
        // Looks up the tile in the player's world at the coordinates sent with the packet; the id
        // is not checked.
        TileEntity te=player.field_70170_p.func_147438_o(x, y, z);
        if(te!=null && te instanceof TileRedstoneSignalExtenderAdv) {
            ((TileRedstoneSignalExtenderAdv)te).delay=val;
            ((TileRedstoneSignalExtenderAdv)te).func_70296_d();
        }
    }
    
    public short getDelay(World world, int x, int y, int z) {
        // Returns 0 when there is no matching tile.
        TileEntity te=world.func_147438_o(x, y, z);
        if(te!=null && te instanceof TileRedstoneSignalExtenderAdv) {
            return ((TileRedstoneSignalExtenderAdv)te).delay;
        }
        return 0;
    }
    
    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side,
            float hitX, float hitY, float hitZ) {
        // The GUI opens only when world.field_72995_K is false; the method returns true on both
        // sides, so the click is consumed either way.
        if(!world.field_72995_K) {
            FMLNetworkHandler.openGui(player, MCICraft_Redstone.instance, 0, world, x, y, z);
        }
        return true;
    }

    @Override
    public int subRenderID() {
        return 1;
    }
    
    @Override
    public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int dir) {
        int meta=world.func_72805_g(x, y, z);
        // A direction of -1 never connects; otherwise the facing side or its opposite from
        // Direction.field_71580_e does.
        return dir==-1 ? false : (dir==this.getDirection(meta) || dir==Direction.field_71580_e[this.getDirection(meta)]);
    }
    
    
}
