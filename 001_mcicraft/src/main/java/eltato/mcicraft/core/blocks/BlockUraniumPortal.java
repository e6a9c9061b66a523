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

/**
 * Portal block whose frame is uranium blocks; an entity touching it is moved between dimension
 * MCIWorldProvider.dID and dimension 0.
 */
public class BlockUraniumPortal extends BlockPortal {
	/**
	 * Overrides the neighbour-change check with an empty body, so a broken frame never removes
	 * existing portal blocks.
	 */
	public void func_149695_a(World p_149695_1_, int p_149695_2_, int p_149695_3_, int p_149695_4_, Block p_149695_5_)
	{
	}

	@Override
	public void func_149651_a(IIconRegister iconRegister)
	{
		this.field_149761_L = iconRegister.func_94245_a("mcicraft:uranium_portal");
	}
	
	@Override
	public void func_149670_a(World p_149670_1_, int p_149670_2_, int p_149670_3_, int p_149670_4_, Entity p_149670_5_) {
		// Only a server-side player that neither rides nor is ridden by anything is moved.
		if (p_149670_5_.field_70154_o == null && p_149670_5_.field_70153_n == null && (Object)p_149670_5_ instanceof EntityPlayerMP) {
			// While the cooldown is above zero, standing in the portal only refreshes it to 10, so
			// a player must step out for it to run down before another jump.
			if (p_149670_5_.field_71088_bW > 0) {
				p_149670_5_.field_71088_bW = 10;
			} else {
				p_149670_5_.field_71088_bW = 10;
				FMLCommonHandler.instance().getMinecraftServerInstance();
				MinecraftServer mc = MinecraftServer.func_71276_C();
				// The custom dimension is used only when its id is at least 2; from inside it, or
				// when it is not set up, the player goes to dimension 0.
				if (MCIWorldProvider.dID >= 2 && p_149670_5_.field_71093_bK != MCIWorldProvider.dID) {
					mc.func_71203_ab().transferPlayerToDimension(((EntityPlayerMP)
							(Object) p_149670_5_), MCIWorldProvider.dID,
							new MCITeleporter(mc.func_71218_a(MCIWorldProvider.dID)));

				} else if (p_149670_5_.field_71093_bK != 0) {
					mc.func_71203_ab().transferPlayerToDimension(((EntityPlayerMP)
							(Object) p_149670_5_), 0,
							new MCITeleporter(mc.func_71218_a(0)));
				}
				// Runs after any transfer as well as when the player is already in dimension 0 and
				// nothing moves.
				p_149670_5_.func_70063_aa();
			}
		}

	}
	
