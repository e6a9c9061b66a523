/*
 * An edible item that can also be planted. Used on the top face (side 1) of a block, it sets its
 * plant block in the position above and takes one item from the stack. The soil decides whether
 * this is allowed: canSustainPlant receives this item and reads getPlantType, which returns the
 * type given to the constructor.
 */
package eltato.mcicraft.farming.items;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.util.ForgeDirection;

/** Food that, used on top of a soil that takes its plant type, plants its plant above it. */
public class ItemMCISeedFood extends ItemFood implements IPlantable {

	private final Block plant;
	private final EnumPlantType plantType;

	public ItemMCISeedFood(int healAmount, float saturation, Block plant, EnumPlantType plantType) {
		super(healAmount, saturation, false);
		this.plant = plant;
		this.plantType = plantType;
	}

	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side,
			float hitX, float hitY, float hitZ) {
		// Returning false leaves the stack untouched. That happens on any other face, when the
		// position above fails func_147437_c, or when the clicked block refuses this item.
		if (side != 1 || !world.func_147437_c(x, y + 1, z)
				|| !world.func_147439_a(x, y, z).canSustainPlant(world, x, y, z, ForgeDirection.UP, this))
			return false;
		world.func_147449_b(x, y + 1, z, plant);
		// One item is used per planting, so a stack of 2 drops to 1, which StrawberryTest checks.
		--stack.field_77994_a;
		return true;
	}

	@Override
	public EnumPlantType getPlantType(IBlockAccess world, int x, int y, int z) {
		return plantType;
	}

	@Override
	public Block getPlant(IBlockAccess world, int x, int y, int z) {
		return plant;
	}

	@Override
	public int getPlantMetadata(IBlockAccess world, int x, int y, int z) {
		return 0;
	}
}
