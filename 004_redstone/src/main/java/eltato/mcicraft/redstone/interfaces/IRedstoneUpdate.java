package eltato.mcicraft.redstone.interfaces;

import net.minecraft.world.World;

/**
 * A block that takes redstone changes from a neighbouring gate at once, in the same tick. facing is
 * the receiver's side toward the sender; left is the pass budget left, lowered by the receiver.
 */
public interface IRedstoneUpdate {

	/**
	 * A receiver must lower left before passing a change on, or a loop of gates would not stop.
	 */
	void SendUpdate(World world, int x, int y, int z, int value, int facing, int left);
}
