/*
 * Base for thin redstone blocks drawn through RenderBase, plus static helpers that draw connector
 * stubs and end bands toward one side of the block. Each helper first sets a box on
 * renderer.renderer with func_147782_a, then draws that box's faces with the given icons. Each
 * draws five faces and leaves out the one facing back toward the block. The static contOverride
 * moves the inner end of horizontal stubs. renderR64Connector sets it to 0.05 for its own drawing
 * and sets it back to 0 at the end; renderR64ConnectorWire leaves it unchanged. Both entry points
 * take the side from the low two bits of the metadata.
 */
package eltato.mcicraft.redstone.base.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.BlockContainerBaseDirection;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.MCICraft_Redstone;

public class BlockBaseRedstone64 extends BlockContainerBaseDirection implements IRenderInterface {

	public BlockBaseRedstone64(Material mat) {
		super(mat);
		// Same slab shape as BlockBaseAdvRedstone: full width and depth, 0 to 0.125 high.
		func_149676_a(0f, 0f, 0f, 1f, 0.125f, 1f);		
	}

	public boolean doRender(RenderBase renderer) {
		return true;
	}

	@Override
	public int subRenderID() {
		// Reports 1, as BlockBaseRedstoneGate does, while BlockBaseAdvRedstone reports 0.
		return 1;
	}

	@Override
	public int func_149645_b()
	{
		return MCICraft.IDModelRedstone;
	}

	public boolean mci_shouldSideBeRendered(int side)
	{
		return true;
	}

	@Override
    public boolean func_149686_d()
    {
		return false;
    }	
	
	@Override
    public boolean func_149662_c()
    {
		return false;
    }
	
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {
		// Side 0 picks between two vanilla block icons by meta being exactly 1; side 1 uses the
		// block's own field_149761_L; the rest use field_150334_T's side-1 icon.
		if (side==0) {
			if (meta==1) return Blocks.field_150429_aA.func_149733_h(side);
			return Blocks.field_150437_az.func_149733_h(side);
		}
        if (side==1) return field_149761_L;
        return Blocks.field_150334_T.func_149733_h(1);
	}
	
	public boolean func_149646_a(IBlockAccess blockAccess, int x, int y, int z, int side)
    {
		// False for sides 0 and 1, true for the four horizontal sides.
		return !(side==0 || side==1);
	}
	
	// Offset applied to the inner end of side connectors while a connector is being rendered
	public static double contOverride = 0;
	
	public static void renderConnectorUP(RenderBase renderer,IIcon col,IIcon col_end,IIcon stone)
	{
		// The stub is 0.5 wide (0.25 to 0.75) in x and z and runs from y 0.45 up to 1.0. The
		// bottom face is not drawn, the top gets col_end, north and south get stone, and east and
		// west get col.
		renderer.renderer.func_147782_a(0.25D, 0.45F, 0.25D, 0.75D, 1.0D, 0.75D);
		
		renderer.renderUP(renderer.x,renderer.y,renderer.z,col_end);
		renderer.renderNORTH(renderer.x,renderer.y,renderer.z,stone);
		renderer.renderSOUTH(renderer.x,renderer.y,renderer.z,stone);
		
		renderer.renderEAST(renderer.x,renderer.y,renderer.z,col);
		renderer.renderWEST(renderer.x,renderer.y,renderer.z,col);		
	}
	
	public static void renderConnectorDOWN(RenderBase renderer,IIcon col,IIcon col_end,IIcon stone)
	{
		// Mirror of the upward stub, from y 0 to 0.25: the top face is not drawn and the bottom
		// gets col_end.
		renderer.renderer.func_147782_a(0.25D, 0.0D, 0.25D, 0.75D, 0.25D, 0.75D);
		
		renderer.renderDOWN(renderer.x,renderer.y,renderer.z,col_end);
		renderer.renderNORTH(renderer.x,renderer.y,renderer.z,stone);
		renderer.renderSOUTH(renderer.x,renderer.y,renderer.z,stone);
		
		renderer.renderEAST(renderer.x,renderer.y,renderer.z,col);
		renderer.renderWEST(renderer.x,renderer.y,renderer.z,col);		
	}
	
