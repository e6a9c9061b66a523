// Stand-in for Minecraft's WorldInfo: the stand-in world is initialized once it exists.
package net.minecraft.world.storage;

public class WorldInfo {

	public boolean func_76070_v() {
		return true;
	}
}
