package eltato.mcicraft.farming.gen;

import java.util.Random;

import cpw.mods.fml.common.IWorldGenerator;

import net.minecraft.block.Block;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;

import eltato.mcicraft.farming.MCICraft_Farming;

/**
 * With doWorldGen on, one chunk in strawberryChancePerChunk gets one to maxStrawberryPlantPerChunk
 * tries at a strawberry bush on the ground where it can stay. The config is read here, at each chunk.
 */
public class WorldGen_Farming implements IWorldGenerator {

	@Override
	public void generate(Random random, int chunkX, int chunkZ, World world, IChunkProvider chunkGenerator,
			IChunkProvider chunkProvider) {
		Block bush = MCICraft_Farming.blockStrawberryPlant.getBlock();
		// The max check comes before nextInt(max) below, which needs a positive bound.
		// strawberryChancePerChunk must also be positive, since nextInt rejects zero or less.
		if (!MCICraft_Farming.doWorldGen || bush == null || MCICraft_Farming.maxStrawberryPlantPerChunk <= 0
				|| random.nextInt(MCICraft_Farming.strawberryChancePerChunk) != 0)
			return;
		// With max 3, nextInt gives 0-2, so one to three tries.
		for (int i = 1 + random.nextInt(MCICraft_Farming.maxStrawberryPlantPerChunk); i > 0; i--) {
			// Offset by 8 so the bushes fall across the chunk's neighbours, as the game's decorators do.
			int x = chunkX * 16 + random.nextInt(16) + 8;
			int z = chunkZ * 16 + random.nextInt(16) + 8;
			int y = world.func_72825_h(x, z);
			if (y > 0 && world.func_147437_c(x, y, z) && bush.func_149718_j(world, x, y, z))
				world.func_147465_d(x, y, z, bush, 0, 2);
		}
	}
}
