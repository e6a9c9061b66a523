/*
 * Stores energy as a BuildCraft storage receptor, taking it in through a PowerHandler and pushing
 * it out to neighbours through the inherited send routine, with RF input also switched on. Each of
 * the six sides carries a mode byte in inout that decides whether that side may receive, send or
 * do both, and a redstone signal on the block stops all sending. A single slot holds a battery
 * that batmode charges, drains or uses to hold the store between 10% and 75% of capacity on each
 * server tick. Capacity is only known after initialize reads the block's level, and clients
 * receive the full save data as a description packet.
 */
package eltato.mcicraft.machines.blocks;

import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.power.PowerHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.ITileGUI;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.base.blocks.TileBasePowered;

public class TilePowerStorage extends TileBasePowered implements IPowerReceptor, ITileGUI, IInventory {

    /**
     * BuildCraft-side buffer; doWork moves what it received into storedEnergy, and InitPower
     * reapplies its limits after construction, initialize and every NBT read.
     */
    protected PowerHandler powerHandler;

    /**
     * When true, doSendPower returns before offering anything; it only changes when
     * checkRedstonePower runs.
     */
    public boolean isRedstonePowered;
   
    /**
     * Per-side mode, indexed through FDToInOut: 1 blocks receiving on that side, 2 blocks sending,
     * 0 allows both.
     */
    public byte inout[] = new byte[6];
    
    /**
     * One slot, read by the update loop as the battery that batmode works on.
     */
    private ItemStack[] inventory = new ItemStack[1];
    /**
     * 0 charges the battery, 1 drains it into storage, 2 keeps storage between 10% and 75%; saved
     * under "batm".
     */
    protected byte batmode = 0;

    
    public TilePowerStorage() {
        powerHandler = new PowerHandler(this, PowerHandler.Type.STORAGE);
        InitPower();
        acceptsRF=true;
        // Capacity stays -1 until initialize replaces it with the value for the block's level.
        maxstoredEnergy=-1;
        for (int x = 0; x < 6; x++) {
            inout[x] = 0;
        }

    }

    public void InitPower() {
        // The four values go to BuildCraft's configure as minimum received, maximum received,
        // activation energy and maximum stored.
        powerHandler.configure(10, 500, 10, 1000);
        powerHandler.setPerdition(MCICraft_Machines.ZPC);
    }

    @Override
    public void initialize() {
        super.initialize();

        // The capacity lookup and redstone check run only on the server with a world present.
        if ((field_145850_b == null) || field_145850_b.field_72995_K)
            return;

        field_145854_h = this.func_145838_q();
        
        // The table is indexed from zero, so a level 1 block reads entry 0; the cast needs this
        // tile to sit on a BlockPowerStorage.
        maxstoredEnergy=MCICraft.MaxPowerStorageStoredEnergy[((BlockPowerStorage)field_145854_h).lvl-1];

        InitPower();

        checkRedstonePower();
    }

  //--------  BC Power -------------------------------------------------------
 // ------------------------------------------------------------------------
    
    @Override
    public boolean canEmitPowerFrom(ForgeDirection side) {
        return true;
    }

    @Override
    public PowerHandler.PowerReceiver getPowerReceiver(ForgeDirection side) {
        return powerHandler.getPowerReceiver();
    }

    /**
     * Rounds up any value with a fraction: 2.3 gives 3 and 4.0 stays 4; for negatives the cast
     * truncates toward zero first, so -1.5 gives 0.
     */
    public int roundup(float x) {
        int r = (int) x;
        if (r != x) {
            r++;
        }
        return r;
    }

    public void doWork(PowerHandler workProvider) {
        if (field_145850_b == null || field_145850_b.field_72995_K)
            return;
        
        // Pulls what the PowerHandler received into storedEnergy, passing maxstoredEnergy as the
        // ceiling, then marks the tile changed so the new level is saved.
        storedEnergy=MCICraft_Machines.extractEnergyFromPH(workProvider, storedEnergy,maxstoredEnergy);
        
        func_70296_d();
    }

