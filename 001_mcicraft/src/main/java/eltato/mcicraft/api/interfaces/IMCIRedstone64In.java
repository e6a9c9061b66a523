package eltato.mcicraft.api.interfaces;

import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/** A block that receives R64 values; dir is the direction the value travels. */
public interface IMCIRedstone64In {

	/**
	 * hop counts the sends so far; MCIAPI passes it already raised by one.
	 */
	void recieveR64Value(World world, int x, int y, int z, long value, ForgeDirection dir, byte hop);
}
