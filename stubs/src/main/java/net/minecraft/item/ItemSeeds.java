// Stand-in for Minecraft's ItemSeeds: plants its crop on its soil (Forge IPlantable, type Crop).
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

public class ItemSeeds extends Item implements IPlantable {
	private final Block field_150925_a;

	/**
	 * soil is ignored here; Minecraft plants these seeds only on it.
	 */
	public ItemSeeds(Block crop, Block soil) {
		field_150925_a = crop;
	}

	public EnumPlantType getPlantType(IBlockAccess world, int x, int y, int z) {
		return EnumPlantType.Crop;
	}

	public Block getPlant(IBlockAccess world, int x, int y, int z) {
		return field_150925_a;
	}

	public int getPlantMetadata(IBlockAccess world, int x, int y, int z) {
		return 0;
	}
}
