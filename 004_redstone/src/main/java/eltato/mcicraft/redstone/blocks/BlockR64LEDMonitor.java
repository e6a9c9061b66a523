/*
 * Shows a thin wall- or floor-mounted panel that is drawn as a 16×16 grid of cells from 16 lines
 * of 64-bit values held in a TileR64LEDMonitor. The low three md bits hold the mounting face and
 * the bit worth 8 holds a pressed state. Clicking sets that bit, notifies the block behind,
 * schedules a tick after func_149738_a's delay, and sends 15 to an optional wireless target. The
 * tick clears the bit and sends 0. While pressed, the panel gives 15 weak power on every side and
 * strong power on one side. The packet handlers set frame lines, the display mode and the target.
 */
package eltato.mcicraft.redstone.blocks;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;

import java.util.Random;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.api.interfaces.v3.IItemMCILocation;
import eltato.mcicraft.api.interfaces.v3.IMCIHammer;
import eltato.mcicraft.api.interfaces.v3.IMCIOnHammerUse;
import eltato.mcicraft.api.interfaces.v4.IMCIWirelessReciever;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler64;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler_XYZ;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.MCICraft_Redstone;

public class BlockR64LEDMonitor extends BlockContainer implements IRenderInterface, IMCIOnHammerUse, IMCIPacketHandler, IMCIPacketHandler64,
		IMCIPacketHandler_XYZ {
	/**
	 * This icon is shared by all instances; it is loaded when icons are registered and is applied
	 * to every lit cell.
	 */
	public static IIcon white = null;

	/**
	 * bs is one sixteenth of a block: the size of one cell and the thickness of the panel, so 16
	 * cells span a face.
	 */
	public static final double bs = 0.0625D;
	public static final float bsf = 0.0625f;

	public BlockR64LEDMonitor() {
		super(Material.field_151592_s);
		func_149675_a(true);
	}

	@Override
	public int func_149738_a(World world) {
		// Used as the delay when activation schedules the tick that clears the pressed bit, so it
		// sets how long a press lasts.
		return 20;
	}

	public void func_149651_a(IIconRegister iconRegister) {
		super.func_149651_a(iconRegister);
		white = iconRegister.func_94245_a("mcicraft:white");
	}

	@Override
	public int func_149660_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata) {
		// The incoming metadata is the fallback. Side 1 always gives face 1, while sides 2-5 take
		// effect only if the neighbour behind is solid on the matching face. For example, side 4
		// with a solid block at x+1 gives 4.
		int result = metadata;
		if (side == 1)
			result = 1;
		if (side == 2)
			if (world.isSideSolid(x, y, z + 1, ForgeDirection.NORTH, true))
				result = 2;
		if (side == 3)
			if (world.isSideSolid(x, y, z - 1, ForgeDirection.SOUTH, true))
				result = 3;
		if (side == 4)
			if (world.isSideSolid(x + 1, y, z, ForgeDirection.WEST, true))
				result = 4;
		if (side == 5)
			if (world.isSideSolid(x - 1, y, z, ForgeDirection.EAST, true))
				result = 5;

		// Masking with 7 keeps only face bits, so a freshly placed panel never starts pressed.
		return result & 7;
	}

	@Override
	public TileEntity func_149915_a(World world, int md) {
		return new TileR64LEDMonitor();
	}

	@Override
	public int subRenderID() {
		return 0;
	}

	@Override
	public boolean mci_shouldSideBeRendered(int side) {
		return true;
	}

	@Override
	public int func_149645_b() {
		return MCICraft.IDModelBaseRender2D;
	}

	@Override
	public boolean func_149686_d() {
		return false;
	}

	public boolean func_149662_c() {
		return false;
	}

	private void renderLine(int y, RenderBase renderBase, int md, TileR64LEDMonitor te) {
		// Each line packs 16 cells as 4-bit colours, one per nibble.
		long line = te.getLine((byte) y);
		int color = 0;
		byte mode = te.getMode();
		for (int x = 0; x < 16; x++) {
			// Faces 0, 2 and 5 read nibble x from the low end; the other faces mirror the row. For
			// example, x=0 reads bits 0-3 on face 0 and bits 60-63 on face 1.
			switch (md & 7) {
			case 0:
			case 2:
			case 5:
				color = (int) (MCICraft.shr(line, x * 4L) & 0xF);
				break;
			default:
				color = (int) (MCICraft.shr(line, (15 - x) * 4L) & 0xF);
			}

			// Mode bit 1 skips colour-0 cells, leaving them undrawn.
			if ((mode & 1) > 0 && color == 0)
				continue;

			int R;
			int G;
			int B;

			setBlockRenderBounds(x, y, renderBase, md);

			// Mode bit 2 draws grey: colour 0 gives (15/16)*255 = 239 and colour 15 gives 0.
			// Otherwise the 15-color index picks from the wire colour tables, which need 16
			// entries.
			if ((mode & 2) > 0) {
				R = (int) ((15 - color) / 16.0F * 255f);
				G = R;
				B = R;
			} else {
				R = BlockRedstoneColouredWire.WireColorR[15 - color];
				G = BlockRedstoneColouredWire.WireColorG[15 - color];
				B = BlockRedstoneColouredWire.WireColorB[15 - color];
			}

			// The texture and colour override apply to this one cube only and are cleared right
			// after, so later blocks are not tinted.
			renderBase.renderer.field_147840_d = white;
			renderBase.setOverrideCol(R / 255f, G / 255f, B / 255f);
			renderBase.renderBlock(renderBase.x, renderBase.y, renderBase.z, Blocks.field_150348_b, 0, false);
			renderBase.renderer.field_147840_d = null;
			renderBase.setOverrideCol();
		}
	}

	/**
	 * Places cell (x,y) in the plane of the mounting face, one sixteenth thick. For example, md 2
	 * with x=3 and y=5 gives the box x 0.1875-0.25, y 0.3125-0.375, z 0.9375-1.
	 */
	private void setBlockRenderBounds(int x, int y, RenderBase renderBase, int md) {
		// 0:top, 1:bottom, 2:south(+Z), 3:north, 4:east(+X), 5:west
		switch (md & 7) {
		case 0:
			renderBase.renderer.func_147782_a(0 + bs * x, 1 - bs, 0 + bs * y, bs + bs * x, 1, bs + bs * y);// top
			break;
		case 1:
			renderBase.renderer.func_147782_a(0 + bs * x, 0, 0 + bs * y, bs + bs * x, bs, bs + bs * y);// bot
			break;
		case 2:
			renderBase.renderer.func_147782_a(0 + bs * x, 0 + bs * y, 1 - bs, bs + bs * x, bs + bs * y, 1);// front
			break;
		case 3:
			renderBase.renderer.func_147782_a(0 + bs * x, 0 + bs * y, 0, bs + bs * x, bs + bs * y, bs);// back
			break;
		case 4:
			renderBase.renderer.func_147782_a(1 - bs, 0 + bs * y, 0 + bs * x, 1, bs + bs * y, bs + bs * x);// right
			break;
		case 5:
			renderBase.renderer.func_147782_a(0, 0 + bs * y, 0 + bs * x, bs, bs + bs * y, bs + bs * x);// left
			break;
		default:
		}
	}

	@Override
	public boolean doRender(RenderBase renderBase) {
		int md = renderBase.renderer.field_147845_a.func_72805_g(renderBase.x, renderBase.y, renderBase.z);
		TileEntity te = renderBase.renderer.field_147845_a.func_147438_o(renderBase.x, renderBase.y, renderBase.z);
		// Without the tile nothing is drawn and true is returned; after drawing, false is
		// returned.
		if (!(te instanceof TileR64LEDMonitor))
			return true;

		for (int i = 0; i < 16; i++) {
			renderLine(i, renderBase, md, (TileR64LEDMonitor) te);
		}

		return false;
	}

	@Override
	public void func_149719_a(IBlockAccess world, int x, int y, int z) {
		int md = world.func_72805_g(x, y, z);

		// The bounds are a 1/16-thick slab against the mounting face; md values 6 and 7 fall back
		// to a full cube.
		switch (md & 7) {
		case 0:
			func_149676_a(0, 1 - bsf, 0, 1, 1, 1);// top
			break;
		case 1:
			func_149676_a(0, 0, 0, 1, bsf, 1);// bot
			break;
		case 2:
			func_149676_a(0, 0, 1 - bsf, 1, 1, 1);// front
			break;
		case 3:
			func_149676_a(0, 0, 0, 1, 1, bsf);// back
			break;
		case 4:
			func_149676_a(1 - bsf, 0, 0, 1, 1, 1);// right
			break;
		case 5:
			func_149676_a(0, 0, 0, bsf, 1, 1);// left
			break;
		default:
			func_149676_a(0, 0, 0, 1, 1, 1);
		}
	}

	@Override
	public AxisAlignedBB func_149633_g(World world, int x, int y, int z) {
		int md = world.func_72805_g(x, y, z);

		// This builds the same slab as func_149719_a, but offset to world coordinates.
		switch (md & 7) {
		case 0:
			return AxisAlignedBB.func_72330_a(x + 0, y + 1 - bs, z, x + 1, y + 1 - 0, z + 1);// top
		case 1:
			return AxisAlignedBB.func_72330_a(x + 0, y + 0, z + 0, x + 1, y + bsf, z + 1);// bot
		case 2:
			return AxisAlignedBB.func_72330_a(x + 0, y + 0, z + 1 - bsf, x + 1, y + 1, z + 1 - 0);// front
		case 3:
			return AxisAlignedBB.func_72330_a(x + 0, y + 0, z + 0, x + 1, y + 1, z + bsf);// back
		case 4:
			return AxisAlignedBB.func_72330_a(x + 1 - bsf, y + 0, z + 0, x + 1 - 0, y + 1, z + 1);// right
		case 5:
			return AxisAlignedBB.func_72330_a(x + 0, y + 0, z + 0, x + bsf, y + 1, z + 1);// left
		default:
			return AxisAlignedBB.func_72330_a(x + 0.0F, y + 0.0F, z + 0.0F, x + 1.0F, y + 1.0F, z + 1.0F);
		}
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		// Holding an IMCIHammer or IItemMCILocation item returns false before md is read, so no
		// press happens.
		ItemStack stack = (player != null ? player.func_71045_bC() : null);
		if (stack != null && (stack.func_77973_b() instanceof IMCIHammer || stack.func_77973_b() instanceof IItemMCILocation))
			return false;

		int md = world.func_72805_g(x, y, z);

		// Bit 8 marks the pressed state
		if ((md & 8) != 0)
			return true;

		// The face is kept and the pressed bit is added; for example, md 3 becomes 11.
		world.func_72921_c(x, y, z, (md & 7) + 8, 3);

		// FToB turns the face into a side code for notify, which reaches the block behind the
		// panel. For example, face 2 maps to 4 and notifies z+1, the same block checked for
		// solidity at placement.
		notify(world, x, y, z, FToB[md & 7]);

		// The scheduled tick is the only thing that clears the pressed bit; a second click while
		// pressed returns early above.
		world.func_147464_a(x, y, z, this, func_149738_a(world));

		TileEntity te = world.func_147438_o(x, y, z);
		if (te instanceof TileR64LEDMonitor) {
			// If a target is set and the block entity there is an IMCIWirelessReciever, it
			// receives 15 on press; the tick sends it 0 on release.
			if (!(((TileR64LEDMonitor) te).target.isNull())) {
				TileEntity tet = world.func_147438_o(((TileR64LEDMonitor) te).target.x, ((TileR64LEDMonitor) te).target.y,
						((TileR64LEDMonitor) te).target.z);
				if (tet instanceof IMCIWirelessReciever)
					((IMCIWirelessReciever) tet).getValue(15L, (byte) 0);
			}
		}

		return true;
	}

	private void notify(World world, int x, int y, int z, int side) {
		world.func_147459_d(x, y, z, this);
		// Besides its own position, only one neighbour is updated. Codes 1-4 and 6 pick a
		// horizontal or upward neighbour, and any other code, including 5, goes to y-1.
		if (side == 1)
			world.func_147459_d(x - 1, y, z, this);
		else if (side == 2)
			world.func_147459_d(x + 1, y, z, this);
		else if (side == 3)
			world.func_147459_d(x, y, z - 1, this);
		else if (side == 4)
			world.func_147459_d(x, y, z + 1, this);
		else if (side == 6)
			world.func_147459_d(x, y + 1, z, this);
		else
			world.func_147459_d(x, y - 1, z, this);
	}

	@Override
	public boolean OnHammerUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		// GUI 11 opens only when world.field_72995_K is false, and the return value is true only
		// in that case.
		if (!world.field_72995_K)
			FMLNetworkHandler.openGui(player, MCICraft_Redstone.instance, 11, world, x, y, z);
		return !world.field_72995_K;
	}

	/**
	 * There are seven entries for indices 0-6; faces 0-5 map to codes 6 down to 1.
	 */
	protected static final int[] FToB = { 6, 5, 4, 3, 2, 1, 0 };

	@Override
	public void func_149674_a(World world, int x, int y, int z, Random rnd) {
		// The tick does nothing when world.field_72995_K is true, so the release happens only on
		// the other side.
		if (world.field_72995_K)
			return;
		int md = world.func_72805_g(x, y, z);

		// Release mirrors the press: the face is kept, the pressed bit is cleared, the same
		// neighbour is notified and the target gets 0.
		if ((md & 8) != 0) {
			world.func_72921_c(x, y, z, md & 7, 3);
			notify(world, x, y, z, FToB[md & 7]);

			TileEntity te = world.func_147438_o(x, y, z);
			if (te instanceof TileR64LEDMonitor) {
				if (!(((TileR64LEDMonitor) te).target.isNull())) {
					TileEntity tet = world.func_147438_o(((TileR64LEDMonitor) te).target.x, ((TileR64LEDMonitor) te).target.y,
							((TileR64LEDMonitor) te).target.z);
					if (tet instanceof IMCIWirelessReciever)
						((IMCIWirelessReciever) tet).getValue(0L, (byte) 0);
				}
			}
		}
	}

	@Override
	public int func_149709_b(IBlockAccess blockAccess, int x, int y, int z, int side) {
		// While pressed, weak power is 15 toward every side.
		return (blockAccess.func_72805_g(x, y, z) & 8) > 0 ? 15 : 0;
	}

	@Override
	public int func_149748_c(IBlockAccess blockAccess, int x, int y, int z, int side) {
		int md = blockAccess.func_72805_g(x, y, z);

		if ((md & 8) == 0)
			return 0;

		// Strong power matches only on the side equal to md & 7. For example, face 0 maps to 6 and
		// powers side 0, and face 3 maps to 3 and powers side 3.
		int facing = FToB[md & 7];
		return (facing == 6 && side == 0) ? 15 : (facing == 5 && side == 1) ? 15 : (facing == 4 && side == 2) ? 15
				: (facing == 3 && side == 3) ? 15 : (facing == 2 && side == 4) ? 15 : (facing == 1 && side == 5) ? 15 : 0;
	}

	@Override
	public boolean func_149744_f() {
		return true;
	}

	@Override
	public void HandlePacket(EntityPlayer player, int x, int y, int z, long value, byte extra) {
		if (player == null || player.field_70170_p == null)
			return;

		TileEntity te = player.field_70170_p.func_147438_o(x, y, z);
		if (te != null && te instanceof TileR64LEDMonitor) {
			if (extra < 0 || extra > 15)
				return;
			if (((TileR64LEDMonitor) te).frame[extra] != value) {
				((TileR64LEDMonitor) te).frame[extra] = value;
				((TileR64LEDMonitor) te).func_70296_d();
				player.field_70170_p.func_147471_g(x, y, z);
			}
		}
	}

	@Override
	public void HandlePacket(EntityPlayer player, int x, int y, int z, short value, byte extra) {
		if (player == null || player.field_70170_p == null)
			return;

		TileEntity te = player.field_70170_p.func_147438_o(x, y, z);
		// Any mode above 3 becomes 0. renderLine reads only bits 1 and 2.
		if (te != null && te instanceof TileR64LEDMonitor) {
			((TileR64LEDMonitor) te).setMode((byte) (value > 3 ? 0 : value));
		}
	}

	@Override
	public void HandlePacket_XYZ(EntityPlayer player, int x, int y, int z, int tx, int ty, int tz, byte extra) {
		if (player == null || player.field_70170_p == null)
			return;

		TileEntity te = player.field_70170_p.func_147438_o(x, y, z);
		// The target is stored as given with no range check. Press and release later look it up
		// here.
		if (te != null && te instanceof TileR64LEDMonitor) {
			((TileR64LEDMonitor) te).target.set(tx, ty, tz);
			((TileR64LEDMonitor) te).func_70296_d();
		}
	}

}
