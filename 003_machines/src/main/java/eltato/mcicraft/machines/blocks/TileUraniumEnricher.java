/*
 * Turns uranium ore into uranium ingots and depleted uranium, using energy received from
 * neighbours. Slot 0 takes ore; for each ore, slot 1 collects 2 ingots and slot 2 collects 16
 * depleted ingots. On the server side, func_145845_h acts only when the world time from
 * func_82737_E is a multiple of 20. In each such run it either starts a job by paying 5000 energy
 * and one ore, advances smeltingProgress by 10, or delivers the output once progress passes 100.
 * storedEnergy grows through receiveEnergy and is saved together with progress under the keys "sp"
 * and "se".
 */
package eltato.mcicraft.machines.blocks;

import cofh.api.energy.IEnergyHandler;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;

public class TileUraniumEnricher extends TileBase implements IInventory,IEnergyHandler,ITileGUI,ISidedInventory
{
	private ItemStack[] inventory;
	/**
	 * 0 means idle; it becomes 1 when a job starts, then 11, 21 and so on up to 101, so output
	 * follows ten advancing runs.
	 */
	public int smeltingProgress;
	/**
	 * Capped at MaxEFStoredEnergy * 10 by receiveEnergy.
	 */
	public int storedEnergy;
	
	public TileUraniumEnricher()
	{
		this.inventory = new ItemStack[3];
		this.smeltingProgress = 0;
		this.storedEnergy = 0;
	}
	
