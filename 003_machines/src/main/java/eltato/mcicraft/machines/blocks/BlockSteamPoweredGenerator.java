/*
 * Defines a steam-generator machine block on BlockBaseInventory, with GUI id 10, that creates a
 * TileSteamPoweredGenerator. Unless MCICraft.simpleRender is set, it uses the shared model render
 * type and draws itself through renderDentedBlock both in the world and in inventory. In that mode
 * metadata bit 0x20 selects an inner side texture. In simple mode it registers the _simple side
 * texture, uses render type 0 and leaves the inner texture null.
 */
package eltato.mcicraft.machines.blocks;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.BlockBaseInventory;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.core.interfaces.IRenderInventoryInterface;
import eltato.mcicraft.machines.MCICraft_Machines;

public class BlockSteamPoweredGenerator extends BlockBaseInventory implements IRenderInterface,
		IRenderInventoryInterface {

	public BlockSteamPoweredGenerator() {
		// Material m, int GUIid, Object mod
		super(Material.field_151576_e, 10, MCICraft_Machines.instance);
	}

	public TileEntity func_149915_a(World world, int metadata) {
		return new TileSteamPoweredGenerator();
	}

	IIcon blockTexture_side;

	IIcon blockTexture_sidein;

	IIcon blockTexture_top;

	/**
	 * Set to true and never changed in this class, so only the active texture names are
	 * registered.
	 */
	boolean isActive = true;

	@Override
	public void func_149651_a(IIconRegister registerer) {

		String s = "";

		// In simple mode blockTexture_sidein stays null, so the 0x20 branch in the icon lookup
		// falls through.
		if (MCICraft.simpleRender) {
			s = "_simple";
		} else {
			if (isActive) {
				blockTexture_sidein = registerer.func_94245_a("mcicraft:steampoweredgeneratorsideinner");
			} else {
				blockTexture_sidein = registerer.func_94245_a("mcicraft:steampoweredgeneratorsideoffinner");
			}

		}

		if (isActive) {
			blockTexture_side = registerer.func_94245_a("mcicraft:electronicfurnaceside" + s);
		} else {
			blockTexture_side = registerer.func_94245_a("mcicraft:electronicfurnacesideoff" + s);
		}

		blockTexture_top = registerer.func_94245_a("mcicraft:powerstorage");

	}

	public IIcon func_149691_a(int side, int metadata) {
		// Bit 0x20 requests the inner side texture used by the dented render
		if ((metadata & 32) != 0 && blockTexture_sidein != null) {
			return blockTexture_sidein;
		}

		// The bottom borrows the referenced vanilla block's side-0 icon, and the top reuses the
		// power storage texture.
		if (side == 0) {
			return Blocks.field_150460_al.func_149691_a(side, 0);
		}

		if (side == 1) {
			return blockTexture_top;
		}

		return blockTexture_side;
	}

	public void func_149734_b(World world, int x, int y, int z, Random random) {
		if (isActive) {
		}
	}

	public int func_149645_b() {
		if (MCICraft.simpleRender) {
			return 0;
		}

		return MCICraft.IDModelBaseRender;
	}

	public boolean doRender(RenderBase renderer) {
		renderer.renderDentedBlock(this, 0, renderer.x, renderer.y, renderer.z);

		return false;
	}

	public int subRenderID() {
		return 0;
	}

	public boolean mci_shouldSideBeRendered(int side) {
		return false;
	}

	@Override
	public boolean doInvRender(RenderBase renderer) {
		renderer.renderDentedBlockInv(this, 0);

		return false;
	}
}
