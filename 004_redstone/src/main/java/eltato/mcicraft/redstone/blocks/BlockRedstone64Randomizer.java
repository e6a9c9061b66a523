/*
 * Block for a 64-bit randomizer. On each rising edge of a redstone input it asks its
 * TileRedstone64Randomizer to send a value, passing the facing taken from metadata bits 0-1. Bit 2
 * records the last seen input state, so repeated checks with an unchanged signal do nothing.
 * Settings chosen in GUI id 7 arrive as short or long packets and go to the matching HandlePacket
 * overload of the tile.
 */
package eltato.mcicraft.redstone.blocks;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.api.interfaces.IMCIRedstone64Out;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler64;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone64;

public class BlockRedstone64Randomizer extends BlockBaseAdvRedstone implements IMCIRedstone64Out,IMCIPacketHandler64,IMCIPacketHandler{

	public BlockRedstone64Randomizer() {
		super(Material.field_151594_q);
	}
	
	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileRedstone64Randomizer();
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
	public boolean mci_shouldSideBeRendered(int side){
		return true;
	}
	
	
	@Override
	public boolean doRender(RenderBase renderBase) {
		int md = renderBase.renderer.field_147845_a.func_72805_g(renderBase.x, renderBase.y, renderBase.z);
		// Only the facing connector is drawn, with the true flag.
		BlockBaseRedstone64.renderR64Connector(renderBase, md&3,true);
		return true;
	}
	
	@Override
	public void checkPower(World world,int xCoord, int yCoord, int zCoord){
		int md = world.func_72805_g(xCoord, yCoord, zCoord);
		int side = getDirection(md);
		boolean powered = hasInput(world, xCoord, yCoord, zCoord,  Direction.field_71580_e[side]);
		// Unchanged input, compared against bits 2-3, returns at once. A change rewrites the
		// metadata with bit 2 as the new state and bit 3 cleared; for example, facing 3 becoming
		// powered gives 7.
		if (((md&0xC)>0)==powered) return;
		world.func_72921_c(xCoord, yCoord, zCoord,(md&3)+(powered?4:0), 1);
		if (!powered) return;
		TileEntity te = world.func_147438_o(xCoord,yCoord,zCoord);
		// The tile is given the raw facing md&3, not a ForgeDirection, and nothing is sent on a
		// falling edge.
		if (te == null || !(te instanceof TileRedstone64Randomizer)) return;
		((TileRedstone64Randomizer)te).sendValue(md&3);
	}
	
	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z,
			int side) {
		int md = world.func_72805_g(x, y, z);
		// Redstone connects on just one side, derived from the facing through
		// Direction.field_71580_e and getDirection, and side -1 never connects.
		return side!=-1 && side==getDirection(Direction.field_71580_e[md&3]);
	}
	
	@Override
	public void HandlePacket(EntityPlayer player, int x, int y, int z,
			long value, byte extra) {
		// Each HandlePacket overload looks up the tile in the player's world and ignores packets
		// aimed at any other tile type.
		TileEntity te = player.field_70170_p.func_147438_o(x, y, z);
		if (te != null && te instanceof TileRedstone64Randomizer) {
			((TileRedstone64Randomizer) te).HandlePacket(value);
		}
		
	}
	@Override
	public boolean func_149727_a(World world, int x, int y, int z,
			EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		// The GUI is opened only when field_72995_K is false, while the click still returns true.
		if (!world.field_72995_K) {
			FMLNetworkHandler.openGui(player, MCICraft_Redstone.instance, 7,
					world, x, y, z);
		}
		return true;
	}
	@Override
	public void HandlePacket(EntityPlayer player, int x, int y, int z,
			short Value, byte extra) {
		TileEntity te = player.field_70170_p.func_147438_o(x, y, z);
		if (te != null && te instanceof TileRedstone64Randomizer) {
			((TileRedstone64Randomizer) te).HandlePacket(Value);
		}
	}
	
	
}
