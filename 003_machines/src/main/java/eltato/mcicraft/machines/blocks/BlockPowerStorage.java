/*
 * Ties an energy-storage block to its TilePowerStorage tile. Neighbour changes call the tile's
 * redstone check, and a right-click opens GUI 0 on the server. HandlePacket writes either the
 * tile's battery mode or a per-side in/out mode. doRender draws each face using that side's in/out
 * value as the icon index, so texture choice follows the modes set by packets. The tier in lvl
 * decides which texture names are registered, and breaking the block spills the tile's inventory
 * as item entities before the inherited break handling runs.
 */
package eltato.mcicraft.machines.blocks;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Facing;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import eltato.mcicraft.api.interfaces.v2.IMCIBlockInfo;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.machines.MCICraft_Machines;

public class BlockPowerStorage extends BlockContainer implements IMCIPacketHandler, IRenderInterface, IMCIBlockInfo {

	/**
	 * Tier passed to the constructor; only icon registration reads it, and 1 or less means the
	 * unsuffixed names.
	 */
	protected byte lvl = 1;

	public BlockPowerStorage(byte type) {
		super(Material.field_151576_e);

		this.lvl = type;

		func_149676_a(0F, 0F, 0F, 1F, 1F, 1F);

		func_149711_c(0.5F);
	}

	public TileEntity func_149915_a(World world, int metadata) {
		return new TilePowerStorage();
	}

	@Override
	public void func_149695_a(World w, int x, int y, int z, Block bl) {
		TileEntity t = w.func_147438_o(x, y, z);

		if (t != null && (t instanceof TilePowerStorage)) {
			((TilePowerStorage) t).checkRedstonePower();
		}
	}

	/**
	 * Side icons indexed by in/out mode: 0 plain, 1 output, 2 input. blockTexturest and
	 * blockTexturesb use the same layout for top and bottom.
	 */
	IIcon[] blockTextures = new IIcon[3];
	IIcon[] blockTexturest = new IIcon[3];
	IIcon[] blockTexturesb = new IIcon[3];

	@Override
	public void func_149651_a(IIconRegister registerer) {
		// Tiers above 1 append the tier to every name, e.g. lvl 3 registers
		// mcicraft:powerstorage3, mcicraft:powerstorage_output3 and mcicraft:powerstorage_input3.
		if (lvl <= 1) {
			blockTextures[0] = registerer.func_94245_a("mcicraft:powerstorage");
			blockTextures[1] = registerer.func_94245_a("mcicraft:powerstorage_output");
			blockTextures[2] = registerer.func_94245_a("mcicraft:powerstorage_input");
		} else {
			blockTextures[0] = registerer.func_94245_a("mcicraft:powerstorage" + lvl);
			blockTextures[1] = registerer.func_94245_a("mcicraft:powerstorage_output" + lvl);
			blockTextures[2] = registerer.func_94245_a("mcicraft:powerstorage_input" + lvl);
		}

		// Only tier 2 gets distinct caps, with the tier-1 set on top and the tier-3 set
		// underneath; every other tier reuses its side icons on all faces.
		if (lvl == 2) {
			blockTexturest[0] = registerer.func_94245_a("mcicraft:powerstorage");
			blockTexturest[1] = registerer.func_94245_a("mcicraft:powerstorage_output");
			blockTexturest[2] = registerer.func_94245_a("mcicraft:powerstorage_input");

			blockTexturesb[0] = registerer.func_94245_a("mcicraft:powerstorage3");
			blockTexturesb[1] = registerer.func_94245_a("mcicraft:powerstorage_output3");
			blockTexturesb[2] = registerer.func_94245_a("mcicraft:powerstorage_input3");
		} else {
			blockTexturest[0] = blockTextures[0];
			blockTexturest[1] = blockTextures[1];
			blockTexturest[2] = blockTextures[2];

			blockTexturesb[0] = blockTextures[0];
			blockTexturesb[1] = blockTextures[1];
			blockTexturesb[2] = blockTextures[2];
		}
	}

	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {
		// Pseudo sides 7, 8 and 9 select the side, top and bottom sets by in/out mode
		if (meta < 3 && meta >= 0) {
			if (side == 7) {
				return this.blockTextures[meta];
			}

			if (side == 8) {
				return this.blockTexturest[meta];
			}

			if (side == 9) {
				return this.blockTexturesb[meta];
			}
		}

		// Calls without a pseudo side, or with a mode outside 0-2, fall back to mode 0 icons; e.g.
		// side 8 with meta 5 skips the block above and, being neither 0 nor 1, returns
		// blockTextures[0].
		if (side == 0) {
			return this.blockTexturesb[0];
		}

		if (side == 1) {
			return this.blockTexturest[0];
		}

		return this.blockTextures[0];
	}

	@Override
	public boolean func_149727_a(World w, int x, int y, int z, EntityPlayer p, int side, float hitX, float hitY,
	        float hitZ) {
		// Returning false before the GUI opens leaves clicks made with a pipe or lever to the held
		// item.
		if (MCICraft_Machines.playerHasPipeorLeverInHand(p)) {
			return false;
		}

		// Only the non-client world opens GUI 0, but both sides report the click as handled.
		if (!w.field_72995_K) {
			FMLNetworkHandler.openGui(p, MCICraft_Machines.instance, 0, w, x, y, z);
		}

		return true;
	}

	public void HandlePacket(EntityPlayer p, int posX, int posY, int posZ, short Value, byte extra) {
		TileEntity t = p.field_70170_p.func_147438_o(posX, posY, posZ);

		if (t != null && (t instanceof TilePowerStorage)) {
			if (extra == 1) {
				((TilePowerStorage) t).batmode = (byte) (Value > 2 ? 0 : Value);
				t.func_70296_d();
			} else {
				// Low 3 bits hold the side, bits 4-5 the in/out mode
				if ((Value & 7) < 6) {
					((TilePowerStorage) t).inout[Value & 7] = (byte) ((Value >> 4) & 3);

					p.field_70170_p.func_147471_g(posX, posY, posZ);
					t.func_70296_d();
				}
			}
		}
	}

