/*
 * Block for a 64-bit junction whose metadata keeps a facing in bits 0-1 and a mode bit in bit 2.
 * With the mode clear, only values from the facing side are accepted. With it set, every other
 * side is accepted instead. Accepted values go to the TileRedstone64Junction to be relayed on. The
 * renderer marks the facing wire according to the mode. A plain right-click toggles the mode, and
 * a hammer rotates the facing.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.api.interfaces.IMCIRedstone64In;
import eltato.mcicraft.api.interfaces.IMCIRedstone64Out;
import eltato.mcicraft.api.interfaces.v3.IMCIHammer;
import eltato.mcicraft.api.interfaces.v3.IMCIOnHammerUse;
import eltato.mcicraft.api.v4.MCIAPI;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone64;

public class BlockRedstone64Junction extends BlockBaseRedstone64 implements IRenderInterface,IMCIRedstone64In, IMCIRedstone64Out,IMCIOnHammerUse{
	
	public BlockRedstone64Junction() {
		super(Material.field_151594_q);
		// Thin slab bounds spanning the full width but only 0.25 to 0.45 in height.
		func_149676_a(0,0.25f,0,1,0.45f,1);
	}
	
	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileRedstone64Junction();
	}
	
	@Override
	public boolean doRender(RenderBase renderBase) {
		int md =  renderBase.renderer.field_147845_a.func_72805_g(renderBase.x, renderBase.y,renderBase.z);
		int dir = md & 3;
		// After masking, md keeps only bits 2-3, so md!=0 means the mode is set; the facing wire
		// and the other three get opposite flags.
		md &=0xC;
		BlockBaseRedstone64.renderR64ConnectorWire(renderBase, dir,md!=0);
		BlockBaseRedstone64.renderR64ConnectorWire(renderBase, Direction.field_71580_e[dir],md==0);
		BlockBaseRedstone64.renderR64ConnectorWire(renderBase, Direction.field_71578_g[dir],md==0);
		BlockBaseRedstone64.renderR64ConnectorWire(renderBase, Direction.field_71577_f[dir],md==0);
		renderBase.renderer.func_147782_a(0.25, 0.25, 0.25, 0.75, 0.45f, 0.75);
		// The raised centre box, 0.25 to 0.75 across, is drawn with Blocks.field_150348_b's
		// texture.
		renderBase.renderBlock(renderBase.x, renderBase.y, renderBase.z, Blocks.field_150348_b, 0, false);
		
	    renderBase.renderer.func_147775_a(renderBase.block);
		
		return false;
	}
	
	@Override
	public void recieveR64Value(World world, int x, int y, int z, long value,ForgeDirection dir,byte hop) {
		int md = world.func_72805_g(x, y, z);
		// Example: md=6 is facing 2 with the mode set, so a value arriving from DirToForgeDir(2)
		// is dropped and one from any other side is relayed.
		if ((md & 0xC)!=0){
			if (MCIAPI.DirToForgeDir(md&3)==dir) return;
		} else
		if (MCIAPI.DirToForgeDir(md&3)!=dir) return;
		TileEntity te = world.func_147438_o(x, y, z);
		if (te !=null && te instanceof TileRedstone64Junction){
			((TileRedstone64Junction)te).sendValue(value, hop);
		}
	}
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z,
			EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		ItemStack stack = player!=null?player.func_71045_bC():null;
		// Holding wire, a junction or a hammer returns false without changing the mode.
		if (MCICraft_Redstone.isR64WireorJunction(stack)){
			return false;
		}
		if (stack !=null)
		if (stack.func_77973_b() instanceof IMCIHammer) {
			return false;
		}
		
		int md = world.func_72805_g(x, y, z);
		
		// Flips bit 2, keeps the facing and discards bit 3. For md=1: (0+1)&1=1, shifted to 4, so
		// nmd=5. For md=5: (1+1)&1=0, so nmd=1.
		int nmd =(md&3)+(((((md&0xC)>>2)+1)&1)<<2);
		if (nmd!=md){
			world.func_72921_c(x, y, z,nmd, 3);
		}
		return true;
	}

	@Override
	public boolean OnHammerUse(ItemStack stack, EntityPlayer player,
			World world, int x, int y, int z, int side, float hitX,
			float hitY, float hitZ) {
		int md = world.func_72805_g(x, y, z);
		// Advances the facing by one, with &3 wrapping 3 back to 0, and keeps bits 2-3; md=7
		// becomes 4.
		int mdt = ((md&3)+1)&3;
		world.func_72921_c(x, y, z,mdt+(md&0xC), 3);
		return !world.field_72995_K;
	}
}
