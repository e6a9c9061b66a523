/*
 * Turns burnable items into stored energy and passes it on. Slots 0–2 hold fuel, slots 3–5 hold
 * batteries, and slot 6 collects the item that func_77668_q gives back for a burnt fuel. On the
 * server side, each call of func_145845_h runs three independent burn lanes, then charges
 * batteries 3, 4 and 5 in that order from storedEnergy, then counts neighbouring receivers and
 * splits what is left among them. Because of that order, batteries are served before neighbours.
 * progress, burnEnergy and storedEnergy are shared by these steps and saved under fixed NBT keys.
 */
package eltato.mcicraft.machines.blocks;

import cofh.api.energy.IEnergyHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;
import eltato.mcicraft.core.util.BorderTiles;

public class TileSteamPoweredGenerator extends TileBase implements IInventory,ITileGUI,IEnergyHandler,ISidedInventory
{
	/**
	 * Seven slots, laid out as fuel 0–2, batteries 3–5 and by-product 6.
	 */
	private ItemStack[] inventory;
	/**
	 * Internal buffer; updateBurn is the only step that adds to it and keeps it at or below
	 * MaxEFStoredEnergy * 10, while fillBattery, sendPower and extractEnergy drain it.
	 */
	private int storedEnergy;
	/**
	 * Per-lane state: 0 means idle, 1 to 100 counts the warm-up, and above 100 the lane is
	 * releasing its burnEnergy.
	 */
	public int[] progress;
	/**
	 * Energy each lane still has to release, set from the fuel value when the lane starts.
	 */
	public int[] burnEnergy;
	
	public TileSteamPoweredGenerator()
	{
		inventory = new ItemStack[7];
		storedEnergy = 0;
		progress = new int[3];
		burnEnergy = new int[3];
	}
	
	@Override
	public void func_145845_h()
	{
		super.func_145845_h();
		
		//Server Side
		if(this.field_145850_b != null && !this.field_145850_b.field_72995_K)
		{
			// Arguments are lane index, fuel slot and battery slot, so lane 0 burns slot 0 and
			// feeds battery slot 3 first.
			this.updateBurn(0,0,3);
			this.updateBurn(1,1,4);
			this.updateBurn(2,2,5);
			this.fillBattery(3);
			this.fillBattery(4);
			this.fillBattery(5);
			// Counting must come before sending, because sendPower divides by cansend and
			// decrements it.
			this.getPowerRecievers();
			this.sendPowerToRecievers();
		}
	}
	
	protected BorderTiles borderTiles = new BorderTiles();
	
	public TileEntity getborderTile(ForgeDirection dir)
	{
		return this.borderTiles.getTile(dir, this.field_145850_b, this.field_145851_c, this.field_145848_d, this.field_145849_e);
	}
	
	@Override
	public void func_145843_s() //invalidate
	{
		super.func_145843_s();
		this.borderTiles.invalidate();
	}
	
	@Override
	public void func_145829_t() //onChunkUnload
	{
		super.func_145829_t();
		this.borderTiles.invalidate();
	}
	
	/**
	 * Number of neighbours still to be served in the current call; getPowerRecievers sets it and
	 * sendPower uses it as the divisor.
	 */
	private int cansend = 0;
	private void getPowerRecievers()
	{
		cansend = 0;
		if(this.isReciever(ForgeDirection.UP)) {cansend++;}
		if(this.isReciever(ForgeDirection.DOWN)) {cansend++;}
		if(this.isReciever(ForgeDirection.NORTH)) {cansend++;}
		if(this.isReciever(ForgeDirection.SOUTH)) {cansend++;}
		if(this.isReciever(ForgeDirection.WEST)) {cansend++;}
		if(this.isReciever(ForgeDirection.EAST)) {cansend++;}
	}
	
	private boolean isReciever(ForgeDirection dir)
	{
		TileEntity tile = this.getborderTile(dir);
		// A neighbour counts as a receiver only if it accepts a simulated offer of 1 unit, so full
		// or refusing handlers are skipped.
		return (tile instanceof IEnergyHandler) && ((IEnergyHandler)tile).receiveEnergy(dir.getOpposite(), 1, true)>0;
	}
	
