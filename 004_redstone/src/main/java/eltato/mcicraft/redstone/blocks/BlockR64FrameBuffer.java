/*
 * Stores frames of 64-bit values in a TileR64FrameBuffer and connects it to redstone and R64
 * signals. checkPower watches one input side, keeps an on/off flag in the md bit worth 4, and
 * calls the tile's redstoneSignal on each rising edge. recieveR64Value accepts values only on the
 * two connector sides that doRender draws and passes them to the tile's sendValue. The packet
 * handlers let a player write frame slots 0-15 and the tile's target coordinates, then call
 * func_70296_d on the tile.
 */
package eltato.mcicraft.redstone.blocks;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.api.interfaces.IMCIRedstone64In;
import eltato.mcicraft.api.v4.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler64;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler_XYZ;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone64;

public class BlockR64FrameBuffer extends BlockBaseAdvRedstone implements IMCIRedstone64In, IMCIPacketHandler64, IMCIPacketHandler_XYZ {

	public BlockR64FrameBuffer() {
		super(Material.field_151594_q);
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileR64FrameBuffer();
	}

	public int subRenderID() {
		return 1;
	}

	public int func_149645_b() {
		return MCICraft.IDModelRedstone;
	}

	public boolean mci_shouldSideBeRendered(int side) {
		return true;
	}

	@Override
	public boolean doRender(RenderBase renderBase) {
		int md = renderBase.renderer.field_147845_a.func_72805_g(renderBase.x, renderBase.y, renderBase.z);
		// The low two md bits hold the facing; the two connectors drawn here are the only sides
		// recieveR64Value accepts.
		int dir = md & 3;
		BlockBaseRedstone64.renderR64Connector(renderBase, Direction.field_71578_g[dir]);
		BlockBaseRedstone64.renderR64Connector(renderBase, Direction.field_71577_f[dir]);
		return true;
	}

	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		int side = this.getDirection(md);

		boolean powered = BlockBaseRedstone.hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[side]);

		// This is edge detection: the method returns while the stored flag already equals the
		// input. For example, md 5 with powered true returns at once.
		if (((md & 0xC) > 0) == powered)
			return;

		// The two facing bits are kept and the flag becomes 4 or 0; flag 1 is passed here, not 3
		// as in the gate classes.
		world.func_72921_c(xCoord, yCoord, zCoord, (md & 3) + (powered ? 4 : 0), 1);

		// Only the off-to-on transition reaches the tile; turning off just clears the flag.
		if (powered) {
			TileEntity te = world.func_147438_o(xCoord, yCoord, zCoord);
			if (te != null && te instanceof TileR64FrameBuffer) {
				((TileR64FrameBuffer) te).redstoneSignal();
			}
		}

	}

	@Override
	public void recieveR64Value(World world, int x, int y, int z, long value, ForgeDirection dir, byte hop) {
		int md = world.func_72805_g(x, y, z) & 3;
		// Values arriving from any other direction are dropped silently.
		if (MCIAPI.DirToForgeDir(Direction.field_71578_g[md]) != dir && MCIAPI.DirToForgeDir(Direction.field_71577_f[md]) != dir)
			return;

		TileEntity te = world.func_147438_o(x, y, z);
		// The boolean tells the tile whether the value came through the field_71578_g connector or
		// the field_71577_f one.
		if (te != null && te instanceof TileR64FrameBuffer) {
			((TileR64FrameBuffer) te).sendValue(value, hop, MCIAPI.DirToForgeDir(Direction.field_71578_g[md]) == dir);
		}
	}

	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		// GUI 8 opens only when world.field_72995_K is false, but the click returns true either
		// way.
		if (!world.field_72995_K) {
			FMLNetworkHandler.openGui(player, MCICraft_Redstone.instance, 8, world, x, y, z);
		}
		return true;
	}

	@Override
	public void HandlePacket(EntityPlayer player, int x, int y, int z, long value, byte extra) {
		if (player == null || player.field_70170_p == null)
			return;

		TileEntity te = player.field_70170_p.func_147438_o(x, y, z);
		if (te != null && te instanceof TileR64FrameBuffer) {
			// extra selects a frame slot; anything outside 0-15 is rejected before the array is
			// touched.
			if (extra < 0 || extra > 15)
				return;
			// The slot is written and func_70296_d is called only when the value actually differs.
			if (((TileR64FrameBuffer) te).frame[extra] != value) {
				((TileR64FrameBuffer) te).frame[extra] = value;
				((TileR64FrameBuffer) te).func_70296_d();
			}
		}
	}

	@Override
	public void HandlePacket_XYZ(EntityPlayer player, int x, int y, int z, int tx, int ty, int tz, byte extra) {
		if (player == null || player.field_70170_p == null)
			return;

		TileEntity te = player.field_70170_p.func_147438_o(x, y, z);
		// The coordinates are copied as given, with no range or distance check.
		if (te != null && te instanceof TileR64FrameBuffer) {
			((TileR64FrameBuffer) te).TxCoord = tx;
			((TileR64FrameBuffer) te).TyCoord = ty;
			((TileR64FrameBuffer) te).TzCoord = tz;
			((TileR64FrameBuffer) te).func_70296_d();
		}
	}

}
