package eltato.mcicraft.api.interfaces.v2;

import java.util.ArrayList;

import net.minecraft.world.World;

/** A block that describes itself: labels, and a value per label index. */
public interface IMCIBlockInfo {

	ArrayList getMCIInfoStrings();

	/**
	 * The value for the label at index in getMCIInfoStrings, read at x,y,z.
	 */
	long getMCIInfo(short index, World world, int x, int y, int z);
}