	public static void renderConnectorSOUTH(RenderBase renderer,IIcon col,IIcon col_end,IIcon stone)
	{
		// Runs from z 0.75 + contOverride to the edge at 1.0, and from y 0.25 to 0.45. With
		// contOverride at 0.05 the stub starts at z 0.80. The north face is not drawn.
		renderer.renderer.func_147782_a(0.25D, 0.25D, 0.75D+contOverride, 0.75D, 0.45F, 1.0D);
		
		renderer.renderUP(renderer.x,renderer.y,renderer.z,stone);
		renderer.renderDOWN(renderer.x,renderer.y,renderer.z,stone);
		renderer.renderSOUTH(renderer.x,renderer.y,renderer.z,col_end);

		renderer.renderEAST(renderer.x,renderer.y,renderer.z,col);
		renderer.renderWEST(renderer.x,renderer.y,renderer.z,col);		
	}
	public static void renderConnectorNORTH(RenderBase renderer,IIcon col,IIcon col_end,IIcon stone)
	{
		// The inner end is 0.25 - contOverride: 0.20 during renderR64Connector and 0.25 otherwise.
		// Only the south face is left out.
		renderer.renderer.func_147782_a(0.25D, 0.25D, 0.0D, 0.75D, 0.45F, 0.25D-contOverride);
		
		renderer.renderUP(renderer.x,renderer.y,renderer.z,stone);
		renderer.renderDOWN(renderer.x,renderer.y,renderer.z,stone);
		renderer.renderNORTH(renderer.x,renderer.y,renderer.z,col_end);

		renderer.renderEAST(renderer.x,renderer.y,renderer.z,col);
		renderer.renderWEST(renderer.x,renderer.y,renderer.z,col);		
	}
	
	public static void renderConnectorEAST(RenderBase renderer,IIcon col,IIcon col_end,IIcon stone)
	{
		// Spans x 0.75 + contOverride to 1.0. col_end goes on the east face, col on north and
		// south, stone on top and bottom; the west face is not drawn.
		renderer.renderer.func_147782_a(0.75D+contOverride, 0.25D, 0.25D, 1.0D, 0.45F, 0.75D);
		
		renderer.renderUP(renderer.x,renderer.y,renderer.z,stone);
		renderer.renderDOWN(renderer.x,renderer.y,renderer.z,stone);
		renderer.renderSOUTH(renderer.x,renderer.y,renderer.z,col);

		renderer.renderEAST(renderer.x,renderer.y,renderer.z,col_end);		
		renderer.renderNORTH(renderer.x,renderer.y,renderer.z,col);		
	}
	public static void renderConnectorWEST(RenderBase renderer,IIcon col,IIcon col_end,IIcon stone)
	{
		// Spans x 0 to 0.25 - contOverride. col_end goes on the west face; the east face is not
		// drawn.
		renderer.renderer.func_147782_a(0.0D, 0.25D, 0.25D, 0.25D-contOverride, 0.45F, 0.75D);
		
		renderer.renderUP(renderer.x,renderer.y,renderer.z,stone);
		renderer.renderDOWN(renderer.x,renderer.y,renderer.z,stone);
		renderer.renderNORTH(renderer.x,renderer.y,renderer.z,col);
		renderer.renderSOUTH(renderer.x,renderer.y,renderer.z,col);
		renderer.renderWEST(renderer.x,renderer.y,renderer.z,col_end);
	}
	
	public static void renderConnectorBandUP(RenderBase renderer,IIcon col)
	{
		// Bands are thin collars a little wider than the stubs (0.24 to 0.76 against 0.25 to
		// 0.75), so they wrap the stub's outer end in one icon. This one spans y 0.89 to 0.99 and
		// leaves out the bottom face.
		renderer.renderer.func_147782_a(0.24F, 0.89F, 0.24F, 0.76F, 0.99F, 0.76F);
		renderer.renderUP(renderer.x,renderer.y,renderer.z,col);
		renderer.renderNORTH(renderer.x,renderer.y,renderer.z,col);
		renderer.renderSOUTH(renderer.x,renderer.y,renderer.z,col);
		
		renderer.renderEAST(renderer.x,renderer.y,renderer.z,col);
		renderer.renderWEST(renderer.x,renderer.y,renderer.z,col);		
	}
	
