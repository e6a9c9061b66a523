// Stand-in for Minecraft's IIcon: a registered texture name (the stand-in renderer draws nothing).
package net.minecraft.util;

public interface IIcon {
	String func_94215_i();
}