	private void sendPower(ForgeDirection dir)
	{
		// cansend is checked again here because every side that is served decrements it.
		if(cansend >= 1 && this.isReciever(dir))
		{
			float sendAmount = this.storedEnergy;
			
			// Dividing by the receivers left gives an even share: with 900 stored and 3 receivers
			// that take everything, the offers are 300, then 600/2 = 300, then 300/1 = 300.
			if(cansend > 1) {sendAmount /= cansend;}
			cansend--;
			
			// Shares below 50 are not sent, but cansend is already decremented, so later sides
			// divide among fewer receivers.
			if(sendAmount < 50) {return;}
			
			// Only what the neighbour reports as accepted is subtracted, so after a partial
			// acceptance the rest stays stored.
			storedEnergy -= ((IEnergyHandler)this.getborderTile(dir)).receiveEnergy(dir.getOpposite(), (int)sendAmount, false);
			
			this.func_70296_d();
		}
	}
	
	private void sendPowerToRecievers()
	{
		if(this.cansend < 1) {return;}
		this.sendPower(ForgeDirection.UP);
		this.sendPower(ForgeDirection.DOWN);
		this.sendPower(ForgeDirection.NORTH);
		this.sendPower(ForgeDirection.SOUTH);
		this.sendPower(ForgeDirection.EAST);
		this.sendPower(ForgeDirection.WEST);
	}
	
	private void fillBattery(int battery)
	{
		// Skips when the buffer is empty, the slot holds no battery or the battery is full; the
		// return value of BatteryRecieveEnergy is taken as the amount accepted.
		if(this.storedEnergy <= 0 || !MCICraft.isBattery(this.inventory[battery]) || MCICraft.BatteryIsFull(this.inventory[battery])) {return;}
		
		this.storedEnergy -= MCICraft.BatteryRecieveEnergy(this.inventory[battery], this.storedEnergy);
		
		this.func_70296_d();
	}
	
	/**
	 * Advances one lane. When idle, it reads the fuel value of slot from, stores any by-product in
	 * slot 6, consumes one fuel and sets progress to 1. Progress then climbs by 1 per call until
	 * it passes 100, which is 101 after 100 more calls. After that, burnEnergy goes first into the
	 * lane's battery and then into storedEnergy, and the lane goes idle once burnEnergy reaches 0.
	 */
	private void updateBurn(int index,int from,int battery)
	{
		if(this.progress[index] <= 0)
		{
			this.burnEnergy[index] = TileEntityFurnace.func_145952_a(this.inventory[from]);
			// A value under 1 means nothing burnable, so the lane stays idle.
			if(this.burnEnergy[index] < 1) {return;}
			
			Item i = this.inventory[from].func_77973_b().func_77668_q();
			// A by-product appears only when func_77668_q gives a non-null item that differs from
			// the fuel itself.
			if(i != null && i != this.inventory[from].func_77973_b())
			{
				if(this.inventory[6] == null || this.inventory[6].field_77994_a < 1)
				{
					this.func_70299_a(6, new ItemStack(i));
				}
				else
				{
					// If slot 6 holds another item or a full stack, burnEnergy is cleared and the
					// fuel stays in place, so the lane tries again on the next call.
					if( this.inventory[6].func_77973_b() != i || this.inventory[6].field_77994_a >= this.inventory[6].func_77976_d()) {this.burnEnergy[index] = 0;return;}
					
			        ItemStack itemstack1 = this.inventory[6];
			        // The stack grows in place and is then stored again through func_70299_a, so
			        // the 64-item cap still applies.
			        itemstack1.field_77994_a++;
			        this.func_70299_a(6, itemstack1.func_77946_l());
				}
			}
			this.removeItem(from);
			
			// Moving from 0 to 1 starts the warm-up count.
			this.progress[index]++;
			this.func_70296_d();
		}
		else
		{
			if(this.progress[index] > 100)
			{
				if(MCICraft.isBattery(this.inventory[battery]))
				{
					// The lane's own battery is served before the internal buffer; if it takes all
					// the remaining burnEnergy, the lane finishes here.
					this.burnEnergy[index] -= MCICraft.BatteryRecieveEnergy(this.inventory[battery], this.burnEnergy[index]);
					if(this.burnEnergy[index] <= 0)
					{
						this.progress[index] = 0;
						this.func_70296_d();
						return;
					}
				}
				
				// When the buffer is full the lane waits and keeps both its progress and its
				// remaining burnEnergy.
				if((int)(MCICraft.MaxEFStoredEnergy * 10) - this.storedEnergy < 1) {return;}
				// Moves no more than the free space: if the cap works out to 1000 with 700 stored
				// and burnEnergy at 500, 300 moves and 200 stays for later calls.
				int energyMoved = Math.min((int)(MCICraft.MaxEFStoredEnergy * 10) - this.storedEnergy, this.burnEnergy[index]);
				this.storedEnergy += energyMoved;
				this.burnEnergy[index] -= energyMoved;
				if(this.burnEnergy[index] <= 0)
				{
					this.progress[index] = 0;
				}
				this.func_70296_d();
			}
			else
			{
				this.progress[index]++;
				this.func_70296_d();
			}
		}
	}