	public static void renderConnectorBandDOWN(RenderBase renderer,IIcon col)
	{
		// Spans y 0.01 to 0.11 near the floor and leaves out the top face.
		renderer.renderer.func_147782_a(0.24F, 0.01F, 0.24F, 0.76F, 0.11F, 0.76F);
		renderer.renderDOWN(renderer.x,renderer.y,renderer.z,col);
		renderer.renderNORTH(renderer.x,renderer.y,renderer.z,col);
		renderer.renderSOUTH(renderer.x,renderer.y,renderer.z,col);
		
		renderer.renderEAST(renderer.x,renderer.y,renderer.z,col);
		renderer.renderWEST(renderer.x,renderer.y,renderer.z,col);			
		
	}
	
	protected static void renderConnectorBandSOUTH(RenderBase renderer,IIcon col)
	{
		// Spans z 0.94 to 0.99 and y 0.24 to 0.46, just outside the south stub's 0.25 to 0.45
		// height. The north face is left out.
		renderer.renderer.func_147782_a(0.24F,0.24F,0.94F,0.76F,0.46F,0.99F);
		renderer.renderUP(renderer.x,renderer.y,renderer.z,col);
		renderer.renderDOWN(renderer.x,renderer.y,renderer.z,col);
		renderer.renderSOUTH(renderer.x,renderer.y,renderer.z,col);
		renderer.renderEAST(renderer.x,renderer.y,renderer.z,col);		
		renderer.renderWEST(renderer.x,renderer.y,renderer.z,col);			
		
	}
	
	protected static void renderConnectorBandNORTH(RenderBase renderer,IIcon col)
	{
		// Spans z 0.01 to 0.06 and leaves out the south face.
		renderer.renderer.func_147782_a(0.24F,0.24F,0.01F,0.76F,0.46F,0.06F);
		renderer.renderUP(renderer.x,renderer.y,renderer.z,col);
		renderer.renderDOWN(renderer.x,renderer.y,renderer.z,col);
		renderer.renderNORTH(renderer.x,renderer.y,renderer.z,col);
		renderer.renderEAST(renderer.x,renderer.y,renderer.z,col);		
		renderer.renderWEST(renderer.x,renderer.y,renderer.z,col);			
		
	}
	
	protected static void renderConnectorBandEAST(RenderBase renderer,IIcon col)
	{
		// Spans x 0.94 to 0.99 and leaves out the west face.
		renderer.renderer.func_147782_a(0.94F,0.24F,0.24F,0.99F,0.46F,0.76F);
		
		renderer.renderUP(renderer.x,renderer.y,renderer.z,col);
		renderer.renderDOWN(renderer.x,renderer.y,renderer.z,col);
		renderer.renderSOUTH(renderer.x,renderer.y,renderer.z,col);
		renderer.renderEAST(renderer.x,renderer.y,renderer.z,col);		
		renderer.renderNORTH(renderer.x,renderer.y,renderer.z,col);			
		
	}
	
	protected static void renderConnectorBandWEST(RenderBase renderer,IIcon col)
	{
		// Spans x 0.01 to 0.06 and leaves out the east face.
		renderer.renderer.func_147782_a(0.01F,0.24F,0.24F,0.06F,0.46F,0.76F);
		
		renderer.renderUP(renderer.x,renderer.y,renderer.z,col);
		renderer.renderDOWN(renderer.x,renderer.y,renderer.z,col);
		renderer.renderNORTH(renderer.x,renderer.y,renderer.z,col);
		renderer.renderSOUTH(renderer.x,renderer.y,renderer.z,col);
		renderer.renderWEST(renderer.x,renderer.y,renderer.z,col);

	}
	
