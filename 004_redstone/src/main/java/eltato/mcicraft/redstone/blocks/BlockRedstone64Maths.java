/*
 * Block for a 64-bit maths unit that takes values on two sides and hands them to
 * TileRedstone64Maths, flagged by the side they arrived on. The tile is configured through GUI id
 * 4 and short or long packets. Metadata bits 0-1 hold the facing, from which both input sides and
 * the redstone input side are derived. Bit 2 records the last seen redstone state, so checkPower
 * reacts only to changes. On a rising edge the tile calculates, provided its needsRedstone field
 * is 1.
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
import eltato.mcicraft.api.interfaces.IMCIRedstone64Out;
import eltato.mcicraft.api.v4.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler64;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone64;

public class BlockRedstone64Maths extends BlockBaseAdvRedstone implements
		IRenderInterface, IMCIRedstone64In, IMCIRedstone64Out,
		IMCIPacketHandler, IMCIPacketHandler64 {

	public BlockRedstone64Maths() {
		super(Material.field_151594_q);
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileRedstone64Maths();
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

	@Override
	public boolean doRender(RenderBase renderBase) {
		int md = renderBase.renderer.field_147845_a.func_72805_g(renderBase.x,
				renderBase.y, renderBase.z);
		int dir = md & 3;
		
		// The facing connector is drawn with the true flag, and the two input connectors without
		// it.
		BlockBaseRedstone64.renderR64Connector(renderBase, dir,true);
		BlockBaseRedstone64.renderR64Connector(renderBase,
				Direction.field_71578_g[dir]);
		BlockBaseRedstone64.renderR64Connector(renderBase,
				Direction.field_71577_f[dir]);
		return true;
	}

	@Override
	public void recieveR64Value(World world, int x, int y, int z, long value,
			ForgeDirection dir, byte hop) {
		int md = world.func_72805_g(x, y, z) & 3;
		// Only the sides reached through Direction.field_71578_g and field_71577_f from the facing
		// are inputs; a value from any other side is dropped.
		if (MCIAPI.DirToForgeDir(Direction.field_71578_g[md]) != dir
				&& MCIAPI.DirToForgeDir(Direction.field_71577_f[md]) != dir)
			return;
		TileEntity te = world.func_147438_o(x, y, z);
		// The third argument is true for a value from the field_71578_g side and false for one
		// from the field_71577_f side, so the tile can tell its two inputs apart.
		if (te != null && te instanceof TileRedstone64Maths) {
			((TileRedstone64Maths) te).sendValue(value, hop,
					MCIAPI.DirToForgeDir(Direction.field_71578_g[md]) == dir);
		}
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z,
			EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		// The GUI is opened only when field_72995_K is false, but the click returns true either
		// way.
		if (!world.field_72995_K) {
			FMLNetworkHandler.openGui(player, MCICraft_Redstone.instance, 4,
					world, x, y, z);
		}
		return true;
	}

	@Override
	public void HandlePacket(EntityPlayer player, int x, int y, int z,
			short Value, byte extra) {
		// The tile is looked up in the player's world at the packet's coordinates, and the packet
		// is ignored if that tile is not a TileRedstone64Maths.
		TileEntity te = player.field_70170_p.func_147438_o(x, y, z);
		if (te != null && te instanceof TileRedstone64Maths) {
			((TileRedstone64Maths) te).HandlePacket(Value);
		}
	}
	@Override
	public void checkPower(World world,int xCoord, int yCoord, int zCoord){
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		int side = getDirection(md);
		boolean powered = hasInput(world, xCoord, yCoord, zCoord,  Direction.field_71580_e[side]);
		// The new state is compared with bits 2-3, and the method returns if nothing changed, so a
		// steady signal triggers nothing.
		if (((md&0xC)>0)==powered) return;
		// The rewrite keeps the facing, sets bit 2 as the new state and clears bit 3; for example,
		// facing 1 becoming powered gives 1+4=5.
		world.func_72921_c(xCoord, yCoord, zCoord,(md&3)+(powered?4:0), 1);
		if (!powered) return;
		TileEntity te = world.func_147438_o(xCoord,yCoord,zCoord);
		if (te !=null && te instanceof TileRedstone64Maths){
			// A falling edge has already returned above, and even on a rising edge only tiles with
			// needsRedstone equal to 1 calculate.
			if (((TileRedstone64Maths)te).needsRedstone!=1) return;
			((TileRedstone64Maths)te).calcuate();
		}
	}

	@Override
	public void HandlePacket(EntityPlayer player, int x, int y, int z,
			long value, byte extra) {
		// Unlike the short overload, the long overload also forwards the extra byte to the tile.
		TileEntity te = player.field_70170_p.func_147438_o(x, y, z);
		if (te != null && te instanceof TileRedstone64Maths) {
			((TileRedstone64Maths) te).HandlePacket(value,extra);
		}
	}
}