	/**
	 * Removes one item from the slot and empties the slot when the count reaches zero.
	 */
	private void removeItem(int from)
	{
        ItemStack itemstack = this.inventory[from];
        itemstack.field_77994_a--;
        if(itemstack.field_77994_a > 0)
        {
        	this.func_70299_a(from, itemstack.func_77946_l());
        } else
        {
        	this.func_70299_a(from, null);
        }
        this.func_70296_d();
	}
	
	
	@Override
	public void func_145839_a(NBTTagCompound data)
	{
		super.func_145839_a(data);
		// Loading and saving use the same keys; if one side were renamed, that value would load as
		// 0.
		MCICraft.readInventory(data, this);
		this.progress[0] = data.func_74762_e("progress[0]");
		this.progress[1] = data.func_74762_e("progress[1]");
		this.progress[2] = data.func_74762_e("progress[2]");
		this.burnEnergy[0] = data.func_74762_e("burnEnergy[0]");
		this.burnEnergy[1] = data.func_74762_e("burnEnergy[1]");
		this.burnEnergy[2] = data.func_74762_e("burnEnergy[2]");
		this.storedEnergy = data.func_74762_e("se");
	}
	
	@Override
	public void func_145841_b(NBTTagCompound data)
	{
		super.func_145841_b(data);
		MCICraft.writeInventory(data, this);
		data.func_74768_a("progress[0]", this.progress[0]);
		data.func_74768_a("progress[1]", this.progress[1]);
		data.func_74768_a("progress[2]", this.progress[2]);
		data.func_74768_a("burnEnergy[0]", this.burnEnergy[0]);
		data.func_74768_a("burnEnergy[1]", this.burnEnergy[1]);
		data.func_74768_a("burnEnergy[2]", this.burnEnergy[2]);
		data.func_74768_a("se", this.storedEnergy);
	}
	
	@Override
	public void sendGUIInfo(Container container, EntityPlayerMP player)
	{
		MCICraft.sendInttoGUI(0, container, player, this.storedEnergy);
		// Progress is shifted down by one and clamped to 0..100 for display, so idle 0 and
		// just-started 1 both show 0, and 101 shows 100.
		MCICraft.sendShorttoGUI(1, container, player, (short)Math.min(Math.max(this.progress[0] - 1, 0), 100));
		MCICraft.sendShorttoGUI(2, container, player, (short)Math.min(Math.max(this.progress[1] - 1, 0), 100));
		MCICraft.sendShorttoGUI(3, container, player, (short)Math.min(Math.max(this.progress[2] - 1, 0), 100));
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
	public int func_70302_i_()
	{
		return this.inventory.length;
	}
	
	@Override
	public int getSizeInventoryCount()
	{
		// Totals the items in all slots, ignoring null stacks and stacks with a count of zero or
		// less.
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
        
        // Returns the whole stack and empties the slot when count covers it; otherwise
        // func_77979_a takes count items from the stored stack and that part is returned.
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
		return "Steam Powered Generator";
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
	public boolean func_94041_b(int slot, ItemStack itemStack)
	{
		// Only the fuel slots accept items, and only items that TileEntityFurnace.func_145954_b
		// accepts.
		if(slot == 0 || slot == 1 || slot == 2)
		{
			return TileEntityFurnace.func_145954_b(itemStack);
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
		// The generator takes in no energy from outside; energy leaves only through sendPower,
		// fillBattery and extractEnergy.
		return 0;
	}

	@Override
	public int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate)
	{
		// Gives up to maxExtract from storedEnergy; a simulated call only reports the amount.
		int rec = Math.min(this.storedEnergy, maxExtract);
		if(!simulate && rec > 0)
		{
			this.storedEnergy -= rec;
			this.func_70296_d();
		}
		return rec;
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
	public boolean func_102008_b(int slot, ItemStack stack,int side)
	{
		// Automation may take items only from slot 6.
		return (slot == 6);
	}

	/**
	 * The same array is used for every side, and battery slots 3–5 are not in it.
	 */
	private static final int[] slots = new int[]{0,1,2,6};

	@Override
	public int[] func_94128_d(int side){
		return slots;}

	@Override
	public boolean func_102007_a(int slot, ItemStack stack,int side)
	{
		// Automation may insert only into the fuel slots, whatever the item.
		return (slot == 0 || slot == 1 || slot == 2);
	}
	
}
