/*
 * Runs a powered furnace with three independent smelters: input slots 0, 2 and 4 feed output slots
 * 1, 3 and 5, and slot 6 holds a battery. Energy reaches storedEnergy in two ways: BuildCraft
 * power arrives through doWork, and each update also tops up from the battery. On every server
 * update, smeltUpdate runs once for each smelter. It moves that smelter through the 0..100
 * progress cycle, using stored energy as it goes. The block is then swapped between its active and
 * idle variants, and progress, captured results and inventory are saved to and restored from NBT.
 */
package eltato.mcicraft.machines.blocks;

import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.power.PowerHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.ITileGUI;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.base.blocks.TileBasePowered;

public class TileElectronicFurnace extends TileBasePowered implements
		IPowerReceptor, ITileGUI, IInventory, ISidedInventory

{
	
	/**
	 * Seven slots: 0, 2 and 4 are smelting inputs, 1, 3 and 5 are their outputs, and 6 is the
	 * battery.
	 */
	private ItemStack[] inventory;
	protected PowerHandler powerHandler;
	
	/**
	 * Per-smelter state: 0 means idle, 1 to 99 means running, and 100 means the result is waiting
	 * to be deposited.
	 */
	public int[] smeltingProgress = new int[3];
	/**
	 * Holds the single result item captured when a smelt starts. It is saved to NBT so a running
	 * smelt survives a reload.
	 */
	public ItemStack[] SmeltingItem = new ItemStack[3];
	public float SmeltEnergyPerTick = 1.0F;
	
	/**
	 * Holds the block state last applied. Each update compares against it, so the block is swapped
	 * only when the state actually changes.
	 */
	public boolean isActive = false;
	
	public TileElectronicFurnace()

	{
		//Zero out stuff.
		
		powerHandler = new PowerHandler(this, PowerHandler.Type.STORAGE);
		InitPower();
		
		inventory = new ItemStack[7];
		
		smeltingProgress[0] = 0;
		smeltingProgress[1] = 0;
		smeltingProgress[2] = 0;
		
		emitsPower = false;
		acceptsRF = true;
		maxstoredEnergy = MCICraft.MaxEFStoredEnergy;
	}

	/**
	 * Called from the constructor, from initialize and after NBT is read, so the configuration and
	 * perdition are reapplied after powerHandler.readFromNBT.
	 */
	public void InitPower(){
	     powerHandler.configure(5, 100, 5, 100);
	     powerHandler.setPerdition(MCICraft_Machines.ZPC);

	}


	public void initialize() {
	    super.initialize();
	    if (getWorld() != null && !getWorld().field_72995_K) {
	    	InitPower();
	    }
	}

	@Override
	public void sendGUIInfo(Container container, EntityPlayerMP player)
	{
		// Energy is sent as a fixed-point int with two decimals, so 2.5 is sent as 250. Progress
		// never exceeds 100, so it fits in a short.
		MCICraft.sendInttoGUI(0, container, player, (int)(storedEnergy * 100));		
		
		MCICraft.sendShorttoGUI(1, container, player,(short) smeltingProgress[0]);
		MCICraft.sendShorttoGUI(2, container, player,(short) smeltingProgress[1]);
		MCICraft.sendShorttoGUI(3, container, player,(short) smeltingProgress[2]);
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return MCICraft.isUseableByPlayer(player, field_145851_c, field_145848_d, field_145849_e);
	}

	@Override
	public boolean isGUIUseableByPlayer(EntityPlayer player)
	{
		return MCICraft.isUseableByPlayer(player, field_145851_c, field_145848_d, field_145849_e);
	}


	@Override
	public PowerHandler.PowerReceiver getPowerReceiver(ForgeDirection side)
	{	     
	     return this.powerHandler.getPowerReceiver();
	}

	@Override
	public void doWork(PowerHandler workProvider)
	{	  
	      if (field_145850_b == null || field_145850_b.field_72995_K)
	      	   return;
	      
	      // Turn MJ into stored power.
	      storedEnergy = MCICraft_Machines.extractEnergyFromPH(workProvider, storedEnergy, maxstoredEnergy);

	}

	@Override
	public void func_145839_a(NBTTagCompound data)
	{
		super.func_145839_a(data);
		// The power handler is restored before InitPower, so the configure and perdition values
		// are applied on top of the loaded data.
		powerHandler.readFromNBT(data);
		InitPower();
		  
		 MCICraft.readInventory(data, this);
		  
		  // These keys must match the ones written in func_145841_b. Missing keys leave progress
		  // at whatever func_74762_e returns.
		  smeltingProgress[0] = data.func_74762_e("smeltingProgress[0]");
		  smeltingProgress[1] = data.func_74762_e("smeltingProgress[1]");
		  smeltingProgress[2] = data.func_74762_e("smeltingProgress[2]");
		  
		  SmeltingItem[0] = MCICraft.readItemStack(data, "SmeltingItem[0]");
		  SmeltingItem[1] = MCICraft.readItemStack(data, "SmeltingItem[1]");
		  SmeltingItem[2] = MCICraft.readItemStack(data, "SmeltingItem[2]");
		
		
	}

	@Override
	public void func_145841_b(NBTTagCompound data)
	{
		super.func_145841_b(data);
		powerHandler.writeToNBT(data);
		
		  MCICraft.writeInventory(data, this);
			
		  data.func_74768_a("smeltingProgress[0]", smeltingProgress[0]);
		  data.func_74768_a("smeltingProgress[1]", smeltingProgress[1]);
		  data.func_74768_a("smeltingProgress[2]", smeltingProgress[2]);
		
		  MCICraft.writeItemStack(data, SmeltingItem[0], "SmeltingItem[0]");
		  MCICraft.writeItemStack(data, SmeltingItem[1], "SmeltingItem[1]");
		  MCICraft.writeItemStack(data, SmeltingItem[2], "SmeltingItem[2]");

		
		
	}
	
	
	@Override
	public int func_70302_i_()
	{
		return inventory.length;
	}
	
	
	/**
	 * Adds up field_77994_a across all seven slots, the battery included. Empty slots and counts
	 * below 1 add nothing.
	 */
	public int getSizeInventoryCount()
	{
		int r = 0;
		for (int x=0; x < inventory.length; x++)
		{		
			if (inventory[x] ==  null || inventory[x].field_77994_a < 1)
				continue;
			
						
			r = r + inventory[x].field_77994_a;
		}		
		
		return r;
	}

	@Override
	public ItemStack func_70301_a(int i)
	{
		// Any index past the last slot returns null instead of throwing.
		if (i < inventory.length)
		{
			return inventory[i];
		}
		
		return null;
	}

	@Override
	public ItemStack func_70298_a(int slot, int count)
	{
		ItemStack itemstack = func_70301_a(slot);
		if (itemstack == null)
		{
			return null;
		}
		
		// If the request covers the whole stack, the slot is emptied and the stack itself is
		// returned. For example, asking for 10 from a stack of 5 returns all 5.
		if (itemstack.field_77994_a <= count)
		{
			func_70299_a(slot, null);
		} else
		{
			itemstack = itemstack.func_77979_a(count);
			func_70296_d();
		}
		return itemstack;
	}
	

	@Override
	public ItemStack func_70304_b(int slot)
	{
		ItemStack itemstack = func_70301_a(slot);
		func_70299_a(slot, null);
		return itemstack;
	}
	@Override
	public void func_70299_a(int slot, ItemStack itemstack)
	{
		inventory[slot] = itemstack;
		// Stacks larger than 64 are cut down to 64 in place.
		if (itemstack != null && itemstack.field_77994_a > func_70297_j_())
		{
			itemstack.field_77994_a = func_70297_j_();
		}
		func_70296_d();
		
	}


	@Override
	public String func_145825_b()
	{
		return "Electronic Furance";
	}

	@Override
	public boolean func_145818_k_()
	{
		return true;
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	@Override
	public void func_70295_k_()
	{
	
	}

	@Override
	public void func_70305_f()
	{
	

	}

	@Override
	public boolean func_94041_b(int slot, ItemStack item)
	{
	

		// Only smeltable items go into the three input slots, and only batteries go into slot 6.
		// Output slots 1, 3 and 5 accept nothing.
		if (slot == 0 || slot == 2 || slot == 4)
		{
			return MCICraft.itemCanSmelt(item);			
		}
				
		if (slot == 6)
		{
			return MCICraft.isBattery(item);
		}
		
		
		
		return false;
	}


	public boolean canSmelt(int slot1, int slot2)
	{
		ItemStack item0 = func_70301_a(slot1);
		ItemStack item1 = func_70301_a(slot2);
		
		// Output matches on item and damage; an empty output slot always passes.
		if (item1 == null || item1.func_77969_a(FurnaceRecipes.func_77602_a().func_151395_a(item0)))
		{
			return true;
		}
			
		return false;
	}
	
	/**
	 * Checks only the count in the output slot. An empty slot, or one holding fewer than 64 items,
	 * lets the pending result be deposited.
	 */
	public boolean canFinishSmelt(int slot)
	{
		ItemStack item = func_70301_a(slot);
		
		if (item == null )
		{
			return true;
		}
		
		if (item.field_77994_a < 64)
		{
			return true;
		}
		
		return false;
	}
	
	public void smeltUpdate(int slot1, int slot2, int smelter)
	{
		// Without at least one tick's worth of energy, the whole step is skipped, and that
		// includes depositing a finished result.
		if (storedEnergy < SmeltEnergyPerTick)
			return;
		
		ItemStack item = func_70301_a(slot1);
				
		// If the result is ready but the output slot is full, neither branch below matches at 100.
		// The smelter then stays at 100 until room appears.
		if (smeltingProgress[smelter] == 100 && canFinishSmelt(slot2) == true )
		{
			ItemStack item1 = func_70301_a(slot2);
			
			if (item1 == null)
			{					
			    // The first deposit places a copy of the captured result. Later deposits add one
			    // to the existing stack.
			    func_70299_a(slot2, SmeltingItem[smelter].func_77946_l() );
			} else
			{			
				item1.field_77994_a++;
			}
			SmeltingItem[smelter] = null;
			smeltingProgress[smelter] = 0;
			func_70296_d();
		}
		
		//0 nothing
		//1 smelt
		//100 finish smelting
		
		if (smeltingProgress[smelter] > 0 && smeltingProgress[smelter] < 100)
		{				
			// Progress goes 1, 2, up to 100, one step per update. At 1.0 energy per tick, one item
			// costs 100 energy: 1 to start and 99 to run. A new smelt can begin in the same update
			// that deposits the last one.
			smeltingProgress[smelter]++;
			
			storedEnergy-= SmeltEnergyPerTick;
		} else
			if (smeltingProgress[smelter] == 0  && MCICraft.itemCanSmelt(item) && canSmelt(slot1,slot2) == true)
			{		
				SmeltingItem[smelter] = FurnaceRecipes.func_77602_a().func_151395_a(item).func_77946_l();
				// Exactly one result item is produced per input item, whatever count the recipe
				// reports.
				SmeltingItem[smelter].field_77994_a = 1;

				item.field_77994_a--;
				
				if (item.field_77994_a <= 0)
				{
					func_70299_a(slot1, null);
				}
				smeltingProgress[smelter]++;
				storedEnergy-= SmeltEnergyPerTick;
				func_70296_d();
			}
	}
	
	public void func_145845_h()

	{
		super.func_145845_h();
		
		
		if (field_145850_b == null || field_145850_b.field_72995_K)
		    return;
		
		
		// The battery is drawn on only when stored energy drops below three ticks' worth, which is
		// 3.0 at the default rate.
		if (storedEnergy < SmeltEnergyPerTick * 3 && MCICraft.isBattery(inventory[6]) && MCICraft.getBatteryEnergyStored(inventory[6]) > 0)
		{
			
			storedEnergy = MCICraft.BatteryPowerToMachineMJ(storedEnergy, maxstoredEnergy, inventory[6], SmeltEnergyPerTick*3);
			func_70296_d();
		}		
		
		// Smelters update in the order 0, 1, 2, so when energy is short the first pair is served
		// first.
		smeltUpdate(0,1,0);
		smeltUpdate(2,3,1);
		smeltUpdate(4,5,2);
		
		//update active status by swapping the block.
		if (func_145838_q() != null)
		{
			
			// The furnace counts as active if any smelter has progress above zero, including one
			// stalled at 100.
			boolean active = (smeltingProgress[0] > 0 || smeltingProgress[1] > 0 || smeltingProgress[2] > 0);
			BlockElectronicFurnace block = (BlockElectronicFurnace) this.field_145854_h;
			
			
			
			if (isActive != active) {
				this.isActive = active;
				// The static flag is raised only while the block is being replaced, and it is
				// lowered before this tile is attached back to the position.
				BlockElectronicFurnace.keepInventory = true;
				

				if (active) {
					field_145850_b.func_147449_b(field_145851_c,
							field_145848_d, field_145849_e,
							MCICraft_Machines.blockElectronicFurnaceActive.getBlock() );
					
				} else {
					
					
					field_145850_b.func_147449_b(field_145851_c,
							field_145848_d, field_145849_e,
							MCICraft_Machines.blockElectronicFurnace.getBlock());
				}
				
				BlockElectronicFurnace.keepInventory = false;
					
				func_145829_t();
				field_145850_b.func_147455_a(field_145851_c, field_145848_d, field_145849_e, this);
				
				field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);				
			
			}
			
		}
		
	}
	
	@Override
    public boolean hasChanged() {
        return true;
    }
	
	/**
	 * Only slots 0 to 5 are exposed, on every side, so the battery slot cannot be reached by
	 * automation.
	 */
	private static final int[] slots = new int[] {0, 1, 2, 3, 4, 5};
    
	@Override
	public int[] func_94128_d(int side)
	{
		return slots;
		
	}
	@Override
	public boolean func_102007_a(int slot, ItemStack stack, int side)
	{
		// Automation may insert only into the input slots. Whether an item can actually be smelted
		// is checked separately by func_94041_b.
		return (slot == 0 || slot == 2 || slot == 4);
	}
	@Override
	public boolean func_102008_b(int slot, ItemStack stack, int side)
	{
		// Automation may extract only from the three output slots.
		return (slot == 1 || slot == 3 || slot == 5);
	}
	
}
