// Stand-in for Forge's IPlantable: a block that is planted (crops, saplings).
package net.minecraftforge.common;

public interface IPlantable {
}
