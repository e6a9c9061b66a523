package eltato.mcicraft.core.world;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * An explosion too big for the game's ray-cast explosion: it clears every breakable block in a
 * sphere of radius size, hurts living entities in it (the more, the nearer the centre) and removes
 * the rest; flaming sets fire on a third of the cleared ground.
 */
public class ExplosionNuke {

	public static void newExplosion(World world, Entity exploder, double x, double y, double z, float size,
			boolean flaming, boolean smoking) {
		// Runs only in server worlds.
		if (world.field_72995_K)
			return;
		world.func_72908_a(x, y, z, "random.explode", 4.0F, 0.7F);
		// r is rounded up so the cube covers the sphere. For example, size 4.5 gives r 5, and
		// offsets with a squared distance up to 20.25 are cleared.
		int r = (int) Math.ceil(size);
		int cx = (int) Math.floor(x), cy = (int) Math.floor(y), cz = (int) Math.floor(z);
		for (int i = -r; i <= r; i++)
			for (int j = -r; j <= r; j++)
				for (int k = -r; k <= r; k++) {
					// Offsets outside the sphere or outside heights 0 to 255 are skipped.
					if (i * i + j * j + k * k > size * size || cy + j < 0 || cy + j > 255)
						continue;
					Block b = world.func_147439_a(cx + i, cy + j, cz + k);
					// Air is skipped, and blocks with a negative value here are kept.
					if (b != Blocks.field_150350_a && b.func_149712_f(world, cx + i, cy + j, cz + k) >= 0)
						world.func_147465_d(cx + i, cy + j, cz + k, Blocks.field_150350_a, 0, 3);
				}
		// The box is a cube around the centre and the exploder is left out. The distance check
		// narrows it to the sphere.
		for (Object o : world.func_72839_b(exploder, AxisAlignedBB.func_72330_a(x - size, y - size, z - size, x + size,
				y + size, z + size))) {
			Entity e = (Entity) o;
			double dist = Math.sqrt(e.func_70092_e(x, y, z));
			if (dist > size)
				continue;
			if (e instanceof EntityLivingBase) {
				EntityLivingBase living = (EntityLivingBase) e;
				// Damage falls off linearly: size 10 at distance 5 takes 10 health, and at the
				// centre it takes 2 × size.
				living.func_70606_j(living.func_110143_aJ() - (float) ((1.0D - dist / size) * size * 2.0D));
				if (living.func_110143_aJ() <= 0)
					e.func_70106_y();
			} else {
				// Non-living entities within range are removed outright.
				e.func_70106_y();
			}
		}
		if (flaming)
			for (int i = -r; i <= r; i++)
				for (int k = -r; k <= r; k++)
					for (int j = -r; j <= r; j++) {
						int bx = cx + i, by = cy + j, bz = cz + k;
						// by > 0 keeps by - 1 inside the world. Fire goes only on air above an
						// opaque block, with a one-in-three chance each.
						if (by > 0 && by < 256 && i * i + j * j + k * k <= size * size && world.func_147437_c(bx, by, bz)
								&& world.func_147439_a(bx, by - 1, bz).func_149662_c() && world.field_73012_v.nextInt(3) == 0)
							world.func_147449_b(bx, by, bz, Blocks.field_150480_ab);
					}
	}
}
