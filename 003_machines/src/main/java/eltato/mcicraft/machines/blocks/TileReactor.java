/*
 * Runs a fuel-burning reactor block that turns uranium items from slot 0 into fuel units and fuel
 * units into stored energy, which doSendPower then pushes to neighbouring pipes or energy
 * handlers. Every 20 ticks, while a redstone or wireless signal is on, func_145845_h refills fuel
 * and runs one of two reaction modes chosen by MCICraft_Machines.PHWHeat. Both modes use heavy
 * water and may add plutonium to slot 1. The heat mode also builds heat that water removes, and
 * can explode or go critical. Fluids can only be filled, each up to 32000, and all of this state
 * is saved to and read from NBT.
 */
package eltato.mcicraft.machines.blocks;

import buildcraft.api.power.PowerHandler;

import cofh.api.energy.IEnergyHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

import eltato.mcicraft.api.interfaces.v4.IMCIWirelessReciever;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.ITileGUI;
import eltato.mcicraft.core.world.ExplosionNuke;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.base.blocks.TileBasePowered;

public class TileReactor extends TileBasePowered implements IFluidHandler, ITileGUI, IInventory, ISidedInventory, IMCIWirelessReciever
{

	/**
	 * Two slots: slot 0 takes uranium, and slot 1 receives plutonium and is the only slot that can
	 * be extracted from.
	 */
	private ItemStack inventory[];
	public FluidStack WaterStack;
	public FluidStack HeavyWaterStack;
	/**
	 * Fuel units left to burn, refilled by MCICraft.FuelPerUranium per uranium item, and only when
	 * it drops below 1.
	 */
	public int storedfuel = 0;
	/**
	 * Once at 1 or more, heat grows by 5% on each addHeat call; it is lowered only by removeHeat
	 * spending water.
	 */
	public double heat = 0D;
	protected boolean isRedstonePowered = false;
	protected boolean isMakingPower = false;
	/**
	 * Set when heat passes the critical level without exploding, cleared in removeHeat once heat
	 * falls below 1; while set, heatReaction burns no fuel.
	 */
	public boolean isCritical=false;
	/**
	 * Latest wireless signal; checkRedstonePower counts it as redstone power.
	 */
	protected boolean wirelessOn=false;


	public TileReactor()
	{
		WaterStack = new FluidStack(FluidRegistry.WATER, 0);
		HeavyWaterStack = new FluidStack(MCICraft_Machines.fluidHeavyWater, 0);
		inventory = new ItemStack[2];
		maxstoredEnergy = MCICraft.MaxReactorStoredEnergy;
	}

	@Override
	public void initialize()
	{
		super.initialize();

		// Uses the same guard as func_145845_h, so the power check only runs when field_145850_b
		// is set and field_72995_K is false.
		if (field_145850_b != null)
		{
			if (!field_145850_b.field_72995_K)
			{
				checkRedstonePower();
			}
		}
	}

	@Override
	public void func_145839_a(NBTTagCompound data)
	{
		super.func_145839_a(data);

		storedfuel = data.func_74762_e("storedfuel");
		// Only the amounts are read back; the fluid types come from the constructor.
		WaterStack.amount = data.func_74762_e("WaterStack.amount");
		HeavyWaterStack.amount = data.func_74762_e("HeavyWaterStack.amount");

		NBTTagList list = (NBTTagList)data.func_74781_a("ItemsReactor");

		for (int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound item = list.func_150305_b(i);
			
			byte slot = item.func_74771_c("SlotReactor");

			// Entries whose slot lies outside 0..1 are skipped.
			if ((slot >= 0) && (slot < func_70302_i_()))
			{
				func_70299_a(slot, ItemStack.func_77949_a(item));
			}
		}
		
		// The keys "h", "ic" and "wo" must match those written at the end of func_145841_b.
		heat=data.func_74769_h("h");
		isCritical=data.func_74767_n("ic");
		wirelessOn=data.func_74767_n("wo");
	}

	@Override
	public void func_145841_b(NBTTagCompound data)
	{
		super.func_145841_b(data);

		data.func_74768_a("storedfuel", storedfuel);
		data.func_74768_a("WaterStack.amount", WaterStack.amount);
		data.func_74768_a("HeavyWaterStack.amount", HeavyWaterStack.amount);

		NBTTagList list = new NBTTagList();
		for (int i = 0; i < func_70302_i_(); ++i)
		{
			ItemStack itemstack = func_70301_a(i);
			if (itemstack != null)
			{
				NBTTagCompound item = new NBTTagCompound();
				item.func_74774_a("SlotReactor", (byte)i);
				itemstack.func_77955_b(item);
				list.func_74742_a(item);
			}

		}

		data.func_74782_a("ItemsReactor", list);

		data.func_74780_a("h",heat);
		data.func_74757_a("ic", isCritical);
		data.func_74757_a("wo",wirelessOn);
	}