	@Override
	public void sendGUIInfo(Container container, EntityPlayerMP player)
	{
		MCICraft.sendInttoGUI(0, container, player, this.storedEnergy);
		// Progress is shifted down by one and clamped to 0..100, so 1 shows 0 and 101 shows 100.
		MCICraft.sendShorttoGUI(1, container, player, (short)Math.max(Math.min(this.smeltingProgress - 1, 100), 0));
	}
	
	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return MCICraft.isUseableByPlayer(player, this.field_145851_c, this.field_145848_d, this.field_145849_e);
	}
	
	public boolean isGUIUseableByPlayer(EntityPlayer player)
	{
		return MCICraft.isUseableByPlayer(player, this.field_145851_c, this.field_145848_d, this.field_145849_e);
	}
	
	@Override
	public void func_145839_a(NBTTagCompound data)
	{
		super.func_145839_a(data);
		// The keys "sp" and "se" must match those written in func_145841_b.
		MCICraft.readInventory(data, this);
		this.smeltingProgress = data.func_74762_e("sp");
		this.storedEnergy = data.func_74762_e("se");
	}
	
	@Override
	public void func_145841_b(NBTTagCompound data)
	{
		super.func_145841_b(data);
		MCICraft.writeInventory(data, this);
		data.func_74768_a("sp", this.smeltingProgress);
		data.func_74768_a("se", this.storedEnergy);
	}
	
	@Override
	public int func_70302_i_()
	{
		return this.inventory.length;
	}

	@Override
	public int getSizeInventoryCount()
	{
		int count = 0;
		for (int i = 0;i < this.inventory.length; i++)
		{
			if(this.inventory[i] != null && this.inventory[i].field_77994_a > 0)
			{
				count += this.inventory[i].field_77994_a;
			}	
		}
		return count;
	}

	@Override
	public ItemStack func_70301_a(int i)
	{
		if(i < this.inventory.length)
		{
			return inventory[i];
		}
		return null;
	}

	@Override
	public ItemStack func_70298_a(int slot, int count)
	{
        ItemStack itemstack = this.func_70301_a(slot);
        
        if(itemstack == null){return null;}
        
        if(itemstack.field_77994_a <= count)
        {
        	this.func_70299_a(slot, null);
        } else
        {
        	itemstack = itemstack.func_77979_a(count);
        	this.func_70296_d();
        }
        
        return itemstack;
	}

	@Override
	public ItemStack func_70304_b(int i)
	{
        ItemStack itemstack = this.func_70301_a(i);
        this.func_70299_a(i, null);
        return itemstack;
	}

	@Override
	public void func_70299_a(int slot, ItemStack itemstack)
	{
        this.inventory[slot] = itemstack;
        if (itemstack != null && itemstack.field_77994_a > this.func_70297_j_())
        {
        	itemstack.field_77994_a = this.func_70297_j_();
        }
        this.func_70296_d();
	}

	@Override
	public String func_145825_b()
	{
		return "Uranium Enricher";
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
	
	public boolean isUraniumOre(ItemStack itemstack)
	{
		// Compares the block form of the stack's item with the uranium ore block; a null stack or
		// null item fails.
		return (itemstack != null && itemstack.func_77973_b() != null && Block.func_149634_a(itemstack.func_77973_b()) == MCICraft.blockoreUranium.getBlock());
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack itemStack)
	{
		// Only slot 0 accepts items, and only uranium ore that MCICraft.itemCanSmelt also allows.
		if(slot == 0 && this.isUraniumOre(itemStack)) 
		{
			return MCICraft.itemCanSmelt(itemStack);
		}
		return false;
	}

	@Override
	public boolean canConnectEnergy(ForgeDirection from)
	{
		return true;
	}

	@Override
	public boolean hasChanged()
	{
		return this.hasChanged;
	}
	
	@Override
	public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate)
	{
		// Accepts up to the free space: if the cap works out to 10000 with 9800 stored, an offer
		// of 500 returns 200. A simulated call only reports the amount.
		int rec = Math.min((int)(MCICraft.MaxEFStoredEnergy * 10) - this.storedEnergy, maxReceive);
		if(!simulate)
		{
			this.storedEnergy += rec;
			this.func_70296_d();
		}
		return rec;
	}

	@Override
	public int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate)
	{
		return 0;
	}

	@Override
	public int getEnergyStored(ForgeDirection from)
	{
		return this.storedEnergy;
	}

	@Override
	public int getMaxEnergyStored(ForgeDirection from)
	{
		return (int)(MCICraft.MaxEFStoredEnergy * 10);
	}
	
	
	@Override
	public void func_145845_h()
	{
		super.func_145845_h();
		//Server side
		if(this.field_145850_b != null && !this.field_145850_b.field_72995_K)
		{
			// Everything below runs only when the world time is a multiple of 20, giving one step
			// per 20 time units.
			if((this.field_145850_b.func_82737_E() % 20L) != 0) {return;}
			if(this.smeltingProgress <= 0)
			{
				ItemStack itemstack = this.inventory[0];
				if(!this.isUraniumOre(itemstack) || itemstack.field_77994_a < 1){return;}
				
				// Ore and 5000 energy must both be present before anything is consumed, so a short
				// buffer leaves the ore untouched.
				if(this.storedEnergy < 5000) {return;}
				
				this.storedEnergy -= 5000;
		        itemstack.field_77994_a--;
		        if(itemstack.field_77994_a > 0)
		        {
		        	// The stack was decremented in place; writing it back applies the slot cap,
		        	// and a count of 0 clears the slot.
		        	this.func_70299_a(0, itemstack);
		        } else
		        {
		        	this.func_70299_a(0, null);
		        }
		        this.smeltingProgress++;
		        this.func_70296_d();
			} else
			{
				if(this.smeltingProgress > 100)
				{
					ItemStack slot1 = this.inventory[1];
					ItemStack slot2 = this.inventory[2];
					// Output waits unless both slots have room. A slot is treated as full when
					// adding the output would exceed the max stack size.
					if((!MCICraft.isNullStackBlock(slot1) && slot1.field_77994_a + 2 > slot1.func_77976_d()) || (!MCICraft.isNullStackBlock(slot2) && slot2.field_77994_a + 16 > slot2.func_77976_d())) {return;}
					
					// Output is added only after the room check, so both products appear in the
					// same run.
					this.addToSlot(1, new ItemStack(MCICraft.itemingotUranium.getItem(),2));
					this.addToSlot(2, new ItemStack(MCICraft.itemingotDepleatedUranium.getItem(),16));
					
					this.smeltingProgress = 0;
					this.func_70296_d();
				} else
				{
					// Ten runs of +10 take progress from 1 to 101, the first value above 100.
					this.smeltingProgress += 10;
					this.func_70296_d();
				}
			}
		}
	}

	private void addToSlot(int slot,ItemStack itemStack)
	{
		// An empty slot gets a copy of the new stack; otherwise the count is added to the existing
		// stack and a copy is written back, capped at 64 by func_70299_a.
		if(MCICraft.isNullStackBlock(this.inventory[slot]))
		{
	        this.func_70299_a(slot, itemStack.func_77946_l());
		} else
		{
			ItemStack itemstack1 = this.inventory[slot];
	        itemstack1.field_77994_a += itemStack.field_77994_a;
	        this.func_70299_a(slot, itemstack1.func_77946_l());
		}
	}
	
	@Override
	public boolean func_102008_b(int slot, ItemStack stack,int side)
	{
		// Automation may take items only from the two output slots.
		return (slot == 1 || slot == 2);
	}

	private static final int[] slots = new int[]{0,1,2};

	@Override
	public int[] func_94128_d(int side){
		return slots;}

	@Override
	public boolean func_102007_a(int slot, ItemStack stack,int side)
	{
		// Automation may insert only uranium ore, and only into slot 0.
		return (slot == 0 && this.isUraniumOre(stack));
	}
	
}
