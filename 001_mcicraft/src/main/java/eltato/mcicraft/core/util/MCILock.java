package eltato.mcicraft.core.util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

/** Locks a tile to the player who set the lock; mode 0 leaves it open to everyone. */
public class MCILock {

	public String owner = "";
	public short mode = 0;

	public boolean usable(EntityPlayer player) {
		// The owner is matched by player name.
		return mode == 0 || owner.equals(player.func_70005_c_());
	}

	public void set(EntityPlayer player, short mode) {
		// While mode is 0, any player who calls this becomes the owner. After that, only the owner
		// can change it.
		if (!usable(player))
			return;
		owner = player.func_70005_c_();
		this.mode = mode;
	}

	/**
	 * Missing tags read as an empty owner and mode 0, which leaves the tile open.
	 */
	public void readFromNBT(NBTTagCompound tag) {
		owner = tag.func_74779_i("lockowner");
		mode = tag.func_74765_d("lockmode");
	}

	public void writeToNBT(NBTTagCompound tag) {
		tag.func_74778_a("lockowner", owner);
		tag.func_74777_a("lockmode", mode);
	}
}