	public boolean RandomPlutonium()
	{
		// Number of tries: in heat mode it is 10*heat/critical, truncated, so heat at half the
		// critical level gives 5 tries and heat under a tenth of it gives 0, and then no
		// plutonium. Otherwise there is one try.
		int chance=MCICraft_Machines.PHWHeat ? (int)(10*(heat/MCICraft_Machines.PHWHeat_Critical)) : 1;
		boolean mp=false;
		for(int i=0;i<chance;i++) {
			// A try succeeds when nextFloat()*(FuelPerUranium-1)/MaxPlutoniumPerUranium is under
			// 1. With FuelPerUranium 101 and MaxPlutoniumPerUranium 4, that is a random value
			// under 0.04, so a single try per fuel unit averages about 4 plutonium per uranium.
			mp|=(int) (field_145850_b.field_73012_v.nextFloat() * ((MCICraft.FuelPerUranium)-1)/ MCICraft_Machines.MaxPlutoniumPerUranium)==0;
		}
		return mp;
	}

	public void makePlutonium()
	{
		// Plutonium goes into slot 1 only when the slot is empty or holds plutonium with room. Any
		// other item there, or a full stack, means none is made.
		if(MCICraft.itemPlutonium.getItem()!=null && RandomPlutonium())
		{
			ItemStack itemstack = func_70301_a(1);
			if (itemstack == null)
			{
				func_70299_a(1, new ItemStack(MCICraft.itemPlutonium.getItem()));
			}
			else if (itemstack.func_77973_b() == MCICraft.itemPlutonium.getItem() && itemstack.field_77994_a < itemstack.func_77976_d())
			{
				// The stack is changed in place; both reaction methods call func_70296_d after
				// makePlutonium.
				itemstack.field_77994_a++;
			}
		}
	}
	
	public boolean oldReaction()
	{
		// The strict less-than means one burn is refused unless a whole MJPerFuel still fits below
		// maxstoredEnergy.
		if ((storedfuel > 0) && (storedEnergy + MCICraft.MJPerFuel < maxstoredEnergy))
		{	
			if (WaterStack.amount >= MCICraft.WaterPerFuel && HeavyWaterStack.amount >= MCICraft.HeavyWaterPerFuel)
			{
				storedfuel--;
				storedEnergy += MCICraft.MJPerFuel;
				WaterStack.amount -= MCICraft.WaterPerFuel;
				HeavyWaterStack.amount -= MCICraft.HeavyWaterPerFuel;
				if (WaterStack.amount < 0)
				{
					WaterStack.amount = 0;
				}
				if (HeavyWaterStack.amount < 0)
				{
					HeavyWaterStack.amount = 0;
				}
				makePlutonium();
				
				func_70296_d();
				return true;
			}
		}
		return false;
	}
	
	public boolean addHeat()
	{
		// Heat under 1 never grows, and a critical reactor stops growing; for example, 100 becomes
		// 105.
		if(heat>=1 && !isCritical) {
			heat+=heat*.05D;
			func_70296_d();
			if(heat>MCICraft_Machines.PHWHeat_Critical)	{
				if(MCICraft_Machines.PHWHeat_Explodes)
				{
					// An explosion of strength 40 at this block; it returns without setting
					// isCritical.
					ExplosionNuke.newExplosion(field_145850_b, null, field_145851_c, field_145848_d,field_145849_e,40f, MCICraft.nukesMakeFire, true);
					
					return true;
				}
				isCritical=true;
				func_70296_d();
				return true;
			}
		}
		
		return false;
	}
	
	public void removeHeat()
	{
		double hp=heat/MCICraft_Machines.PHWHeat_Critical;
		hp=1D;
		// hp is 1, so each unit of heat removed costs 2 water. With heat 300.7 and water 1000, d
		// is 300, water drops to 400 and heat to 0.7, which also clears isCritical. With only 400
		// water, d is 200 and heat ends at 100.7.
		if(heat>=1 && (int)(WaterStack.amount/(2*hp))>0)
		{
			int d=Math.min((int)heat, (int)(WaterStack.amount / ( 2 * hp ) ));
			
			WaterStack.amount-= d * ( 2 * hp );
			heat-=d;
			
			
			if(isCritical && heat<1) {
				isCritical=false;
			}
			func_70296_d();
		}
	}
	
