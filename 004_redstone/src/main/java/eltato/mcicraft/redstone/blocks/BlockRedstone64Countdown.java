/*
 * Countdown block driven by two redstone inputs that feed a TileRedstone64Countdown tile.
 * checkPower copies the run input into the tile's powered and the reset input into reset, acting
 * only when a level changes. Bit 4 of md drives the redstone output. On reset the restored time is
 * also sent out as a 64-bit value. The GUI with id 0 sends short and long packets straight to the
 * tile.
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
import eltato.mcicraft.api.v4.MCIAPI;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler64;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone64;

public class BlockRedstone64Countdown extends BlockBaseAdvRedstone implements IRenderInterface, IMCIRedstone64Out, IMCIPacketHandler,
	IMCIPacketHandler64 {

	public BlockRedstone64Countdown() {
		super(Material.field_151594_q);
	}
	
	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileRedstone64Countdown();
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
	public int getPower(IBlockAccess blockAccess, int xCoord, int yCoord, int zCoord, int side) {
		int md = blockAccess.func_72805_g(xCoord, yCoord, zCoord);
		// The output exists only on the side field_71577_f gives for getDirection(md), at a level
		// from bit 4; other sides get 0.
		return side == Direction.field_71577_f[getDirection(md)] ? BoolToPower((md & 4) > 0) : 0;
	}

	@Override
	public void checkPower(World world, int xCoord, int yCoord, int zCoord) {
		
		TileEntity te = world.func_147438_o(xCoord, yCoord, zCoord);
		if (te != null && te instanceof TileRedstone64Countdown) {
            int md = world.func_72805_g(xCoord, yCoord, zCoord);
            int side = getDirection(md);
            boolean powered = BlockBaseRedstone.hasInput(world, xCoord, yCoord, zCoord, Direction.field_71580_e[side]);
            // A change of the run input, either way, clears lastTime and calls func_70296_d. An
            // unchanged level leaves the tile alone.
            if (powered != ((TileRedstone64Countdown)te).powered) {
                ((TileRedstone64Countdown)te).powered = powered;
                ((TileRedstone64Countdown)te).lastTime = 0;
                ((TileRedstone64Countdown)te).func_70296_d();
            }
            
            // The reset input is read from the side field_71578_g gives, which is separate from
            // the run input above.
            powered = BlockBaseRedstone.hasInput(world, xCoord, yCoord, zCoord, Direction.field_71578_g[side]);
            // The reset acts on both rising and falling edges. seconds returns to startSeconds,
            // lastSeconds becomes -1 and lastTime becomes 0.
            if (powered != ((TileRedstone64Countdown)te).reset) {
                ((TileRedstone64Countdown)te).reset = powered;
                ((TileRedstone64Countdown)te).seconds = ((TileRedstone64Countdown)te).startSeconds;
                ((TileRedstone64Countdown)te).lastSeconds = -1;
                ((TileRedstone64Countdown)te).lastTime = 0;
                // Writing md & 3 keeps only the facing, so bit 4, and with it getPower's output,
                // drops to 0 on reset.
                world.func_72921_c(xCoord, yCoord, zCoord, md & 3, 3);
                // The restored seconds, passed through myRound with 20, go out on the side
                // Direction.field_71580_e maps md & 3 to.
                MCIAPI.sendR64toBlock(world,te,MCIAPI.DirToForgeDir(Direction.field_71580_e[md & 3]), TileRedstone64Countdown.myRound(((TileRedstone64Countdown)te).seconds, 20));
                ((TileRedstone64Countdown)te).func_70296_d();
            }
		}
	}
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
		if(!world.field_72995_K)
       		FMLNetworkHandler.openGui(player, MCICraft_Redstone.instance, 0, world, x, y, z);
		return true;
	}

	@Override
	public void HandlePacket(EntityPlayer player, int x, int y, int z,
			short Value, byte extra) {
		TileEntity te = player.field_70170_p.func_147438_o(x, y, z);
		if (te != null && te instanceof TileRedstone64Countdown) {
			((TileRedstone64Countdown)te).HandlePacket(Value);
		}
		
	}

	@Override
	public boolean doRender(RenderBase renderBase) {
		int md = renderBase.renderer.field_147845_a.func_72805_g(renderBase.x, renderBase.y, renderBase.z);
		// Only one connector is drawn, on the facing side md & 3.
		BlockBaseRedstone64.renderR64Connector(renderBase, md & 3, true);
		return true;
	}

	@Override
	public void HandlePacket(EntityPlayer player, int x, int y, int z, long value, byte extra) {
		TileEntity te = player.field_70170_p.func_147438_o(x, y, z);
		// A long packet goes to the tile's long overload of HandlePacket, and the short one above
		// goes to its short overload.
		if (te != null && te instanceof TileRedstone64Countdown)
			((TileRedstone64Countdown)te).HandlePacket(value);
	}
}