    @Override
    protected void doSendPower(ForgeDirection Dir,  TileEntity tile, PowerHandler.PowerReceiver receptor) {
               
        if (isRedstonePowered) {
            return;
        }

        float se=storedEnergy;
        
        // split the stored energy between the sides still to be served
        if (canSendSides >1)
        {
            // Each call serves one side and decrements canSendSides, so energy is shared evenly:
            // with 300 stored and three sides, the first is offered 100, the second half of what
            // is left, the last all of it.
            se=se/canSendSides;
        }
        canSendSides--;
        
        float needed = PH.sendPower( se, Dir, 50);
        
        // The value sendPower returns is treated as what the neighbour took and is deducted from
        // the store.
        if (needed>0)
        {
            storedEnergy -= needed;
            if (MCICraft_Machines.isPowerPipe(tile)) {
                // Deliveries into a power pipe get 2 units credited back; the clamp below keeps
                // the store from going negative.
                storedEnergy += 2;
    
                
            }
            if (storedEnergy<0)
                storedEnergy=0;
            func_70296_d();
        }
    }
    
    /**
     * Returns 0 when the store is below the minimum, otherwise the store clamped into the min..max
     * window: with min 10 and max 500, a store of 5 gives 0, 200 gives 200 and 700 gives 500.
     */
    private float getPowerToExtract(float minEnergyReceived, float maxEnergyReceived) {
        if (storedEnergy < minEnergyReceived) {
            return 0f;
        } else {
            return Math.max(minEnergyReceived, Math.min(storedEnergy, maxEnergyReceived));
        }
    }

    // --------- General -------------------------------------------------------------
    // ------------------------------------------------------------------------

    @Override
    public void func_145839_a(NBTTagCompound data) {
        super.func_145839_a(data);

        powerHandler.readFromNBT(data);
        InitPower();

        for (int x = 0; x < 6; x++) {
            // Keys run from "inout[0]" to "inout[5]"; a missing key reads as 0, leaving that side
            // open both ways.
            inout[x] = data.func_74771_c("inout[" + x + ']');
        }


        MCICraft.readInventory(data, inventory, "psinv");

        batmode=data.func_74771_c("batm");
    
    }

    @Override
    public void func_145841_b(NBTTagCompound data) {
        // Keys must match func_145839_a exactly, since the same data is used both for saves and
        // for the description packet.
        super.func_145841_b(data);

        powerHandler.writeToNBT(data);

        for (int x = 0; x < 6; x++) {
            data.func_74774_a("inout[" + x + ']', inout[x]);
        }

        MCICraft.writeInventory(data, inventory, "psinv");
        
        data.func_74774_a("batm",batmode);

       
                
    }

    public void checkRedstonePower() {
        // Samples direct or indirect redstone power at the tile's position.
        isRedstonePowered = field_145850_b.func_72864_z(field_145851_c, field_145848_d, field_145849_e);
    }
    
    public boolean isGUIUseableByPlayer(EntityPlayer player) {
        return MCICraft.isUseableByPlayer(player,field_145851_c,field_145848_d,field_145849_e);
    }

    @Override
    public void sendGUIInfo(Container container, EntityPlayerMP player) {
              
        int x;
        
        // Energy goes out in tenths to keep one decimal in an int: 12.34 becomes 123.
        int energy= (int)(storedEnergy*10);
        
        MCICraft.sendInttoGUI(0, container, player, energy);
        // GUI channels are 0 energy, 1 redstone flag, 2 to 7 side modes, 8 block level and 9
        // battery mode.
        MCICraft.sendShorttoGUI(1, container, player, (short)MCICraft.BoolToInt(isRedstonePowered) );

        
        for (x = 0; x < 6; x++) {
            MCICraft.sendShorttoGUI(2+x, container, player, inout[x]);
        }     
        MCICraft.sendShorttoGUI(8, container, player, ((BlockPowerStorage)this.func_145838_q()).lvl );
        
        MCICraft.sendShorttoGUI(9, container, player, batmode);    
    }
    
    // maps a ForgeDirection ordinal to its index in inout
    final public static int FDToInOut[]={0,2,4,5,1,3};

    /**
     * Translates a direction to its inout slot, e.g. NORTH (ordinal 2) reads inout[4] and WEST
     * (ordinal 4) reads inout[1].
     */
    public byte getInOut(ForgeDirection from) {
        return inout[FDToInOut[from.ordinal()]];
    }

    @Override
    public boolean canRecieveEnergy(ForgeDirection from) {
        // A side set to 1 is send-only.
        return getInOut(from) != 1;
    }

    @Override
    public boolean canSendEnergy(ForgeDirection from) {
        // A side set to 2 is receive-only.
        return getInOut(from) != 2;
    }
    