	/**
	 * Tries the frame along one axis first, then the other; it lights only a complete frame that
	 * holds no portal blocks yet.
	 */
	public boolean func_150000_e(World p_150000_1_, int p_150000_2_, int p_150000_3_, int p_150000_4_) {
		USize portal = new USize(p_150000_1_, p_150000_2_, p_150000_3_, p_150000_4_, 1);
		USize portal2 = new USize(p_150000_1_, p_150000_2_, p_150000_3_, p_150000_4_, 2);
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

	public boolean func_149727_a(World p_149727_1_, int p_149727_2_, int p_149727_3_, int p_149727_4_, EntityPlayer p_149727_5_, int p_149727_6_, float p_149727_7_, float p_149727_8_, float p_149727_9_) {
		return false;
	}

	public static class USize {
		private final World field_150867_a;
		private final int field_150865_b;
		private final int field_150866_c;
		private final int field_150863_d;
		private int field_150864_e = 0;
		private ChunkCoordinates field_150861_f;
		private int field_150862_g;
		private int field_150868_h;

		public USize(World p_i45425_1_, int p_i45425_2_, int p_i45425_3_, int p_i45425_4_, int p_i45425_5_) {
			this.field_150867_a = p_i45425_1_;
			this.field_150865_b = p_i45425_5_;
			this.field_150863_d = BlockPortal.field_150001_a[p_i45425_5_][0];
			this.field_150866_c = BlockPortal.field_150001_a[p_i45425_5_][1];

			int i;
			// Walks down through open blocks, at most about 21 steps and never below y = 0, to
			// find the floor of the opening.
			for (i = p_i45425_3_; p_i45425_3_ > i - 21 && p_i45425_3_ > 0 && this.func_150857_a(p_i45425_1_.func_147439_a(p_i45425_2_, p_i45425_3_ - 1, p_i45425_4_)); --p_i45425_3_) {
				;
			}

			// Steps to the last open cell toward one side, then measures the width back the other
			// way from that corner.
			i = this.func_150853_a(p_i45425_2_, p_i45425_3_, p_i45425_4_, this.field_150863_d) - 1;
			if (i >= 0) {
				this.field_150861_f = new ChunkCoordinates(p_i45425_2_ + i * net.minecraft.util.Direction.field_71583_a[this.field_150863_d], p_i45425_3_, p_i45425_4_ + i * net.minecraft.util.Direction.field_71581_b[this.field_150863_d]);
				this.field_150868_h = this.func_150853_a(this.field_150861_f.field_71574_a, this.field_150861_f.field_71572_b, this.field_150861_f.field_71573_c, this.field_150866_c);

				// The width must be 2 to 21; anything else leaves the shape invalid.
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
		 * Counts open cells along one direction while each has a uranium block below; returns 0
		 * unless the first cell past them is uranium.
		 */
		protected int func_150853_a(int p_150853_1_, int p_150853_2_, int p_150853_3_, int p_150853_4_) {
			int j1 = net.minecraft.util.Direction.field_71583_a[p_150853_4_];
			int k1 = net.minecraft.util.Direction.field_71581_b[p_150853_4_];
		    Block block =null;
		    Block block1=null;
			int i1;
			for (i1 = 0; (i1 < 22); ++i1) {
				int j2 = p_150853_1_ + j1 * i1;
				int k2 = p_150853_2_;
				int l2 = p_150853_3_ + k1 * i1;
				block = this.field_150867_a.func_147439_a(j2, k2, l2);
				if (!this.func_150857_a(block)) {
					break;
				}
				block1 = this.field_150867_a.func_147439_a(j2, k2 - 1, l2);
				if (block1!=MCICraft.blockUranium.getBlock()) {
					break;
				}
			}
			block = this.field_150867_a.func_147439_a(p_150853_1_ + j1 * i1, p_150853_2_, p_150853_3_ + k1 * i1);
			return block == MCICraft.blockUranium.getBlock() ? i1 : 0;
		}

		/**
		 * Counts rows upward while every cell is open and both ends meet uranium; field_150864_e
		 * tallies portal blocks already present.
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

			// The row just above the counted rows must be all uranium, or the height drops to 0.
			for (int i = 0; i < this.field_150868_h; ++i) {
				int x = field_150861_f.field_71574_a + i * Direction.field_71583_a[BlockPortal.field_150001_a[this.field_150865_b][1]];
				int c = field_150861_f.field_71572_b + field_150862_g;
				int z = field_150861_f.field_71573_c + i * Direction.field_71581_b[BlockPortal.field_150001_a[this.field_150865_b][1]];
				if (field_150867_a.func_147439_a(x,c,z)!=MCICraft.blockUranium.getBlock()) {
					this.field_150862_g = 0;
					break;
				}
			}

			// A height of 3 to 21 is kept; otherwise the whole shape is cleared so func_150860_b
			// fails.
			if (this.field_150862_g <= 21 && this.field_150862_g >= 3) {
				return this.field_150862_g;
			} else {
				this.field_150861_f = null;
				this.field_150868_h = 0;
				this.field_150862_g = 0;
				return 0;
			}
		}

		protected boolean func_150857_a(Block p_150857_1_) {
			// Air, fire and this mod's portal block all count as open space inside a frame.
			return p_150857_1_.func_149688_o() == Material.field_151579_a || p_150857_1_ == Blocks.field_150480_ab || p_150857_1_ == MCICraft.blockUraniumPortal.getBlock();
		}

		public boolean func_150860_b() {
			return this.field_150861_f != null && this.field_150868_h >= 2 && this.field_150868_h <= 21 && this.field_150862_g >= 3 && this.field_150862_g <= 21;
		}

		public void func_150859_c() {
			for (int i = 0; i < this.field_150868_h; ++i) {
				int j = this.field_150861_f.field_71574_a + Direction.field_71583_a[this.field_150866_c] * i;
				int k = this.field_150861_f.field_71573_c + Direction.field_71581_b[this.field_150866_c] * i;
			
					for (int l = 0; l < this.field_150862_g; ++l) {
						int i1 = this.field_150861_f.field_71572_b + l;
						// Flag 2 sends the change to clients; the axis value is stored as the
						// block's metadata.
						this.field_150867_a.func_147465_d(j, i1, k, MCICraft.blockUraniumPortal.getBlock(), this.field_150865_b, 2);
					}

				
			}
		}
	}

}
