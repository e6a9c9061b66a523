package eltato.mcicraft.machines.base.blocks;

import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.power.PowerHandler;

import cofh.api.energy.IEnergyHandler;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.core.base.blocks.TileBaseBorder;
import eltato.mcicraft.machines.MCICraft_Machines;

/**
 * A tile that stores energy in MJ. It takes RF (10 RF per MJ) on the sides canRecieveEnergy
 * allows, and when it emits power it offers energy each tick to every valid neighbour on the
 * sides canSendEnergy allows, through doSendPower.
 */
public abstract class TileBasePowered extends TileBaseBorder implements IEnergyHandler {

	public float storedEnergy = 0;
	public float maxstoredEnergy = 0;
	public boolean emitsPower = true;
	public boolean acceptsRF = false;
	/** Sides to be served in this tick's send round; doSendPower may count it down. */
	public int canSendSides = 0;
	public PowerSender PH = new PowerSender(this);
	protected boolean initialized = false;

	/** Runs once, on the first update, when the world and block are known. */
	public void initialize() {
		initialized = true;
	}

	public World getWorld() {
		return field_145850_b;
	}

	public long getStoredEnergy() {
		return MCICraft_Machines.MJToPowerFormatL(storedEnergy);
	}

	@Override
	public void func_145845_h() {
		super.func_145845_h();
		// A subclass that overrides initialize must call super or set initialized, otherwise it
		// runs on every tick.
		if (!initialized)
			initialize();
		// Only the server sends, and only when there is energy to send.
		if (field_145850_b == null || field_145850_b.field_72995_K || !emitsPower || storedEnergy <= 0)
			return;

		// The valid sides are collected first, so canSendSides holds the full count before any
		// doSendPower call divides by it.
		ForgeDirection[] dirs = new ForgeDirection[6];
		TileEntity[] tiles = new TileEntity[6];
		int n = 0;
		for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
			TileEntity tile = getborderTile(dir);
			if (canEmitPowerFrom(dir) && canSendEnergy(dir) && isValidPowerTile(tile, dir)) {
				dirs[n] = dir;
				tiles[n++] = tile;
			}
		}
		canSendSides = n;
		// The receptor is null for neighbours that are not BuildCraft receptors.
		for (int i = 0; i < n; i++)
			doSendPower(dirs[i], tiles[i], tiles[i] instanceof IPowerReceptor ? ((IPowerReceptor) tiles[i])
					.getPowerReceiver(dirs[i].getOpposite()) : null);
	}

	/** Sends power to one valid neighbour; emitting tiles override it. */
	protected void doSendPower(ForgeDirection dir, TileEntity tile, PowerHandler.PowerReceiver receptor) {
	}

	/** A tile that takes RF or MJ on the side facing this one. */
	public boolean isValidPowerTile(TileEntity tile, ForgeDirection dir) {
		if (tile == null || tile.func_145837_r())
			return false;
		// A neighbour is asked about its own side, the one facing this tile.
		if (tile instanceof IEnergyHandler && ((IEnergyHandler) tile).canConnectEnergy(dir.getOpposite()))
			return true;
		return tile instanceof IPowerReceptor && ((IPowerReceptor) tile).getPowerReceiver(dir.getOpposite()) != null;
	}

	public boolean canEmitPowerFrom(ForgeDirection side) {
		return emitsPower;
	}

	public boolean canRecieveEnergy(ForgeDirection from) {
		return true;
	}

	public boolean canSendEnergy(ForgeDirection from) {
		return true;
	}

	// ---- CoFH RF, 10 RF per MJ ----

	@Override
	public boolean canConnectEnergy(ForgeDirection from) {
		// A side connects if it takes RF or if this tile emits power through it.
		return (acceptsRF && canRecieveEnergy(from)) || (emitsPower && canSendEnergy(from));
	}

	@Override
	public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate) {
		// Refused until the maximum is known (some tiles set it in initialize).
		if (!acceptsRF || !canRecieveEnergy(from) || maxstoredEnergy <= 0)
			return 0;
		// Free space in RF: max 100 with 97.5 stored gives 25. A store above max clamps to 0.
		int rf = Math.max(0, Math.min(maxReceive, (int) ((maxstoredEnergy - storedEnergy) * 10)));
		if (!simulate && rf > 0) {
			// 25 RF adds 2.5 MJ.
			storedEnergy += rf / 10F;
			func_70296_d();
		}
		return rf;
	}

	/** Power leaves only by being sent, so nothing can be pulled out. */
	@Override
	public int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate) {
		return 0;
	}

	@Override
	public int getEnergyStored(ForgeDirection from) {
		// Reported as RF at 10 per MJ, truncated, so 2.55 MJ reads as 25.
		return (int) (storedEnergy * 10);
	}

	@Override
	public int getMaxEnergyStored(ForgeDirection from) {
		return (int) (maxstoredEnergy * 10);
	}

	@Override
	public void func_145839_a(NBTTagCompound data) {
		super.func_145839_a(data);
		// Only the stored amount is saved, and a missing key reads as 0. maxstoredEnergy must come
		// from the constructor or initialize.
		storedEnergy = data.func_74760_g("storedEnergy");
	}

	@Override
	public void func_145841_b(NBTTagCompound data) {
		super.func_145841_b(data);
		data.func_74776_a("storedEnergy", storedEnergy);
	}
}
