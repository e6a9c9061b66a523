// Stand-in for Minecraft's World: blocks, metadata and tile entities by position (air elsewhere),
// setBlock with the game's flags and callbacks, scheduled block updates, block events, redstone
// power queries, entities, time, rain and sky, and a record of the sounds played.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.util.ForgeDirection;

public abstract class World implements IBlockAccess {

	private static final int[][] SIDES = { { 0, -1, 0 }, { 0, 1, 0 }, { 0, 0, -1 }, { 0, 0, 1 }, { -1, 0, 0 }, { 1, 0, 0 } };

	public final WorldProvider field_73011_w;
	public boolean field_72995_K;
	public Random field_73012_v = new Random();
	public List field_72996_f = new ArrayList();
	public List field_73010_i = new ArrayList();
	public List field_147482_g = new ArrayList();

	private final Map<Long, Block> blocks = new HashMap<Long, Block>();
	private final Map<Long, Integer> metas = new HashMap<Long, Integer>();
	private final Map<Long, TileEntity> tiles = new HashMap<Long, TileEntity>();
	private final List<int[]> pendingTicks = new ArrayList<int[]>();
	private final List<Block> pendingTickBlocks = new ArrayList<Block>();
	private final List<int[]> blockEvents = new ArrayList<int[]>();
	private final List<Block> blockEventBlocks = new ArrayList<Block>();
	private long totalTime;
	private long worldTime;
	private boolean raining;
	private final WorldInfo info = new WorldInfo();

	/** Every sound played through the world, as "name@x,y,z volume pitch" (the stand-in's record). */
	public final List<String> playedSounds = new ArrayList<String>();

	public World(WorldProvider provider) {
		field_73011_w = provider;
		provider.func_76558_a(this);
	}

	private static long key(int x, int y, int z) {
		return ((long) (x & 0x3FFFFFF) << 38) | ((long) (z & 0x3FFFFFF) << 12) | (y & 0xFFF);
	}

	// Blocks

	public Block func_147439_a(int x, int y, int z) {
		Block b = blocks.get(key(x, y, z));
		return b == null ? Blocks.field_150350_a : b;
	}

	public int func_72805_g(int x, int y, int z) {
		Integer m = metas.get(key(x, y, z));
		return m == null ? 0 : m;
	}

	public boolean func_147437_c(int x, int y, int z) {
		return func_147439_a(x, y, z).isAir(this, x, y, z);
	}

	public int func_72800_K() {
		return 256;
	}

	/** The height just above the highest block that blocks movement in the column, or -1. */
	public int func_72825_h(int x, int z) {
		for (int y = func_72800_K() - 1; y > 0; y--)
			if (func_147439_a(x, y, z).func_149688_o().func_76230_c())
				return y + 1;
		return -1;
	}

	public boolean func_147449_b(int x, int y, int z, Block block) {
		return func_147465_d(x, y, z, block, 0, 3);
	}

	public boolean func_147468_f(int x, int y, int z) {
		return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
	}