	public boolean heatReaction()
	{
		// When addHeat exploded or went critical, this call makes no power and skips removeHeat.
		if(addHeat()) {
			return false;
		}
		
		boolean imp=false;
		
		if ( !isCritical && storedfuel > 0 && storedEnergy + MCICraft.MJPerFuel < maxstoredEnergy && HeavyWaterStack.amount >= MCICraft.HeavyWaterPerFuel )
		{
			// Empty share of the water tank: water 8000 gives hw 0.75, so heat gains WaterPerFuel
			// plus (int)(0.75*WaterPerFuel).
			float hw=(32000-WaterStack.amount)/32000f;
			storedfuel--;
			// Output is MJPerFuel*(1+heat/(WaterPerFuel*40)), using heat from before this burn, so
			// heat equal to 40 WaterPerFuel doubles it.
			storedEnergy += MCICraft.MJPerFuel * (1d + heat / MCICraft.WaterPerFuel / 20d / ( 2d ) );
			heat += MCICraft.WaterPerFuel + (int)(hw*MCICraft.WaterPerFuel);

			HeavyWaterStack.amount -= MCICraft.HeavyWaterPerFuel;
			
			
			if (HeavyWaterStack.amount < 0)
			{
				HeavyWaterStack.amount = 0;
			}
			makePlutonium();
			func_70296_d();
			imp= true;
		}

		// Runs even when no fuel burned, so water keeps cooling an idle reactor.
		removeHeat();
		return imp;
	}


	@Override
	public void func_145845_h()
	{
		super.func_145845_h();

		if (field_145850_b != null)
		{
			if (!field_145850_b.field_72995_K)
			{

				// With no signal, heat still grows and cools every 20 ticks, while isMakingPower
				// is cleared, calling func_70296_d only when it was true.
				if(!isRedstonePowered) {
					if (field_145850_b.func_82737_E() % 20L == 0) {
						addHeat();			
						removeHeat();
					}
					if (isMakingPower) func_70296_d();
					isMakingPower=false;
					
					return;
				}

				if (field_145850_b.func_82737_E() % 20L == 0L)
				{
					// At most one uranium item is taken per 20 ticks, and only once fuel has run
					// out.
					if (storedfuel < 1)
					{
						ItemStack itemstack = func_70301_a(0);
						if (itemstack != null && itemstack.field_77994_a > 0 && MCICraft.IsUranium(itemstack))
						{
							itemstack.field_77994_a--;
							if (itemstack.field_77994_a <= 0)
							{
								func_70299_a(0, null);
							}
							storedfuel += MCICraft.FuelPerUranium;
							func_70296_d();
						}
					}
					boolean wasMakingPower = isMakingPower;
					isMakingPower=MCICraft_Machines.PHWHeat?heatReaction():oldReaction();
					if (wasMakingPower && !isMakingPower) func_70296_d();
				}


			}
		}
	}

	@Override
	protected void doSendPower(ForgeDirection Dir, TileEntity tile, PowerHandler.PowerReceiver receptor)
	{
		// storedEnergy is offered with a 50F limit, and whatever PH.sendPower returns is
		// subtracted. Power pipes give back 2, and the result is clamped at 0.
		float needed = PH.sendPower(this.storedEnergy, Dir, 50F);
		if (needed > 0)
		{
			storedEnergy -= needed;
			if (MCICraft_Machines.isPowerPipe(tile)) {
				storedEnergy += 2;
			}

			if (storedEnergy < 0)
			{
				storedEnergy = 0;
			}
			func_70296_d();
		}
	}

	@Override
	public boolean isValidPowerTile(TileEntity tile, ForgeDirection dir)
	{
		return (super.isValidPowerTile(tile, dir)) && (MCICraft_Machines.isPowerPipe(tile) || tile instanceof IEnergyHandler);
	}

	public int DoFill(FluidStack Fluid, FluidStack resource, boolean doFill)
	{
		// Each fluid has its own cap of 32000. With water at 31500 and 1000 offered, 500 is
		// accepted; when doFill is false that amount is reported without being added.
		int Space = 32000 - Fluid.amount;
		if (Space < 1 || resource.amount < 1)
		{
			return 0;
		}
		int tofill = Math.min(Space, resource.amount);
		
		if (!doFill || tofill == 0) return tofill;
		Fluid.amount += tofill;
		
		func_70296_d();
		return tofill;
	}

	public int fill(ForgeDirection from, FluidStack resource, boolean doFill)
	{
		if (resource == null) {
			return 0;
		}

		// Heavy water is matched first; any fluid other than these two is refused.
		if (HeavyWaterStack.isFluidEqual(resource)) {
			return DoFill(HeavyWaterStack, resource, doFill);
		}

		if (WaterStack.isFluidEqual(resource)) {
			return DoFill(WaterStack, resource, doFill);
		}

		return 0;
	}

