/*
 * Block that links a 64-bit bus to a TileR64Music tile and plays note sounds. Bus values from its
 * two connector sides, and short, long and coordinate packets, are all passed to the tile. A
 * rising edge on the redstone input calls the tile's activate. The low two bits of md give the
 * facing. Bit 4 keeps the last input level and bit 8 is what getPower emits. func_149696_a plays a
 * note after Forge listeners may cancel or change it.
 */
package eltato.mcicraft.redstone.blocks;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.event.world.NoteBlockEvent;

import eltato.mcicraft.api.interfaces.IMCIRedstone64In;
import eltato.mcicraft.api.interfaces.v3.INoMCILocation;
import eltato.mcicraft.api.v4.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler64;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler_XYZ;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone64;

public class BlockR64Music extends BlockBaseAdvRedstone implements
		IRenderInterface, IMCIRedstone64In, IMCIPacketHandler,
		IMCIPacketHandler64, IMCIPacketHandler_XYZ, INoMCILocation {

	public BlockR64Music() {
		super(Material.field_151594_q);
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileR64Music();
	}

	@Override
	public int subRenderID() {
		return 1;
	}

	@Override
	public int func_149645_b() {
		return MCICraft.IDModelRedstone;
	}

	@Override
	public boolean mci_shouldSideBeRendered(int side) {
		return true;
	}

	/**
	 * Draws connectors on the facing and on the side Direction.field_71580_e maps it to, the two
	 * sides recieveR64Value accepts. It then draws a small centred box, 0.375 to 0.625 across and
	 * 0.125 to 0.375 high, with the texture of Blocks.field_150323_B.
	 */
	@Override
	public boolean doRender(RenderBase renderBase) {
		int md = renderBase.renderer.field_147845_a.func_72805_g(renderBase.x,
				renderBase.y, renderBase.z);
		int dir = md & 3;
		BlockBaseRedstone64.renderR64Connector(renderBase, dir);
		BlockBaseRedstone64.renderR64Connector(renderBase, Direction.field_71580_e[dir]);
		renderBase.renderer.func_147782_a(0.375D, 0.125D, 0.375D, 0.625D, 0.375D, 0.625D);
		renderBase.renderBlock(renderBase.x, renderBase.y, renderBase.z, Blocks.field_150323_B, 0, false);
		return true;
	}

	@Override
	public void recieveR64Value(World world, int x, int y, int z, long value,
			ForgeDirection dir, byte hop) {
		int md = world.func_72805_g(x, y, z) & 3;
		// Values from any other side are dropped. The last argument tells the tile whether the
		// value came from the mapped side rather than from the facing side.
		if (MCIAPI.DirToForgeDir(Direction.field_71580_e[md]) != dir && MCIAPI.DirToForgeDir(md) != dir)
			return;
		TileEntity te = world.func_147438_o(x, y, z);
		if (te != null && te instanceof TileR64Music) {
			((TileR64Music) te).sendValue(value, hop, MCIAPI.DirToForgeDir(Direction.field_71580_e[md]) == dir);
		}
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z,
			EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		// The GUI with id 6 opens only while field_72995_K is false, but true is returned either
		// way.
		if (!world.field_72995_K) {
			FMLNetworkHandler.openGui(player, MCICraft_Redstone.instance, 6,
					world, x, y, z);
		}
		return true;
	}

	@Override
	public void HandlePacket(EntityPlayer player, int x, int y, int z,
			short Value, byte extra) {
		// Each packet handler here looks up the tile at the packet's coordinates in the player's
		// world and ignores the packet if no TileR64Music is there.
		TileEntity te = player.field_70170_p.func_147438_o(x, y, z);
		if (te != null && te instanceof TileR64Music) {
			((TileR64Music)te).HandlePacket(Value);
		}
	}

	@Override
	public void HandlePacket_XYZ(EntityPlayer player, int x, int y, int z,
			int tx, int ty, int tz, byte extra) {
		TileEntity te = player.field_70170_p.func_147438_o(x, y, z);
		if (te != null && te instanceof TileR64Music) {
			((TileR64Music)te).HandlePacket(tx, ty, tz);
		}
	}

	@Override
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord,
			int zCoord, int side) {
		int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
		// Emits only on the one side chosen from getDirection(md), at a level taken from bit 8;
		// every other side gets 0.
		return side == Direction.field_71577_f[getDirection(md)] ? BoolToPower((md & 8) > 0) : 0;
	}

	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord) {

		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		int side = getDirection(md);
		boolean powered = BlockBaseRedstone.hasInput(world, xCoord, yCoord, zCoord, Direction.field_71578_g[side]);
		// Bit 4 holds the input level seen last time, so repeated updates at the same level do
		// nothing. For example, md 6 with powered false writes (6 & 0xB) + 0 = 2, clearing only
		// bit 4.
		if (((md & 4) > 0) == powered)
			return;
		world.func_72921_c(xCoord, yCoord, zCoord, (md & 0xB) + (powered ? 4 : 0), 1);
		// Only the off-to-on edge reaches activate; turning off just records the new level.
		if (!powered)
			return;

		TileEntity te = world.func_147438_o(xCoord, yCoord, zCoord);
		if (te != null && te instanceof TileR64Music) {
			if (world.field_72995_K) MCICraft.Print("checkPower's world is client");
			((TileR64Music)te).activate();
		}
	}

	@Override
	public void HandlePacket(EntityPlayer player, int x, int y, int z,
			long value, byte extra) {
		TileEntity te = player.field_70170_p.func_147438_o(x, y, z);
		if (te != null && te instanceof TileR64Music) {
			((TileR64Music)te).HandlePacket(Long.valueOf(value), extra);
		}
	}

	@Override
	public boolean func_149696_a(World worldObj,
			int x, int y, int z, int instrument, int note) {
		int meta = worldObj.func_72805_g(x, y, z);
		NoteBlockEvent.Play e = new NoteBlockEvent.Play(worldObj, x, y, z,
				meta, note, instrument);
		// A true result from post means a listener cancelled the event, so nothing plays and false
		// is returned. Otherwise the listener's instrument and note replace the given ones.
		if (MinecraftForge.EVENT_BUS.post(e)) {
			return false;
		} else {
			instrument = e.instrument.ordinal();
			note = e.getVanillaNoteId();
		}
		// Each step is a semitone around note 12: note 12 gives pitch 1.0, note 0 gives 0.5 and
		// note 24 gives 2.0.
		float pitch = (float) Math.pow(2.0D, (note - 12) / 12.0D);
		// Instruments 1 to 4 each pick their own sound; 0 or any other value keeps harp.
		String sound = "harp";
		if (instrument == 1)
			sound = "bd";
		if (instrument == 2)
			sound = "snare";
		if (instrument == 3)
			sound = "hat";
		if (instrument == 4)
			sound = "bassattack";
		worldObj.func_72908_a(x + 0.5D, y + 0.45D, z + 0.5D, "note." + sound, 3.0F,
				pitch);
		worldObj.func_72869_a("note", x + 0.5D, y + 0.65D, z + 0.5D,
				note / 24.0D, 0.0D, 0.0D);
		return true;
	}

	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z,
			int side) {
		int md = world.func_72805_g(x, y, z);
		// Side -1 is refused. Redstone links only on the side checkPower reads and the side
		// getPower drives.
		return side != -1 && (side == net.minecraft.util.Direction.field_71578_g[getDirection(md)] || side == net.minecraft.util.Direction.field_71577_f[getDirection(md)]);
	}
}