	public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
		if (y < 0 || y >= 256)
			return false;
		Block old = func_147439_a(x, y, z);
		int oldMeta = func_72805_g(x, y, z);
		if (old == block && oldMeta == meta)
			return false;
		long k = key(x, y, z);
		if (!field_72995_K)
			old.func_149725_f(this, x, y, z, oldMeta);
		if (block == Blocks.field_150350_a) {
			blocks.remove(k);
			metas.remove(k);
		} else {
			blocks.put(k, block);
			metas.put(k, meta & 15);
		}
		if (!field_72995_K)
			old.func_149749_a(this, x, y, z, old, oldMeta);
		if (block.hasTileEntity(meta)) {
			TileEntity te = tiles.get(k);
			if (te == null) {
				te = block.createTileEntity(this, meta);
				if (te != null)
					func_147455_a(x, y, z, te);
			}
			if (te != null) {
				te.func_145836_u();
				te.field_145847_g = meta;
			}
		}
		if (!field_72995_K)
			block.func_149726_b(this, x, y, z);
		// Only flag bit 1 (notify neighbours) is read. Vanilla also sends the change to clients
		// when bit 2 is set and recomputes light; neither happens here.
		if (!field_72995_K && (flags & 1) != 0) {
			func_147444_c(x, y, z, old);
			if (block.func_149740_M())
				func_147453_f(x, y, z, block);
		}
		return true;
	}

	public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
		Block block = func_147439_a(x, y, z);
		if (block == Blocks.field_150350_a || func_72805_g(x, y, z) == (meta & 15))
			return false;
		metas.put(key(x, y, z), meta & 15);
		TileEntity te = tiles.get(key(x, y, z));
		if (te != null) {
			te.func_145836_u();
			te.field_145847_g = meta & 15;
		}
		if (!field_72995_K && (flags & 1) != 0) {
			func_147444_c(x, y, z, block);
			if (block.func_149740_M())
				func_147453_f(x, y, z, block);
		}
		return true;
	}

	public void func_147444_c(int x, int y, int z, Block block) {
		func_147459_d(x, y, z, block);
	}

	public void func_147459_d(int x, int y, int z, Block block) {
		func_147460_e(x - 1, y, z, block);
		func_147460_e(x + 1, y, z, block);
		func_147460_e(x, y - 1, z, block);
		func_147460_e(x, y + 1, z, block);
		func_147460_e(x, y, z - 1, block);
		func_147460_e(x, y, z + 1, block);
	}

	public void func_147460_e(int x, int y, int z, Block block) {
		if (!field_72995_K)
			func_147439_a(x, y, z).func_149695_a(this, x, y, z, block);
	}

	/** Lets the four horizontal neighbours know a tile's contents changed (Forge onNeighborChange). */
	public void func_147453_f(int x, int y, int z, Block block) {
		for (int i = 2; i < 6; i++) {
			int nx = x + SIDES[i][0], nz = z + SIDES[i][2];
			func_147439_a(nx, y, nz).onNeighborChange(this, nx, y, nz, x, y, z);
		}
	}

	/**
	 * This does nothing here. Vanilla sends the block to clients and marks it for re-rendering.
	 */
	public void func_147471_g(int x, int y, int z) {
	}

	public void func_147458_c(int x1, int y1, int z1, int x2, int y2, int z2) {
	}

	public void func_147476_b(int x, int y, int z, TileEntity te) {
	}

	public static boolean func_147466_a(IBlockAccess world, int x, int y, int z) {
		return world.func_147439_a(x, y, z).isSideSolid(world, x, y, z, ForgeDirection.UP);
	}

	/**
	 * _default is ignored. Forge returns it for positions outside the world or in an unloaded or
	 * empty chunk, but here every position answers from its block.
	 */
	public boolean isSideSolid(int x, int y, int z, ForgeDirection side, boolean _default) {
		return func_147439_a(x, y, z).isSideSolid(this, x, y, z, side);
	}

	// Tile entities

	public TileEntity func_147438_o(int x, int y, int z) {
		long k = key(x, y, z);
		TileEntity te = tiles.get(k);
		if (te != null && te.func_145837_r()) {
			tiles.remove(k);
			te = null;
		}
		if (te == null) {
			Block block = func_147439_a(x, y, z);
			int meta = func_72805_g(x, y, z);
			if (block.hasTileEntity(meta)) {
				te = block.createTileEntity(this, meta);
				if (te != null)
					func_147455_a(x, y, z, te);
			}
		}
		return te;
	}

	public void func_147455_a(int x, int y, int z, TileEntity te) {
		if (te == null || te.func_145837_r())
			return;
		long k = key(x, y, z);
		te.func_145834_a(this);
		te.field_145851_c = x;
		te.field_145848_d = y;
		te.field_145849_e = z;
		TileEntity old = tiles.get(k);
		if (old != null && old != te)
			old.func_145843_s();
		te.func_145829_t();
		tiles.put(k, te);
		if (!field_147482_g.contains(te))
			field_147482_g.add(te);
	}

	public void func_147475_p(int x, int y, int z) {
		TileEntity te = tiles.remove(key(x, y, z));
		if (te != null)
			te.func_145843_s();
	}

	// Scheduled updates and block events

	public void func_147464_a(int x, int y, int z, Block block, int delay) {
		func_147454_a(x, y, z, block, delay, 0);
	}

	public void func_147454_a(int x, int y, int z, Block block, int delay, int priority) {
		for (int i = 0; i < pendingTicks.size(); i++) {
			int[] t = pendingTicks.get(i);
			if (t[0] == x && t[1] == y && t[2] == z && pendingTickBlocks.get(i) == block && t[5] == 0)
				return;
		}
		long due = totalTime + delay;
		pendingTicks.add(new int[] { x, y, z, (int) (due >> 32), (int) due, 0, priority });
		pendingTickBlocks.add(block);
	}

	public boolean func_147477_a(int x, int y, int z, Block block) {
		for (int i = 0; i < pendingTicks.size(); i++) {
			int[] t = pendingTicks.get(i);
			if (t[5] == 1 && t[0] == x && t[1] == y && t[2] == z && pendingTickBlocks.get(i) == block)
				return true;
		}
		return false;
	}

	/**
	 * An identical event is queued again. Vanilla's WorldServer skips an event that is already
	 * queued.
	 */
	public void func_147452_c(int x, int y, int z, Block block, int id, int param) {
		blockEvents.add(new int[] { x, y, z, id, param });
		blockEventBlocks.add(block);
	}

	/** Runs due block updates, block events, entities (players sync their open container), tiles, then advances time. */
	public void func_72835_b() {
		List<int[]> due = new ArrayList<int[]>();
		List<Block> dueBlocks = new ArrayList<Block>();
		for (int i = 0; i < pendingTicks.size(); i++) {
			int[] t = pendingTicks.get(i);
			long when = ((long) t[3] << 32) | (t[4] & 0xFFFFFFFFL);
			if (when <= totalTime) {
				t[5] = 1;
				due.add(t);
				dueBlocks.add(pendingTickBlocks.get(i));
			}
		}
		// Due ticks run in the order they were scheduled, and priority is never read. Vanilla's
		// WorldServer sorts pending ticks by due time, then by priority, and runs at most 1000 per
		// tick.
		for (int i = 0; i < due.size(); i++) {
			int[] t = due.get(i);
			Block b = dueBlocks.get(i);
			t[5] = 2;
			if (func_147439_a(t[0], t[1], t[2]).func_149667_c(b))
				b.func_149674_a(this, t[0], t[1], t[2], field_73012_v);
		}
		for (int i = pendingTicks.size() - 1; i >= 0; i--) {
			if (pendingTicks.get(i)[5] == 2) {
				pendingTicks.remove(i);
				pendingTickBlocks.remove(i);
			}
		}
		while (!blockEvents.isEmpty()) {
			int[] e = blockEvents.remove(0);
			Block b = blockEventBlocks.remove(0);
			if (func_147439_a(e[0], e[1], e[2]) == b)
				b.func_149696_a(this, e[0], e[1], e[2], e[3], e[4]);
		}
		for (Object o : new ArrayList(field_72996_f)) {
			Entity e = (Entity) o;
			if (e.field_70128_L) {
				field_72996_f.remove(e);
				field_73010_i.remove(e);
			} else {
				e.func_70071_h_();
			}
		}
		for (Iterator it = new ArrayList(field_147482_g).iterator(); it.hasNext();) {
			TileEntity te = (TileEntity) it.next();
			if (te.func_145837_r() || tiles.get(key(te.field_145851_c, te.field_145848_d, te.field_145849_e)) != te) {
				field_147482_g.remove(te);
			} else if (te.canUpdate()) {
				te.func_145845_h();
			}
		}
		totalTime++;
		worldTime++;
	}

	// Redstone

	public int func_72879_k(int x, int y, int z, int side) {
		return func_147439_a(x, y, z).func_149748_c(this, x, y, z, side);
	}

	public int func_94577_B(int x, int y, int z) {
		int max = 0;
		for (int side = 0; side < 6; side++) {
			max = Math.max(max, func_72879_k(x + SIDES[side][0], y + SIDES[side][1], z + SIDES[side][2], side));
			if (max >= 15)
				return max;
		}
		return max;
	}

	public int func_72878_l(int x, int y, int z, int side) {
		Block block = func_147439_a(x, y, z);
		return block.shouldCheckWeakPower(this, x, y, z, side) ? func_94577_B(x, y, z)
				: block.func_149709_b(this, x, y, z, side);
	}

	public boolean func_94574_k(int x, int y, int z, int side) {
		return func_72878_l(x, y, z, side) > 0;
	}

	public boolean func_72864_z(int x, int y, int z) {
		for (int side = 0; side < 6; side++)
			if (func_94574_k(x + SIDES[side][0], y + SIDES[side][1], z + SIDES[side][2], side))
				return true;
		return false;
	}

	// Entities

	public boolean func_72838_d(Entity entity) {
		// This always succeeds. Forge posts an EntityJoinWorldEvent here that can cancel the
		// spawn, and vanilla refuses entities in unloaded chunks.
		entity.field_70170_p = this;
		if (!field_72996_f.contains(entity))
			field_72996_f.add(entity);
		if (entity instanceof EntityPlayer && !field_73010_i.contains(entity))
			field_73010_i.add(entity);
		return true;
	}

	public void func_72900_e(Entity entity) {
		entity.func_70106_y();
		field_72996_f.remove(entity);
		field_73010_i.remove(entity);
	}

	public List func_72872_a(Class cls, AxisAlignedBB box) {
		List list = new ArrayList();
		for (Object o : field_72996_f) {
			Entity e = (Entity) o;
			if (!e.field_70128_L && cls.isInstance(e) && e.field_70121_D.func_72326_a(box))
				list.add(e);
		}
		return list;
	}

	public List func_72839_b(Entity exclude, AxisAlignedBB box) {
		List list = func_72872_a(Entity.class, box);
		list.remove(exclude);
		return list;
	}

	// Time, weather, sky

	public WorldInfo func_72912_H() {
		return info;
	}

	public long func_72820_D() {
		return worldTime;
	}

	public void func_72877_b(long time) {
		worldTime = time;
	}

	public long func_82737_E() {
		return totalTime;
	}

	/**
	 * Day is a fixed clock window here: of each 24000 ticks, 12500 to 23499 are night. So time
	 * 30000 (6000 into the cycle) is day. Vanilla instead asks whether skylight dimming is below
	 * 4, which rain also affects.
	 */
	public boolean func_72935_r() {
		long t = worldTime % 24000L;
		return t < 12500L || t >= 23500L;
	}

	public boolean func_72896_J() {
		return raining;
	}

	/** Sets the rain flag (the stand-in's weather control). */
	public void setRaining(boolean rain) {
		raining = rain;
	}

	public boolean func_72937_j(int x, int y, int z) {
		for (int yy = y + 1; yy < 256; yy++)
			if (func_147439_a(x, yy, z).func_149717_k() > 0)
				return false;
		return true;
	}

	/**
	 * Rain and open sky are enough here. Vanilla also rules out snowy biomes and biomes where no
	 * rain falls.
	 */
	public boolean func_72951_B(int x, int y, int z) {
		return raining && func_72937_j(x, y, z);
	}

	// Sounds and effects

	public void func_72908_a(double x, double y, double z, String name, float volume, float pitch) {
		playedSounds.add(name + "@" + x + "," + y + "," + z + " " + volume + " " + pitch);
	}

	public void func_72956_a(Entity entity, String name, float volume, float pitch) {
		func_72908_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, name, volume, pitch);
	}

	public void func_72889_a(EntityPlayer player, int type, int x, int y, int z, int data) {
		playedSounds.add("aux" + type + "@" + x + "," + y + "," + z + " " + data);
	}

	public void func_72869_a(String name, double x, double y, double z, double vx, double vy, double vz) {
	}
}
