package eltato.mcicraft.machines.base.blocks;

import buildcraft.api.power.PowerHandler;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * A generator: every getUpdateInterval() ticks it works out the MJ it makes per tick until the
 * next check, keeps up to maxstoredEnergy, and sends it split between the sides that take power.
 */
public abstract class TileBaseGenerator extends TileBasePowered {

	public float powerPerTick = 0;

	public TileBaseGenerator() {
		maxstoredEnergy = 100;
	}

	protected abstract long getUpdateInterval();

	protected abstract float getPowerPerTick();

	/** How many of the six blocks beside this one are one of the given blocks. */
	protected int countBeside(Block a, Block b) {
		int n = 0;
		for (ForgeDirection d : ForgeDirection.VALID_DIRECTIONS) {
			Block block = field_145850_b.func_147439_a(field_145851_c + d.offsetX, field_145848_d + d.offsetY, field_145849_e + d.offsetZ);
			if (block == a || block == b)
				n++;
		}
		return n;
	}

	@Override
	public void func_145845_h() {
		if (field_145850_b != null && !field_145850_b.field_72995_K) {
			// Math.max keeps an interval of 0 or less from dividing by zero. With 20, the rate is
			// worked out again at world times 0, 20, 40 and so on.
			if (field_145850_b.func_82737_E() % Math.max(1, getUpdateInterval()) == 0)
				powerPerTick = getPowerPerTick();
			if (powerPerTick > 0 && storedEnergy < maxstoredEnergy) {
				// The store never goes past maxstoredEnergy, which is 100 unless a subclass
				// changes it.
				storedEnergy = Math.min(maxstoredEnergy, storedEnergy + powerPerTick);
				func_70296_d();
			}
		}
		// Generation happens before super, so this tick's energy can be sent in the same tick.
		super.func_145845_h();
	}

	@Override
	protected void doSendPower(ForgeDirection dir, TileEntity tile, PowerHandler.PowerReceiver receptor) {
		// The post-decrement splits what is left among the sides still to be served. 90 MJ over
		// three sides offers 30, then half of the rest, then all that remains.
		float taken = PH.sendPower(storedEnergy / canSendSides--, dir, 0);
		if (taken > 0) {
			storedEnergy = Math.max(0, storedEnergy - taken);
			func_70296_d();
		}
	}
}
