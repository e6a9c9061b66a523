package eltato.mcicraft.core.world.gen;

import net.minecraft.world.WorldProvider;

/** The uranium dimension, reached through a uranium portal; set up only when dID is 2 or more. */
public class MCIWorldProvider extends WorldProvider {

	/**
	 * Defaults to 2. Setting it to 1 leaves the game with one world.
	 */
	public static int dID = 2;

	@Override
	public String func_80007_l() {
		return "Uranium";
	}
}
