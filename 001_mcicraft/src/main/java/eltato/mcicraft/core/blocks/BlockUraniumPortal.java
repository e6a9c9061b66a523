/*
 * Defines a portal block whose frame is built from the mod's uranium block and which moves
 * server-side players between dimension 0 and the dimension numbered by MCIWorldProvider.dID.
 * func_150000_e builds a USize for each of the two axes. Each USize scans the world from the given
 * position to find the frame opening's bottom corner, width and height, and counts the portal
 * blocks already inside it. Only a complete frame that holds no portal blocks yet is filled, and
 * the axis value becomes each placed block's metadata. Collision handling uses the player's portal
 * cooldown field so that continued contact does not transfer the player again.
 */
package eltato.mcicraft.core.blocks;

import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraft.block.Block;
import net.minecraft.block.BlockPortal;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.Direction;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.world.gen.MCITeleporter;
import eltato.mcicraft.core.world.gen.MCIWorldProvider;

public class BlockUraniumPortal extends BlockPortal {
	/**
	 * Left empty, so a block change next to a portal block triggers no frame check here and the
	 * portal blocks stay in place.
	 */
	public void func_149695_a(World world, int x, int y, int z, Block neighbor)
	{
	}

	@Override
	public void func_149651_a(IIconRegister iconRegister)
	{
		this.field_149761_L = iconRegister.func_94245_a("mcicraft:uranium_portal");
	}
	
	@Override
	public void func_149670_a(World world, int x, int y, int z, Entity entity) {
		// Only players that neither ride nor carry another entity are handled; other entities pass
		// through unchanged.
		if (entity.field_70154_o == null && entity.field_70153_n == null && entity instanceof EntityPlayerMP) {
			// A positive cooldown is put back to 10, so while contact continues it never reaches
			// zero here and no second transfer starts.
			if (entity.field_71088_bW > 0) {
				entity.field_71088_bW = 10;
			} else {
				entity.field_71088_bW = 10;
				FMLCommonHandler.instance().getMinecraftServerInstance();
				MinecraftServer mc = MinecraftServer.func_71276_C();
				// From any dimension other than dID the player goes to dID, but only when dID is
				// at least 2. Otherwise, or from inside dID, the player returns to dimension 0. A
				// player already in 0 while dID is below 2 is not moved.
				if (MCIWorldProvider.dID >= 2 && entity.field_71093_bK != MCIWorldProvider.dID) {
					mc.func_71203_ab().transferPlayerToDimension(((EntityPlayerMP)
							entity), MCIWorldProvider.dID,
							new MCITeleporter(mc.func_71218_a(MCIWorldProvider.dID)));

				} else if (entity.field_71093_bK != 0) {
					mc.func_71203_ab().transferPlayerToDimension(((EntityPlayerMP)
							entity), 0,
							new MCITeleporter(mc.func_71218_a(0)));
				}
				entity.func_70063_aa();
			}
		}

	}
	
