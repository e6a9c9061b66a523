package eltato.mcicraft.machines.blocks;

import buildcraft.api.power.PowerHandler;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.machines.base.blocks.TileBasePowered;

/**
 * A wire takes power from any side and passes it on, split between the sides that take it. Power
 * runs from wire to wire only towards the one holding less, and each such hop loses
 * wirePowerLoss of what is sent.
 */
public class TileWirePower extends TileBasePowered {

	public TileWirePower() {
		acceptsRF = true;
		maxstoredEnergy = 100;
	}

	@Override
	protected void doSendPower(ForgeDirection dir, TileEntity tile, PowerHandler.PowerReceiver receptor) {
		// canSendSides counts down on each call, so each side gets an even share of what is left:
		// 90 over three sides gives 30 to the first.
		float share = storedEnergy / canSendSides--;
		if (tile instanceof TileWirePower) {
			TileWirePower wire = (TileWirePower) tile;
			float keep = 1 - MCICraft.wirePowerLoss;
			// The amount is capped at half the difference, so wires even out, and at the
			// receiver's room before loss.
			float sent = Math.min(share, Math.min((storedEnergy - wire.storedEnergy) / 2,
					(wire.maxstoredEnergy - wire.storedEnergy) / keep));
			if (sent <= 0)
				return;
			wire.storedEnergy += sent * keep;
			storedEnergy -= sent;
			wire.func_70296_d();
		} else {
			float taken = PH.sendPower(share, dir, 0);
			if (taken <= 0)
				return;
			storedEnergy = Math.max(0, storedEnergy - taken);
		}
		func_70296_d();
	}
}
