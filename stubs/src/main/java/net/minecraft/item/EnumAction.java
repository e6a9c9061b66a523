// Stand-in for Minecraft's EnumAction: how an item is used over time.
package net.minecraft.item;

public enum EnumAction {
	none, eat, drink, block, bow
}