	public boolean func_150000_e(World world, int x, int y, int z) {
		// Axis 1 is tried before axis 2, and a frame that already holds portal blocks
		// (field_150864_e above 0) is not filled again.
		USize portal = new USize(world, x, y, z, 1);
		USize portal2 = new USize(world, x, y, z, 2);
		if (portal.func_150860_b() && portal.field_150864_e == 0) {
			portal.func_150859_c();
			return true;
		} else if (portal2.func_150860_b() && portal2.field_150864_e == 0) {
			portal2.func_150859_c();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returning false leaves right-clicks on the portal without effect.
	 */
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		return false;
	}

	/**
	 * Measures a candidate frame along one axis. field_150861_f is the bottom corner of the inner
	 * opening, field_150868_h its width and field_150862_g its height. All of these are cleared to
	 * null or 0 when the frame fails.
	 */
	public static class USize {
		private final World field_150867_a;
		private final int field_150865_b;
		private final int field_150866_c;
		private final int field_150863_d;
		private int field_150864_e = 0;
		private ChunkCoordinates field_150861_f;
		private int field_150862_g;
		private int field_150868_h;

		public USize(World world, int x, int y, int z, int axis) {
			this.field_150867_a = world;
			this.field_150865_b = axis;
			// field_150863_d is the direction walked to find the corner, and field_150866_c is the
			// direction in which the width extends from it.
			this.field_150863_d = BlockPortal.field_150001_a[axis][0];
			this.field_150866_c = BlockPortal.field_150001_a[axis][1];

			int i;
			// Lowers y through at most 20 empty cells, staying above y 0, until the block below is
			// not empty, which gives the opening's floor row.
			for (i = y; y > i - 21 && y > 0 && this.func_150857_a(world.func_147439_a(x, y - 1, z)); --y) {
				;
			}

			// One less than the distance to the frame on the corner side. A start cell right next
			// to the frame gives 0, so the corner is the start cell itself. A result of -1 means
			// no frame was found that way, and the corner stays null.
			i = this.func_150853_a(x, y, z, this.field_150863_d) - 1;
			if (i >= 0) {
				this.field_150861_f = new ChunkCoordinates(x + i * Direction.field_71583_a[this.field_150863_d], y, z + i * Direction.field_71581_b[this.field_150863_d]);
				this.field_150868_h = this.func_150853_a(this.field_150861_f.field_71574_a, this.field_150861_f.field_71572_b, this.field_150861_f.field_71573_c, this.field_150866_c);

				if (this.field_150868_h < 2 || this.field_150868_h > 21) {
					this.field_150861_f = null;
					this.field_150868_h = 0;
				}
			}

			if (this.field_150861_f != null) {
				this.field_150862_g = this.func_150858_a();
			}

		}

		/**
		 * Walks up to 22 cells along dir, stopping at the first cell that is not empty or has no
		 * uranium under it, and returns that step count only when the stopping cell is uranium.
		 * Example: air, air, uranium, with uranium under both air cells, stops at dist 2 and
		 * returns 2; a start cell that is uranium returns 0.
		 */
		protected int func_150853_a(int x, int y, int z, int dir) {
			int dx = Direction.field_71583_a[dir];
			int dz = Direction.field_71581_b[dir];
		    Block block =null;
		    Block below=null;
			int dist;
			for (dist = 0; (dist < 22); ++dist) {
				int bx = x + dx * dist;
				int by = y;
				int bz = z + dz * dist;
				block = this.field_150867_a.func_147439_a(bx, by, bz);
				if (!this.func_150857_a(block)) {
					break;
				}
				below = this.field_150867_a.func_147439_a(bx, by - 1, bz);
				if (below!=MCICraft.blockUranium.getBlock()) {
					break;
				}
			}
			block = this.field_150867_a.func_147439_a(x + dx * dist, y, z + dz * dist);
			return block == MCICraft.blockUranium.getBlock() ? dist : 0;
		}

		/**
		 * Counts rows upward from the corner while each row is empty end to end and bounded by
		 * uranium on both sides, adding any portal blocks it sees to field_150864_e. The row that
		 * stops the count must then be all uranium as the top of the frame, or the height becomes
		 * 0.
		 */
		protected int func_150858_a() {
			row:

			for (this.field_150862_g = 0; this.field_150862_g < 21; ++this.field_150862_g) {
				int c = field_150861_f.field_71572_b + field_150862_g;
				for (int i = 0; i < this.field_150868_h; ++i) {
					int x = field_150861_f.field_71574_a + i * Direction.field_71583_a[BlockPortal.field_150001_a[this.field_150865_b][1]];
					int z = field_150861_f.field_71573_c + i * Direction.field_71581_b[BlockPortal.field_150001_a[this.field_150865_b][1]];
					Block block = this.field_150867_a.func_147439_a(x, c, z);
					if (!this.func_150857_a(block)) {
						break row;
					}
					
					if (block == MCICraft.blockUraniumPortal.getBlock()) {
						++this.field_150864_e;
					}
					// both ends of the row must touch the uranium frame
					if (i == 0) {
			
						block = this.field_150867_a.func_147439_a(x + Direction.field_71583_a[BlockPortal.field_150001_a[this.field_150865_b][0]], c, z + Direction.field_71581_b[BlockPortal.field_150001_a[this.field_150865_b][0]]);
						if (block != MCICraft.blockUranium.getBlock()) {
							break row;
						}
					} else if (i == this.field_150868_h - 1) {
					
						block = this.field_150867_a.func_147439_a(x + Direction.field_71583_a[BlockPortal.field_150001_a[this.field_150865_b][1]], c, z + Direction.field_71581_b[BlockPortal.field_150001_a[this.field_150865_b][1]]);
						
						if (block != MCICraft.blockUranium.getBlock()) {
								break row;
						}
						
					}
				}
			}

			for (int i = 0; i < this.field_150868_h; ++i) {
				int x = field_150861_f.field_71574_a + i * Direction.field_71583_a[BlockPortal.field_150001_a[this.field_150865_b][1]];
				int c = field_150861_f.field_71572_b + field_150862_g;
				int z = field_150861_f.field_71573_c + i * Direction.field_71581_b[BlockPortal.field_150001_a[this.field_150865_b][1]];
				if (field_150867_a.func_147439_a(x,c,z)!=MCICraft.blockUranium.getBlock()) {
					this.field_150862_g = 0;
					break;
				}
			}

			// Heights outside 3 to 21 clear the whole measurement, so func_150860_b then reports
			// the frame as invalid.
			if (this.field_150862_g <= 21 && this.field_150862_g >= 3) {
				return this.field_150862_g;
			} else {
				this.field_150861_f = null;
				this.field_150868_h = 0;
				this.field_150862_g = 0;
				return 0;
			}
		}

		protected boolean func_150857_a(Block block) {
			// Cells that count as empty inside a frame: any air-material block,
			// Blocks.field_150480_ab, or an existing uranium portal.
			return block.func_149688_o() == Material.field_151579_a || block == Blocks.field_150480_ab || block == MCICraft.blockUraniumPortal.getBlock();
		}

		public boolean func_150860_b() {
			return this.field_150861_f != null && this.field_150868_h >= 2 && this.field_150868_h <= 21 && this.field_150862_g >= 3 && this.field_150862_g <= 21;
		}

		/**
		 * Fills the measured opening column by column and expects func_150860_b to be true first,
		 * since it reads field_150861_f. Each block gets the axis as metadata and update flag 2.
		 */
		public void func_150859_c() {
			for (int i = 0; i < this.field_150868_h; ++i) {
				int x = this.field_150861_f.field_71574_a + Direction.field_71583_a[this.field_150866_c] * i;
				int z = this.field_150861_f.field_71573_c + Direction.field_71581_b[this.field_150866_c] * i;
			
					for (int dy = 0; dy < this.field_150862_g; ++dy) {
						int y = this.field_150861_f.field_71572_b + dy;
						this.field_150867_a.func_147465_d(x, y, z, MCICraft.blockUraniumPortal.getBlock(), this.field_150865_b, 2);
					}

				
			}
		}
	}

}
