package eltato.mcicraft.machines.base.blocks;

import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.power.PowerHandler;

import cofh.api.energy.IEnergyHandler;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.machines.MCICraft_Machines;

/** Sends MJ from a powered tile to the tile on one of its sides: as RF to an RF handler, else to a BuildCraft receptor. */
public class PowerSender {

	protected final TileBasePowered owner;

	public PowerSender(TileBasePowered owner) {
		this.owner = owner;
	}

	/**
	 * Offers amount, capped by MaxPowerTransfer, to the neighbour in dir; an amount below min is
	 * not sent. Returns what the neighbour took.
	 */
	public float sendPower(float amount, ForgeDirection dir, float min) {
		// Zero and negative amounts are never sent, even when min is 0.
		if (amount < min || amount <= 0)
			return 0;
		// The cap comes first, so both the RF path and the BuildCraft path see the capped amount.
		amount = MCICraft_Machines.LimitPowerTransfer(amount);
		TileEntity tile = owner.getborderTile(dir);
		// The neighbour is addressed by its own side, the one facing this tile.
		ForgeDirection from = dir.getOpposite();
		// MJ is offered as RF at 10 per MJ and the answer is converted back: 2.5 MJ offers 25 RF.
		// The cast truncates, so 0.05 MJ offers 0.
		if (tile instanceof IEnergyHandler)
			return ((IEnergyHandler) tile).receiveEnergy(from, (int) (amount * 10), false) / 10F;
		if (tile instanceof IPowerReceptor) {
			PowerHandler.PowerReceiver r = ((IPowerReceptor) tile).getPowerReceiver(from);
			if (r != null)
				return (float) r.receiveEnergy(PowerHandler.Type.STORAGE, amount, from);
		}
		return 0;
	}
}