	/**
	 * Maps doRender's face index to a face draw. Index 0 uses pseudo side 9 (bottom set), 2 uses 8
	 * (top set) and the rest use 7 (side set), with the side's in/out mode as the icon meta.
	 */
	public void renderSide(RenderBase renderer, double x, double y, double z, int side, byte s) {
		switch (side) {
			case 0:
				renderer.renderDOWN(x, y, z, renderer.renderer.func_147787_a(this, 9, s));
				break;
			case 1:
				renderer.renderWEST(x, y, z, renderer.renderer.func_147787_a(this, 7, s));
				break;
			case 2:
				renderer.renderUP(x, y, z, renderer.renderer.func_147787_a(this, 8, s));
				break;
			case 3:
				renderer.renderEAST(x, y, z, renderer.renderer.func_147787_a(this, 7, s));
				break;
			case 4:
				renderer.renderNORTH(x, y, z, renderer.renderer.func_147787_a(this, 7, s));
				break;
			case 5:
				renderer.renderSOUTH(x, y, z, renderer.renderer.func_147787_a(this, 7, s));
				break;
			default:
				break;
		}

	}

	/**
	 * Translates doRender's face index into a Facing index, so each face's brightness is read from
	 * the neighbour at that offset; e.g. face 1, drawn by renderWEST, reads Facing entry 4.
	 */
	public static final int[] STF = { 0, 4, 1, 5, 2, 3 };

	public boolean doRender(RenderBase renderer) {
		TileEntity t = renderer.renderer.field_147845_a.func_147438_o(renderer.x, renderer.y, renderer.z);
		int s;

		if (t == null || !(t instanceof TilePowerStorage))
			return true;

		for (s = 0; s < 6; s++) {
			renderer.tes.func_78380_c(func_149677_c(renderer.renderer.field_147845_a, renderer.x
			        + Facing.field_71586_b[STF[s]], renderer.y + Facing.field_71587_c[STF[s]], renderer.z
			        + Facing.field_71585_d[STF[s]]));// To make proper LightMap
			renderSide(renderer, renderer.x, renderer.y, renderer.z, s, ((TilePowerStorage) t).inout[s]);
		}

		return false;
	}

	public int subRenderID() {
		return 0;
	}

	@Override
	public boolean mci_shouldSideBeRendered(int side) {
		return true;
	}

	public int func_149645_b() {
		return MCICraft.IDModelBaseRender;
	}

	public boolean func_149686_d() {
		return true;
	}

	@Override
	public ArrayList getMCIInfoStrings() {
		ArrayList rv = new ArrayList();

		rv.add("Stored Energy");

		return rv;
	}

	@Override
	public long getMCIInfo(short index, World w, int x, int y, int z) {
		// Only index 0 is defined and reports the tile's stored energy; any other index, a missing
		// tile or another tile type gives 0.
		if (index < 0 || index > 0) {
			return 0;
		}

		TileEntity t = w.func_147438_o(x, y, z);

		if (t == null || !(t instanceof TilePowerStorage)) {
			return 0;
		}

		switch (index) {
			case 0:
				return ((TilePowerStorage) t).getStoredEnergy();
		}

		return 0;
	}

	public boolean keepInventory() {
		return false;
	}

	public void func_149749_a(World w, int x, int y, int z, Block block, int meta) {
		IInventory tileEntity = (IInventory) w.func_147438_o(x, y, z);

		if (tileEntity != null && !keepInventory()) {
			for (int i = 0; i < tileEntity.func_70302_i_(); ++i) {
				ItemStack itemstack = tileEntity.func_70301_a(i);

				if (itemstack != null) {
					// Each slot gets one random spawn point 0.1 to 0.9 blocks into the cell,
					// shared by all of its chunks.
					float fx = w.field_73012_v.nextFloat() * 0.8F + 0.1F;
					float fy = w.field_73012_v.nextFloat() * 0.8F + 0.1F;
					float fz = w.field_73012_v.nextFloat() * 0.8F + 0.1F;

					// The stack is emptied in chunks of 10 to 30. E.g. 40 items might split as 25
					// and then a capped 15, leaving the original stack at size 0.
					while (itemstack.field_77994_a > 0) {
						int count = w.field_73012_v.nextInt(21) + 10;

						if (count > itemstack.field_77994_a) {
							count = itemstack.field_77994_a;
						}

						itemstack.field_77994_a -= count;
						EntityItem entityitem = new EntityItem(w, x + fx, y + fy, z + fz, new ItemStack(
						        itemstack.func_77973_b(), count, itemstack.func_77960_j()));

						// Every dropped chunk gets its own copy of the stack's NBT tags.
						if (itemstack.func_77942_o()) {
							entityitem.func_92059_d().func_77982_d(
							        (NBTTagCompound) itemstack.func_77978_p().func_74737_b());
						}

						float motion = 0.05F;
						entityitem.field_70159_w = (float) w.field_73012_v.nextGaussian() * motion;
						entityitem.field_70181_x = (float) w.field_73012_v.nextGaussian() * motion + 0.2F;
						entityitem.field_70179_y = (float) w.field_73012_v.nextGaussian() * motion;
						w.func_72838_d(entityitem);
					}
				}
			}

			// Neighbours are notified only after all slots have spilled.
			w.func_147453_f(x, y, z, block);
		}

		super.func_149749_a(w, x, y, z, block, meta);
	}

}
