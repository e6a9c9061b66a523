/*
 * Machine tile that takes water in through its fluid methods, spends stored energy to turn it into
 * heavy water, and gives out only heavy water through draining and doSendFluid. Energy comes from
 * BuildCraft power, which the PowerHandler buffers and doWork moves into storedEnergy, and from a
 * battery in the single slot, which func_145845_h drains. Both fluids are held as bare FluidStack
 * amounts capped at 16000, and each func_145845_h call converts between them. Tank amounts,
 * handler state and inventory are saved and restored together through NBT.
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
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.ITileGUI;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.base.blocks.TileBasePoweredFluid;

public class TileHeavyWaterConvertor extends TileBasePoweredFluid implements
		IPowerReceptor, ITileGUI, IInventory {

	/**
	 * One slot, index 0; func_94041_b accepts only batteries there, and func_145845_h draws energy
	 * from it.
	 */
	private ItemStack[] inventory = new ItemStack[1];

	protected PowerHandler powerHandler;

	/**
	 * Input store, raised only through fill; it stays within 0..16000 because doFill caps
	 * additions and conversion never takes more than its amount.
	 */
	public FluidStack WaterStack;
	/**
	 * Output store; conversion adds at most 16000 minus its amount.
	 */
	public FluidStack HeavyWaterStack;

	public TileHeavyWaterConvertor() {
		this.WaterStack = new FluidStack(FluidRegistry.WATER, 0);
		this.HeavyWaterStack = new FluidStack(
				MCICraft_Machines.fluidHeavyWater, 0);
		// The handler must exist before InitPower, which configures it.
		this.powerHandler = new PowerHandler(this, PowerHandler.Type.STORAGE);
		InitPower();
		this.maxstoredEnergy = MCICraft_Machines.MaxHWCStoredEnergy;
		this.acceptsRF = true;
		this.emitsPower = true;
	}

	public void InitPower() {
		this.powerHandler.configure(500, 500, 100, 1000);
		this.powerHandler.setPerdition(MCICraft_Machines.ZPC);
	}

	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		// These keys must match those written in func_145841_b, or saved amounts load as zero.
		this.WaterStack.amount = compound.func_74762_e("WaterStack.amount");
		this.HeavyWaterStack.amount = compound
				.func_74762_e("HeavyWaterStack.amount");
		this.powerHandler.readFromNBT(compound);
		// Reapplies the configuration and perdition after the handler's state is read, so they
		// hold after loading.
		InitPower();
		MCICraft.readInventory(compound, this);

	}

	/**
	 * Writes a tile entity to NBT.
	 */
	@Override
	public void func_145841_b(NBTTagCompound compound) {
		super.func_145841_b(compound);
		compound.func_74768_a("WaterStack.amount", this.WaterStack.amount);
		compound.func_74768_a("HeavyWaterStack.amount",
				this.HeavyWaterStack.amount);
		powerHandler.writeToNBT(compound);
		MCICraft.writeInventory(compound, this);
	}

	public boolean func_70300_a(EntityPlayer player) {
		return MCICraft.isUseableByPlayer(player, field_145851_c,
				field_145848_d, field_145849_e);
	}

	public int doFill(FluidStack s, FluidStack resource, boolean doFill) {
		// Fixed 16000 capacity; with 15500 stored and 1000 offered, Space is 500 and 500 is
		// accepted.
		int Space = 16000 - s.amount;
		if ((Space < 1) || (resource.amount < 1)) {
			return 0;
		}
		int tofill = Math.min(Space, resource.amount);
		// When doFill is false the amount that would fit is still returned, but nothing changes.
		if (doFill) {
			s.amount += tofill;
		}
		return tofill;
	}

	@Override
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
		if (resource == null) {
			return 0;
		}
		if (this.WaterStack.isFluidEqual(resource)) {
			return doFill(this.WaterStack, resource, doFill);
		} else {
			return 0;
		}
	}

	public FluidStack doDrain(FluidStack s, int maxDrain, boolean doDrain) {
		// Returns null rather than an empty stack when the store is empty or the request is not
		// positive.
		if ((s.amount < 1) || (maxDrain < 1)) {
			return null;
		}
		int todrain = Math.min(s.amount, maxDrain);
		if (doDrain) {
			s.amount -= todrain;
		}
		// The result carries the store's own fluid; draining 100 from 30 returns 30 and leaves 0.
		return new FluidStack(s.fluidID, todrain);
	}

	@Override
	public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
		if (maxDrain < 1) {
			return null;
		}
		return doDrain(this.HeavyWaterStack, maxDrain, doDrain);
	}

	@Override
	public FluidStack drain(ForgeDirection from, FluidStack resource,
			boolean doDrain) {
		if (resource == null) {
			return null;
		}

		if (this.HeavyWaterStack.isFluidEqual(resource)) {
			return doDrain(this.HeavyWaterStack, resource.amount, doDrain);
		} else {
			return null;
		}

	}

	@Override
	public FluidTankInfo[] getTankInfo(ForgeDirection direction) {
		// Reports one tank built from the heavy water amount; the water store does not appear
		// here.
		FluidTank compositeTank = new FluidTank(
				MCICraft_Machines.fluidHeavyWater, this.HeavyWaterStack.amount,
				16000);
		return new FluidTankInfo[] { compositeTank.getInfo() };
	}

	@Override
	public boolean canFill(ForgeDirection from, Fluid fluid) {
		// Compares fluid IDs, so fill's water check and this one agree.
		return this.WaterStack.fluidID == fluid.getID();
	}

	@Override
	public boolean canDrain(ForgeDirection from, Fluid fluid) {
		return this.HeavyWaterStack.fluidID == fluid.getID();
	}

	public void doWork(PowerHandler workProvider) {
		// Does nothing when field_145850_b is null or its field_72995_K flag is set.
		if ((this.field_145850_b == null) || (this.field_145850_b.field_72995_K))
			return;

		// Move buffered BuildCraft energy into the machine's own store
		if (this.storedEnergy < MCICraft_Machines.MaxHWCStoredEnergy) {
			float energyStored = (float) this.powerHandler.getEnergyStored();
			if (energyStored >= 1.0F) {
				// If the cap were 1000 with 900 stored and 250 buffered, the else branch leaves
				// 150 in the handler and fills storedEnergy to 1000.
				if (energyStored <= MCICraft_Machines.MaxHWCStoredEnergy
						- this.storedEnergy) {
					this.storedEnergy += energyStored;
					this.powerHandler.setEnergy(0.0D);
				} else {
					energyStored -= MCICraft_Machines.MaxHWCStoredEnergy
							- this.storedEnergy;
					this.powerHandler.setEnergy(Math.max(energyStored, 0.0F));
					this.storedEnergy += MCICraft_Machines.MaxHWCStoredEnergy
							- this.storedEnergy;
				}
			}
		}

		// Clamps in case storedEnergy exceeded the cap before this call.
		if (this.storedEnergy > MCICraft_Machines.MaxHWCStoredEnergy)
			this.storedEnergy = MCICraft_Machines.MaxHWCStoredEnergy;
	}

	@Override
	public PowerHandler.PowerReceiver getPowerReceiver(ForgeDirection side) {
		return this.powerHandler.getPowerReceiver();
	}

	@Override
	public void func_145845_h() {
		super.func_145845_h();
		if ((this.field_145850_b == null) || (this.field_145850_b.field_72995_K))
			return;
		// Tops up from the battery only while below 200 energy and only if the battery still holds
		// some, then marks the tile changed.
		if ((this.storedEnergy < 200)
				&& (MCICraft.isBattery(this.inventory[0]))
				&& (MCICraft.getBatteryEnergyStored(this.inventory[0]) > 0)) {
			this.storedEnergy = MCICraft.BatteryPowerToMachineMJ(
					this.storedEnergy, this.maxstoredEnergy,
					this.inventory[0], 200);
			this.func_70296_d();
		}

		if (this.storedEnergy > 100) {
			if (this.WaterStack.amount > 50) {

				// Each unit of energy converts three units of water
				int MaxConverted = Math.min(
						Math.min(this.WaterStack.amount,
								(int) (this.storedEnergy / 3)),
						16000 - this.HeavyWaterStack.amount);
				// MaxConverted takes the least of water, a third of energy, and free output space;
				// with water 600, energy 150 and heavy water 15900 it is min(600, 50, 100) = 50,
				// costing about 16.67 energy. Amounts of 3 or less are skipped.
				if (MaxConverted > 3) {
					this.storedEnergy -= MaxConverted / 3.0F;
					this.WaterStack.amount -= MaxConverted;
					this.HeavyWaterStack.amount += MaxConverted;
					this.func_70296_d();
				}
			}
		}
	}

	@Override
	public void doSendFluid(ForgeDirection dir, TileEntity tile) {
		doSendAFluid(dir, tile, this.HeavyWaterStack);
	}

	public void sendGUIInfo(Container container, EntityPlayerMP player) {
		// Scaled by ten before the int cast so one decimal place of energy survives; the GUI reads
		// indices 0, 1 and 2 as energy, heavy water and water.
		int energy = (int) (this.storedEnergy * 10.0F);
		MCICraft.sendInttoGUI(0, container, player, energy);
		MCICraft.sendInttoGUI(1, container, player, this.HeavyWaterStack.amount);
		MCICraft.sendInttoGUI(2, container, player, this.WaterStack.amount);
	}

	public boolean isGUIUseableByPlayer(EntityPlayer player) {
		return MCICraft.isUseableByPlayer(player, field_145851_c,
				field_145848_d, field_145849_e);
	}

	public boolean hasChanged() {
		return gethasChanged();
	}

	@Override
	public int func_70302_i_() {
		return this.inventory.length;
	}

	/**
	 * Sums item counts across slots, skipping empty ones.
	 */
	public int getSizeInventoryCount() {
		int count = 0;
		for (int x = 0; x < this.inventory.length; x++) {
			if ((this.inventory[x] != null) && (this.inventory[x].field_77994_a > 0))
				count += this.inventory[x].field_77994_a;
		}
		return count;
	}

	@Override
	public ItemStack func_70301_a(int slot) {
		// Slots at or past the array length give null.
		if (slot < this.inventory.length) {
			return this.inventory[slot];
		}
		return null;
	}

	public ItemStack func_70298_a(int slot, int count) {
		ItemStack stack = func_70301_a(slot);
		if (stack == null)
			return null;
		// A request covering the whole stack clears the slot and returns that stack; a smaller one
		// splits count items off and leaves the rest.
		if (stack.field_77994_a <= count) {
			func_70299_a(slot, null);
		} else {
			stack = stack.func_77979_a(count);
			func_70296_d();
		}
		return stack;
	}

	public ItemStack func_70304_b(int slot) {
		ItemStack stack = func_70301_a(slot);
		func_70299_a(slot, null);
		return stack;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack) {
		this.inventory[slot] = stack;
		// Stacks larger than func_70297_j_, 64, are cut down in place.
		if ((stack != null) && (stack.field_77994_a > func_70297_j_()))
			stack.field_77994_a = func_70297_j_();
		func_70296_d();
	}

	public String func_145825_b() {
		return "Water to Heavy Water Converter";
	}

	public boolean func_145818_k_() {
		return true;
	}

	public int func_70297_j_() {
		return 64;
	}

	public void func_70295_k_() {
	}

	public void func_70305_f() {
	}

	public boolean func_94041_b(int slot, ItemStack stack) {
		// Only slot 0 exists, and only batteries go there.
		if (slot == 0)
			return MCICraft.isBattery(stack);
		return false;
	}

}
