// Stand-in for Forge's EnumPlantType: the kinds of soil a plant needs.
package net.minecraftforge.common;

public enum EnumPlantType {
	Plains, Crop
}
