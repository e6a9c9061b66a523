/*
 * Pumps fluid from the block directly beneath into a 2000-unit internal tank, paying for each unit
 * from an RF buffer of up to 2000 that fills through receiveEnergy or from a battery in its single
 * slot. The update runs on the server, tops up energy from the battery every tick, and pumps only
 * on ticks where world time is a multiple of 20. The tank holds one fluid at a time, can be
 * drained by neighbours but never filled, and forgets its fluid once empty. Energy, fluid amount,
 * fluid name and the slot are saved to NBT.
 */
package eltato.mcicraft.machines.blocks;

import cofh.api.energy.IEnergyHandler;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;
import eltato.mcicraft.machines.MCICraft_Machines;

public class TilePump extends TileBase implements IFluidHandler ,IEnergyHandler, ITileGUI   , IInventory{
    
    /**
     * One slot that automation may fill only with a battery; it refills the energy buffer.
     */
    private ItemStack[] inventory=new ItemStack[1];
    
    
    /**
     * Raised by receiveEnergy and the battery, lowered only by pumping.
     */
    private int storedEnergy=0;
    public static final int maxEnergy=2000;
    /**
     * Fluid in the tank, cleared to null when the tank empties, and saved by its registry name.
     */
    private Fluid fluid=null;
    private int storedFluid=0;
    public static final int maxFluid=2000;
    
    /**
     * Looks up a fluid by registry name, returning null for a null name; used when reading the
     * saved name.
     */
    public Fluid getFluid(String name)
    {
        if (name == null)
            return null;
        return FluidRegistry.getFluid(name);
    }
   

    @Override
    public void func_145839_a(NBTTagCompound data) {
        super.func_145839_a(data);
        
        storedEnergy=data.func_74762_e("se");
        storedFluid=data.func_74762_e("sf");
        
        String name=data.func_74779_i("fluid");
        fluid=getFluid(name);
        
        MCICraft.readInventory(data, this);
        
    }
    
    @Override
    public void func_145841_b(NBTTagCompound data) {
        super.func_145841_b(data);
        
        data.func_74768_a("se",storedEnergy );
        data.func_74768_a("sf", storedFluid);
        
        // The name is only written while a fluid is held.
        if (fluid !=null)
            data.func_74778_a("fluid",fluid.getName() );
        
        MCICraft.writeInventory(data, this);
    }

    @Override
    public void func_145845_h() {
        super.func_145845_h();
        if (field_145850_b == null || field_145850_b.field_72995_K)
            return;
        
        // The battery refill runs while the buffer holds less than the cost of 1000 fluid units
        // and the battery still has energy; it runs every tick, not just on pumping ticks.
        if (storedEnergy<MCICraft_Machines.pump_energyPerFluid*1000 && MCICraft.isBattery(inventory[0]) && MCICraft.getBatteryEnergyStored(inventory[0])>0)
        {            
            storedEnergy = MCICraft.BatteryPowerToMachineRF(storedEnergy, maxEnergy, inventory[0], MCICraft_Machines.pump_energyPerFluid*1000);
            func_70296_d();
        }
        
        // pump once per second
        if (field_145850_b.func_82737_E()%20!=0)
            return;
        
        // Without enough energy for a single unit, nothing is pumped.
        if (storedEnergy< MCICraft_Machines.pump_energyPerFluid)
            return;
        
        // Clears a leftover fluid type so a drained tank can take a different fluid.
        if (storedFluid<=0)
        {
            fluid=null;
            storedFluid=0;
            func_70296_d();
        }
        
        Block block = field_145850_b.func_147439_a(field_145851_c, field_145848_d-1, field_145849_e);
        // This local shadows the field; this.fluid below refers to the tank contents.
        Fluid fluid=FluidRegistry.lookupFluidForBlock(block);
        
        if (fluid==null)
            return;
        
        // With the water-only option set, any other fluid below is ignored.
        if (MCICraft_Machines.pump_WaterOnly)
        {
            if (fluid !=FluidRegistry.WATER)
                return;
        }
        
        // A tank still holding another fluid takes none of this one.
        if (this.fluid != null && this.fluid != fluid)
            return;
        
        // The amount is capped by free space, the per-second limit and energy, with integer
        // division rounding down: at 10 per unit, a limit of 100, 1950 stored and 305 energy,
        // min(50×10, 305)/10 gives 30 units and leaves 5 energy.
        int consumed = Math.min(Math.min(maxFluid - storedFluid, MCICraft_Machines.pump_MaxPumpedPerSecond )* MCICraft_Machines.pump_energyPerFluid  ,storedEnergy ) /  MCICraft_Machines.pump_energyPerFluid;
        if (consumed < 1)
            return;
        
        storedEnergy -= (consumed* MCICraft_Machines.pump_energyPerFluid);
        storedFluid += consumed;
        // The tank was empty or held this fluid already.
        this.fluid=fluid;
        
        func_70296_d();
                
    }
    
    
    