    @Override
    public Packet func_145844_m() {
        NBTTagCompound tagCompound = new NBTTagCompound();     
        func_145841_b(tagCompound);       
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, tagCompound);
    }

    @Override
    public void onDataPacket(NetworkManager networkManager, S35PacketUpdateTileEntity packet) {
        func_145839_a(packet.func_148857_g());
        // After applying the data, the client has the block re-rendered.
        field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
    }
    
    public boolean hasChanged()
    {
        return gethasChanged();
    }
   
   // ---------  IInventory ------------------------------------------
    
    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return MCICraft.isUseableByPlayer(player,field_145851_c,field_145848_d,field_145849_e);
    }
    
    @Override    
    public int func_70302_i_() {
        return inventory.length;
    }
    
     @Override    
    public ItemStack func_70301_a(int slot) {
        if (slot < inventory.length) {
            return inventory[slot];
        }
        return null;
    }

    @Override
    public ItemStack func_70298_a(int slot, int count) {

        // When the request covers the whole stack, the slot is cleared and that stack returned;
        // otherwise count items are split off and the rest stays.
        ItemStack stack = func_70301_a(slot);

        if (stack == null) {
            return null;
        }

        if (stack.field_77994_a <= count) {
            func_70299_a(slot, null);
        } else {
            stack = stack.func_77979_a(count);
            this.func_70296_d();
        }

        return stack;
    }

    @Override    
    public ItemStack func_70304_b(int slot) {
        ItemStack stack = func_70301_a(slot);
        func_70299_a(slot, null);
        return stack;
    }

     @Override    
    public void func_70299_a(int slot, ItemStack stack) {        
        inventory[slot] = stack;

        // Stacks above 64 are cut down in place.
        if (stack != null && stack.field_77994_a > func_70297_j_()) {
            stack.field_77994_a = func_70297_j_();
        }

        func_70296_d();
    }
    
    @Override
    public String func_145825_b() {
        return "Power Storage";
    }

    @Override
    public boolean func_145818_k_() {
        return true;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override    
    public void func_70295_k_() {}

    @Override   
    public void func_70305_f() {}
    
     /**
     * Returns true if automation can insert the given item in the given slot.
     */
    @Override    
    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }
    
    // ----- Update ---------
    // ------------------------------------------------------------------------
    
     @Override
    public void func_145845_h() {
        
        if (field_145850_b == null || field_145850_b.field_72995_K)
            return;    
        
        // batmode 0: charge the battery, 1: drain the battery, 2: keep storage between 10% and 75%
        if (MCICraft.isBattery(inventory[0]))
        {
            // Battery amounts travel in tenths: with 50.0 stored, 500 is offered, and if the
            // battery takes 200 the store drops to 30.0.
            if (batmode==0 && MCICraft.BatteryIsFull(inventory[0])==false)
            {
                storedEnergy -= MCICraft.BatteryRecieveEnergy(inventory[0], (int)(storedEnergy*10.0f) )/10.0f ;                
                func_70296_d();
            }
            
            if (batmode ==1 && storedEnergy<maxstoredEnergy)
            {
                // Asks for the missing capacity in tenths and adds what the battery returns.
                storedEnergy +=MCICraft.BatteryExtractEnergy(inventory[0], (int)( (maxstoredEnergy-storedEnergy)*10.0f) ) /10.0f;
                func_70296_d();
            }
            
            if (batmode ==2 && storedEnergy<maxstoredEnergy*0.1f)
            {
                // Below 10%, the store is topped up by at most 10% of capacity: with capacity 1000
                // and 50 stored, 1000 tenths are requested, raising it to 150 if the battery
                // supplies them all.
                float e= Math.min(maxstoredEnergy-storedEnergy, maxstoredEnergy*0.1f);
                storedEnergy += MCICraft.BatteryExtractEnergy(inventory[0], (int)(e*10.0f)  ) /10.0f;
                func_70296_d();
            }

        }

        // The 75% trim below is checked only after the base update has run.
        super.func_145845_h();
     
        
        if (batmode == 2 && MCICraft.isBattery(inventory[0]) && storedEnergy > maxstoredEnergy*0.75f) 
        {
            // Above 75%, up to a quarter of capacity goes back into the battery: with capacity
            // 1000 and 900 stored, 2500 tenths are offered, leaving 650 if all are accepted.
            float e= Math.min(storedEnergy, maxstoredEnergy*0.25f);
            storedEnergy -= MCICraft.BatteryRecieveEnergy(inventory[0], (int)(e*10.0f))/10.0f;
            func_70296_d();
        }
    }

}
