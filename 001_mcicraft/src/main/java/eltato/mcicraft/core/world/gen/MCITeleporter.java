package eltato.mcicraft.core.world.gen;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.Teleporter;
import net.minecraft.world.WorldServer;

import eltato.mcicraft.core.MCICraft;

/**
 * Puts a player arriving through a uranium portal into the nearest uranium portal within
 * searchRange of where it arrives, building a uranium frame with portal blocks there if none.
 */
public class MCITeleporter extends Teleporter {

	public static final int searchRange = 16;

	public MCITeleporter(WorldServer world) {
		super(world);
	}

	@Override
	public boolean func_77184_b(Entity entity, double x, double y, double z, float yaw) {
		Block portal = MCICraft.blockUraniumPortal.getBlock();
		int ex = MathHelper.func_76128_c(entity.field_70165_t), ey = MathHelper.func_76128_c(entity.field_70163_u),
				ez = MathHelper.func_76128_c(entity.field_70161_v);
		double best = -1;
		int bx = 0, by = 0, bz = 0;
		// The search covers a 33 by 33 area with heights clamped to 1 to 254. Only a portal block
		// with no portal below it counts, so each column of a portal is one candidate.
		for (int px = ex - searchRange; px <= ex + searchRange; px++)
			for (int pz = ez - searchRange; pz <= ez + searchRange; pz++)
				for (int py = Math.max(1, ey - searchRange); py <= Math.min(254, ey + searchRange); py++)
					if (field_85192_a.func_147439_a(px, py, pz) == portal && field_85192_a.func_147439_a(px, py - 1, pz) != portal) {
						// Squared distances are compared, which gives the same nearest portal
						// without a square root.
						double d = entity.func_70092_e(px + 0.5D, py, pz + 0.5D);
						if (best < 0 || d < best) {
							best = d;
							bx = px;
							by = py;
							bz = pz;
						}
					}
		// With no portal in range, the entity is not moved.
		if (best < 0)
			return false;
		// The entity lands on the block centre with its yaw and pitch kept. Its motion is zeroed
		// so it does not keep moving after arrival.
		entity.func_70012_b(bx + 0.5D, by, bz + 0.5D, entity.field_70177_z, entity.field_70125_A);
		entity.field_70159_w = entity.field_70181_x = entity.field_70179_y = 0.0D;
		return true;
	}

	/** A frame 4 wide and 5 high along x, its opening (2 by 3) holding portal blocks of axis 1. */
	@Override
	public boolean func_85188_a(Entity entity) {
		int x = MathHelper.func_76128_c(entity.field_70165_t), y = MathHelper.func_76128_c(entity.field_70163_u),
				z = MathHelper.func_76128_c(entity.field_70161_v);
		// y is clamped to 2 to 250 so the frame rows, y - 1 to y + 3, stay inside the world.
		y = Math.max(2, Math.min(y, 250));
		for (int i = -1; i <= 2; i++)
			for (int j = -1; j <= 3; j++) {
				// With i from -1 to 2 and j from -1 to 3, the edges form the frame. The inner i 0
				// to 1 and j 0 to 2 hold the 2 by 3 portal blocks.
				boolean frame = i == -1 || i == 2 || j == -1 || j == 3;
				field_85192_a.func_147465_d(x + i, y + j, z, frame ? MCICraft.blockUranium.getBlock()
						: MCICraft.blockUraniumPortal.getBlock(), frame ? 0 : 1, 2);
			}
		return true;
	}
}
