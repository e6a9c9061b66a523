// Stand-in for Minecraft's EntityCow.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

/**
 * Cannot be milked, unlike the game's cow.
 */
public class EntityCow extends EntityAnimal {

	public EntityCow(World world) {
		super(world);
		func_70105_a(0.9F, 1.3F);
	}
}
