/*
 * Wireless redstone endpoint block that links to a target through its TileRedstoneWireless and
 * works either as an input or as an output. As an input it turns plain redstone on its facing side
 * into a 64-bit value of 15 or 0, sent with hop count 1; as an output it gives redstone power from
 * a stored powered bit. The low two metadata bits hold the facing, the 4 bit is the powered state,
 * and the 8 bit selects the top icon and which connector check is used when rendering. Values from
 * neighbours enter through recieveR64Value and are passed to the tile's sendValue. GUI packets
 * change the link target, the input/output mode or the lock, and each is applied only after the
 * tile's lock accepts the player.
 */
package eltato.mcicraft.redstone.blocks;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.api.interfaces.IMCIRedstone64In;
import eltato.mcicraft.api.interfaces.IMCIRedstone64Out;
import eltato.mcicraft.api.interfaces.v3.INoMCILocation;
import eltato.mcicraft.api.v4.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler_XYZ;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone64;

public class BlockRedstoneWireless extends BlockBaseAdvRedstone implements
		IMCIRedstone64In, IMCIRedstone64Out, IMCIPacketHandler,
		IMCIPacketHandler_XYZ, INoMCILocation {

	/**
	 * Top-face icon used while the 8 bit is set, registered in func_149651_a under the base
	 * texture name plus "_out".
	 */
	protected IIcon outIcon;

	public BlockRedstoneWireless() {
		super(Material.field_151594_q);
		subRenderID = -1;
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileRedstoneWireless();
	}

	/**
	 * Accepts a value only from the facing given by the low two metadata bits, or from any side
	 * when dir is UNKNOWN. Without a TileRedstoneWireless at the position, the value is dropped.
	 */
	public void recieveR64Value(World world, int x, int y, int z, long value,
			ForgeDirection dir, byte hop) {
		if (MCIAPI.DirToForgeDir(world.func_72805_g(x, y, z) & 3) != dir
				&& dir != ForgeDirection.UNKNOWN) {
			return;
		}

		TileEntity te = world.func_147438_o(x, y, z);

		if ((te != null) && (te instanceof TileRedstoneWireless)) {
			((TileRedstoneWireless) te).sendValue(value, hop);
		}

	}

	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord,
			int zCoord, int side) {
		TileEntity te = blockAccess.func_147438_o(xCoord, yCoord, zCoord);
		// An endpoint in input mode never gives power.
		if ((te != null) && (te instanceof TileRedstoneWireless)
				&& ((TileRedstoneWireless) te).isInput)
			return 0;
		int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
		// Power leaves only through the side getDirection returns, at the level BoolToPower gives
		// for the 4 bit.
		return (side == getDirection(md)) ? BoolToPower((md & 4) > 0) : 0;
	}

	@Override
	public void func_149695_a(World world, int x, int y, int z,
			Block block) {
		super.func_149695_a(world, x, y, z, block);
		int md = world.func_72805_g(x, y, z);
		if ((md & 4) == 0)
			return;
		int dir = Direction.field_71580_e[md & 3];
		// When a 64-bit output now faces the block, the powered bit is cleared while the facing
		// and 8 bits are kept, for example md 13 becomes 9. This matches checkPower, which ignores
		// plain redstone while such an output is present.
		if (MCIAPI.isR64Out(world, x, y, z, dir)) {
			world.func_72921_c(x, y, z, md & 11, 1);
		}
	}

	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		int side = getDirection(md);
		if (MCIAPI.isR64Out(world, xCoord, yCoord, zCoord,
				Direction.field_71580_e[side]))
			return;
		TileEntity te = world.func_147438_o(xCoord, yCoord, zCoord);
		if ((te != null) && (te instanceof TileRedstoneWireless)
				&& (!((TileRedstoneWireless) te).isInput))
			return;

		boolean powered = BlockBaseRedstone.hasInput(world, xCoord, yCoord, zCoord, side);
		if (((md & 4) > 0) == powered)
			return;

		// Example: md 1 with power arriving becomes md 5 and sends 15, and md 5 losing power goes
		// back to 1 and sends 0.
		if (powered) {
			world.func_72921_c(xCoord, yCoord, zCoord,
					(md & 11) + 4, 0);
			recieveR64Value(world, xCoord, yCoord, zCoord, 15,
					MCIAPI.DirToForgeDir(side), (byte) 1);
		} else {
			world.func_72921_c(xCoord, yCoord, zCoord, md & 11, 0);
			recieveR64Value(world, xCoord, yCoord, zCoord, 0,
					MCIAPI.DirToForgeDir(side), (byte) 1);
		}

	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z,
			EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		// Opens GUI 1 on the server only. True is returned on both sides, so the click counts as
		// handled.
		if (!world.field_72995_K)
			FMLNetworkHandler.openGui(player, MCICraft_Redstone.instance, 1,
					world, x, y, z);
		return true;
	}

	@Override
	public int func_149645_b() {
		return MCICraft.IDModelRedstone;
	}

	@Override
	public int subRenderID() {
		return 1;
	}

	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z,
			int side) {
		int md = world.func_72805_g(x, y, z);
		// Redstone connects only on the facing side, and side -1 never connects.
		return !(side == -1) && (side == getDirection(md));
	}

	// IMCIPacketHandler_XYZ
	@Override
	public void HandlePacket_XYZ(EntityPlayer player, int x, int y, int z,
			int tx, int ty, int tz, byte extra) {
		// Links the tile to tx, ty, tz, but only for a player the tile's lock accepts.
		TileEntity te = player.field_70170_p.func_147438_o(x, y, z);
		if ((te != null) && (te instanceof TileRedstoneWireless)) {
			if (!((TileRedstoneWireless) te).lock.usable(player))
				return;
			((TileRedstoneWireless) te).link(tx, ty, tz);
		}
	}

	// IMCIPacketHandler
	@Override
	public void HandlePacket(EntityPlayer player, int x, int y, int z,
			short Value, byte extra) {
		TileEntity te = player.field_70170_p.func_147438_o(x, y, z);
		if ((te != null) && (te instanceof TileRedstoneWireless)) {
			if (!((TileRedstoneWireless) te).lock.usable(player))
				return;
			// An extra of 0 sets input or output mode from Value through IntToBool, and an extra
			// of 1 sets the lock for this player to Value. Any other extra is ignored.
			if (extra == 0)
				((TileRedstoneWireless) te).setIO(MCICraft.IntToBool(Value));
			else if (extra == 1)
				((TileRedstoneWireless) te).lock.set(player, Value);
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister register) {
		super.func_149651_a(register);
		outIcon = register.func_94245_a(func_149641_N() + "_out");
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {
		// Only the top face changes with the 8 bit; every other face uses the parent's icon.
		if ((side == 1) && ((meta & 8) != 0))
			return outIcon;
		return super.func_149691_a(side, meta);
	}

	@Override
	public boolean doRender(RenderBase renderBase) {
		int md = renderBase.renderer.field_147845_a.func_72805_g(renderBase.x,
				renderBase.y, renderBase.z);
		boolean isR64 = false;
		// With the 8 bit set, the connector is drawn when a 64-bit input faces the block;
		// otherwise it is drawn when a 64-bit output does. The facing comes from the low two bits
		// through Direction's table.
		if ((md & 8) > 0) {
			isR64 = MCIAPI.isR64In(renderBase.renderer.field_147845_a,
					renderBase.x, renderBase.y, renderBase.z,
					Direction.field_71580_e[md & 3]);
		} else {
			isR64 = MCIAPI.isR64Out(renderBase.renderer.field_147845_a,
					renderBase.x, renderBase.y, renderBase.z,
					Direction.field_71580_e[md & 3]);
		}

		if (isR64) {
			BlockBaseRedstone64.renderR64Connector(renderBase, md, (md & 8) != 0);
		}
		return true;
	}

}