	public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain)
	{
		return null;
	}

	public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain)
	{
		return null;
	}

	public FluidTankInfo[] getTankInfo(ForgeDirection direction)
	{
		// Reports one combined tank of heavy water type, holding both amounts with capacity 64000,
		// twice the per-fluid cap.
		FluidTank compositeTank = new FluidTank(MCICraft_Machines.fluidHeavyWater, HeavyWaterStack.amount+WaterStack.amount, 64000);
		return new FluidTankInfo[] { compositeTank.getInfo() };
	}

	public boolean canFill(ForgeDirection from, Fluid fluid)
	{
		return (WaterStack.fluidID == fluid.getID()) || (HeavyWaterStack.fluidID == fluid.getID());
	}

	public boolean canDrain(ForgeDirection from, Fluid fluid)
	{
		return false;
	}

	public boolean func_70300_a(EntityPlayer entityplayer)
	{
		return MCICraft.isUseableByPlayer(entityplayer, field_145851_c, field_145848_d, field_145849_e);
	}

	public boolean isGUIUseableByPlayer(EntityPlayer player)
	{
		return MCICraft.isUseableByPlayer(player, this.field_145851_c, this.field_145848_d, this.field_145849_e);
	}

	public void sendGUIInfo(Container container, EntityPlayerMP player)
	{
		// Energy is sent times 10 as an int, so one decimal place survives.
		MCICraft.sendInttoGUI(0, container, player, (int)(storedEnergy * 10));
		MCICraft.sendInttoGUI(1, container, player, HeavyWaterStack.amount);
		MCICraft.sendInttoGUI(2, container, player, WaterStack.amount);
		MCICraft.sendInttoGUI(3, container, player, storedfuel);
		MCICraft.sendShorttoGUI(4, container, player, (short)MCICraft.BoolToInt(isMakingPower));
		MCICraft.sendShorttoGUI(5, container, player, (short)MCICraft.BoolToInt(isRedstonePowered));
	}

	public int func_70302_i_()
	{
		return inventory.length;
	}

	public ItemStack func_70301_a(int i)
	{
		// Indexes at or past the slot count give null.
		if (i < inventory.length) {
			return inventory[i];
		}

		return null;
	}

	public ItemStack func_70298_a(int slot, int count)
	{
		ItemStack itemstack = func_70301_a(slot);
		if (itemstack == null)
		{
			return null;
		}
		// A request for the whole stack or more empties the slot and returns the stack itself;
		// otherwise func_77979_a(count) supplies the returned part and the rest stays.
		if (itemstack.field_77994_a <= count)
		{
			func_70299_a(slot, null);
		}
		else
		{
			itemstack = itemstack.func_77979_a(count);
			func_70296_d();
		}

		return itemstack;
	}

	public ItemStack func_70304_b(int slot)
	{
		ItemStack itemstack = func_70301_a(slot);
		func_70299_a(slot, null);
		return itemstack;
	}

	public void func_70299_a(int slot, ItemStack itemstack)
	{
		inventory[slot] = itemstack;

		// Stacks bigger than func_70297_j_ (64) are cut down when stored.
		if ((itemstack != null) && (itemstack.field_77994_a > func_70297_j_()))
		{
			itemstack.field_77994_a = func_70297_j_();
		}

		func_70296_d();
	}

	public String func_145825_b()
	{
		return "Reactor";
	}

	public boolean func_145818_k_()
	{
		return true;
	}

	public int func_70297_j_()
	{
		return 64;
	}

	public void func_70295_k_()
	{}

	public void func_70305_f()
	{}

	public boolean func_94041_b(int slot, ItemStack itemstack)
	{
		// Only uranium is accepted, and only in slot 0.
		if (slot == 0) {
			return MCICraft.IsUranium(itemstack);
		}
		return false;
	}
	
	public void checkRedstonePower()
	{
		// Called from initialize and getValue; either signal turns the reactor on.
		isRedstonePowered = wirelessOn || field_145850_b.func_72864_z(field_145851_c, field_145848_d, field_145849_e);
	}

	public boolean hasChanged()
	{
		return gethasChanged();
	}
	
	/**
	 * Every side exposes both slots; func_102007_a and func_102008_b limit what goes in and out.
	 */
	private static final int slots[] = new int[] { 0, 1 };

	public int[] func_94128_d(int side)
	{
		return slots;
	}
	
	public boolean func_102007_a(int slot, ItemStack stack, int side)
	{
		return (slot == 0) && (MCICraft.IsUranium(stack));
	}
	
	

	public boolean func_102008_b(int slot, ItemStack stack, int side)
	{
		return slot == 1;
	}

	public void getValue(long value, byte hop)
	{
		// Any value above 0 means on; an unchanged state returns early with no re-check or
		// func_70296_d call.
		if(wirelessOn== (value > 0)){
			return;
		}	
		
		wirelessOn=value > 0;
		checkRedstonePower();
		func_70296_d();
	}
}
