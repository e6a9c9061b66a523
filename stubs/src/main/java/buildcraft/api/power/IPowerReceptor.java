// Stand-in for BuildCraft's IPowerReceptor: a tile that takes MJ through a PowerHandler.
package buildcraft.api.power;

import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public interface IPowerReceptor {
	PowerHandler.PowerReceiver getPowerReceiver(ForgeDirection side);

	void doWork(PowerHandler workProvider);

	World getWorld();
}