    /**
     * Always refuses input, as does canFill, so the tank fills only by pumping.
     */
    @Override
    public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
        return 0;
    }

    @Override
    public FluidStack drain(ForgeDirection from, FluidStack resource,
            boolean doDrain) {
        // Only a request for the fluid already held is served; any other fluid, or a null request,
        // gives null.
        if (resource != null && resource.getFluid() == fluid) {

            // Serves up to what is held: with 300 stored and 1000 requested, 300 is returned. The
            // stack carries the amount even when doDrain is false, so callers can simulate.
            int consumed = Math.min(storedFluid, resource.amount);

            if (consumed >0 && doDrain)
            {
                storedFluid -= consumed;
                // Emptying the tank clears the fluid type here as well as in the update loop.
                if (storedFluid<=0)
                {
                    fluid=null;
                }
                func_70296_d();
            }
            return new FluidStack(resource.getFluid(), consumed);
        }
        return null;
    }

    @Override
    public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
        // Turns an amount-only request into one for the held fluid; an empty tank returns null.
        return fluid == null ? null : drain(from, new FluidStack(fluid, maxDrain), doDrain);
    }

    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid) {
        return false;
    }

    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid) {
        // True only for the held fluid, so an empty tank reports nothing drainable.
        return this.fluid == fluid && this.fluid != null;
    }

    @Override
    public FluidTankInfo[] getTankInfo(ForgeDirection from) {
        // Builds a fresh tank on each call as a snapshot, so changes to it do not reach this pump.
        FluidTank compositeTank;
        if (fluid == null) {
            compositeTank = new FluidTank(maxFluid);
        } else {
            compositeTank = new FluidTank(fluid, storedFluid, maxFluid);
        }
        return new FluidTankInfo[] { compositeTank.getInfo() };

    }

  //-- RF Stuff -------------------------------------------------------------------------------------
    
    @Override
    public boolean canConnectEnergy(ForgeDirection from) {
        return true;
    }

    @Override
    public int receiveEnergy(ForgeDirection from, int maxReceive,   boolean simulate) {
                
        // Accepts no more than the free space: with 1800 stored and 500 offered, it takes 200. A
        // simulated call reports the same figure without storing it.
        int consumed =Math.min(maxEnergy - storedEnergy, maxReceive);
        if (consumed>0 && !simulate)
        {
            storedEnergy+=consumed;
            func_70296_d();
        }

        return consumed;
    }

    @Override
    public int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate) {
       
       // Energy cannot be taken out; the pump only consumes it.
       return 0;
    }

    @Override
    public int getEnergyStored(ForgeDirection from) {
        return storedEnergy;
    }

    @Override
    public int getMaxEnergyStored(ForgeDirection from) {
        return maxEnergy;        
    }
    
    @Override
    public void sendGUIInfo(Container container, EntityPlayerMP player) {
              
        // GUI channel 0 carries energy and channel 2 the fluid amount.
        MCICraft.sendInttoGUI(0, container, player, storedEnergy);
        
        MCICraft.sendInttoGUI(2, container, player, storedFluid);
       
    }
    
    @Override
    public boolean isGUIUseableByPlayer(EntityPlayer player) {
        return MCICraft.isUseableByPlayer(player,field_145851_c,field_145848_d,field_145849_e);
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
    
    
    /**
     * Sums the item counts of all slots, skipping empty slots and stacks of zero or less.
     */
    public int getSizeInventoryCount()
    {
        int r=0;
        for (int x=0;x<inventory.length;x++)
        {
            if (inventory[x]!=null  && inventory[x].field_77994_a > 0)
                r+=inventory[x].field_77994_a;
        }
        return r;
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
        // otherwise count items are split off.
        ItemStack stack = func_70301_a(slot);

        if (stack == null) {
            return null;
        }

        if (stack.field_77994_a <= count) {
            func_70299_a(slot, null);
        } else {
            stack = stack.func_77979_a(count);
            func_70296_d();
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
        return "Liquid Pump";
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
        // Slot 0 accepts only batteries; every other slot index is refused.
        switch(slot)
        {
            case 0:
                return MCICraft.isBattery(stack);
        }
        return false;
    }
    
    
}