	public static void renderR64Connector(RenderBase renderer,int md)
	{
		// Defaults band to false, so the outer ends use the blockRedstone64Wire icon.
		renderR64Connector(renderer,md,false);		
	}
	public static void renderR64Connector(RenderBase renderer,int md,boolean band)
	{
		//Wire and band
		IIcon col_end = renderer.renderer.func_147787_a(MCICraft_Redstone.blockRedstoneColumn.getBlock(), 0, 0);
		// col_end starts as blockRedstoneColumn's icon and is kept only when band is true;
		// otherwise it becomes this wire icon. Side faces always use stone: Blocks.field_150348_b,
		// meta 1.
		IIcon bluestone = renderer.renderer.func_147787_a(MCICraft_Redstone.blockRedstone64Wire.getBlock(), 0, 0);
		IIcon stone=renderer.renderer.func_147787_a(Blocks.field_150348_b, 1, 0);
		IIcon col=stone;
		// Set before the switch so every stub and the later box have inner ends pulled 0.05 toward
		// the edge, for example 0.20 instead of 0.25 on the north side.
		contOverride = 0.05;
		if (!band) col_end = bluestone;
		
		
		// Only bits 0 and 1 pick the side, so md 4 draws like md 0: 0 is north, 1 east, 2 south, 3
		// west.
		switch (md&3)
		{
			case 0:
				renderConnectorNORTH(renderer,col,col_end,stone);
				//Wire Band
				renderConnectorBandNORTH(renderer,col_end);
				// Leaves a box from y 0.125, the slab top, to 0.45, and from z 0.05 to 0.20. The
				// renderBlock call after the switch fills this box.
				renderer.renderer.func_147782_a(0.25D, 0.125D, 0.05F, 0.75D, 0.45F, 0.25D-contOverride);
				
				break;
			case 1:
				renderConnectorEAST(renderer,col,col_end,stone);
				//Wire Band
				renderConnectorBandEAST(renderer,col_end);
				renderer.renderer.func_147782_a(0.75D+contOverride, 0.125D, 0.25D, 0.95F, 0.45F, 0.75D);

				break;
			case 2:
				renderConnectorSOUTH(renderer,col,col_end,stone);
				//Wire Band
				renderConnectorBandSOUTH(renderer,col_end);
				renderer.renderer.func_147782_a(0.25D, 0.125D, 0.75D+contOverride, 0.75D, 0.45F, 0.95F);

				break;	
			case 3:
				renderConnectorWEST(renderer,col,col_end,stone);
				//Wire Band
				renderConnectorBandWEST(renderer,col_end);
				renderer.renderer.func_147782_a(0.05F, 0.125D, 0.25D, 0.25D-contOverride, 0.45F, 0.75D);

				break;
		}

		// Draws whichever box the chosen case left set, as Blocks.field_150348_b with meta 0.
		// Since md&3 is always 0 to 3, one case always sets it.
		renderer.renderBlock(renderer.x,renderer.y,renderer.z,Blocks.field_150348_b,0,false);
			
		//Reset
		renderer.renderer.func_147775_a(renderer.block);
		// Must be cleared here because contOverride is static. Leaving it at 0.05 would shift the
		// inner ends of every later stub, including those from renderR64ConnectorWire.
		contOverride = 0;
	}
	
	
	public static void renderR64ConnectorWire(RenderBase renderer,int md)
	{
		// Defaults band to false, as in renderR64Connector.
		renderR64ConnectorWire(renderer,md,false);
	}
	public static void renderR64ConnectorWire(RenderBase renderer,int md,boolean band)
	{
		//Wire and band
		IIcon col_end = renderer.renderer.func_147787_a(MCICraft_Redstone.blockRedstoneColumn.getBlock(), 0, 0);
		IIcon bluestone = renderer.renderer.func_147787_a(MCICraft_Redstone.blockRedstone64Wire.getBlock(), 0, 0);
		IIcon stone=renderer.renderer.func_147787_a(Blocks.field_150348_b, 1, 0);
		IIcon col=stone;
		// Same icon choice as renderR64Connector, but contOverride is not touched and no extra box
		// is drawn, so only the stub and its band appear.
		if (!band) col_end = bluestone;
		
		// md&3 picks the side in the same order as renderR64Connector.
		switch (md&3)
		{
			case 0:
				renderConnectorNORTH(renderer,col,col_end,stone);
				//Wire Band
				renderConnectorBandNORTH(renderer,col_end);
				break;
			case 1:
				renderConnectorEAST(renderer,col,col_end,stone);
				//Wire Band
				renderConnectorBandEAST(renderer,col_end);
				break;
			case 2:
				renderConnectorSOUTH(renderer,col,col_end,stone);
				//Wire Band
				renderConnectorBandSOUTH(renderer,col_end);
				break;	
			case 3:
				renderConnectorWEST(renderer,col,col_end,stone);
				//Wire Band
				renderConnectorBandWEST(renderer,col_end);
				break;
		}
	}
}
