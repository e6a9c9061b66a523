// Stand-in for Minecraft's PotionHelper: the brewing effect strings items carry.
package net.minecraft.potion;

public class PotionHelper {
	public static final String field_77932_i = "-5+6-7";
}
