package eltato.mcicraft.core.client.base.render;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;

import org.lwjgl.opengl.GL11;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.IRenderDent;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.core.interfaces.IRenderInventoryInterface;

public class RenderBase implements ISimpleBlockRenderingHandler {
	// Standard Renderer Variables
	public int x, y, z; // Location of the Block being Rendered
	public Block block; // The Block Being Rendered
	public RenderBlocks renderer; // The Renderer
	public Tessellator tes = Tessellator.field_78398_a;
	// Others
	public boolean isDirectional = false;
	
	//Overriding
	public float oR = 1.0F;//Renders Colours
	public float oG = 1.0F;
	public float oB = 1.0F;
	
	public boolean noColor=false;
	
	// Dent Rendering
	protected double[] minDent = new double[2]; // Position Dent Begins
	protected double[] maxDent = new double[2]; // Position Dent Stops
	public int sideoverride=-1;
	
	public boolean renderResult = true;
	
	/**
	 * Rendering a Block in Inventories
	 * 
	 * @param block
	 *            : Block being Rendered
	 * @param metadata
	 *            : Block metadata
	 * @param modelId
	 *            : Model ID
	 * @param renderer
	 *            : RenderBlocks
	 */
	public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer) {
		// The inventory cube spans 0 to 1, so it is shifted here to centre it on the origin. The
		// translation at the end undoes this shift, and the two must stay paired.
		GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
		this.block = block;
		this.renderer = renderer;
		// A block that implements IRenderInventoryInterface can take over drawing. The standard
		// cube is drawn only when its doInvRender returns true.
		if (!(block instanceof IRenderInventoryInterface) || ((IRenderInventoryInterface) block).doInvRender(this)) {
			// Standard Render Code
			tes.func_78382_b();
			tes.func_78375_b(0.0f, -1.0f, 0.0f);
			renderer.func_147768_a(block, 0.0D, 0.0D, 0.0D, renderer.func_147787_a(block, 0, metadata));
			tes.func_78381_a();
			tes.func_78382_b();
			tes.func_78375_b(0.0f, 1.0f, 0.0f);
			renderer.func_147806_b(block, 0.0D, 0.0D, 0.0D, renderer.func_147787_a(block, 1, metadata));
			tes.func_78381_a();
			tes.func_78382_b();
			tes.func_78375_b(0.0f, 0.0f, -1.0f);
			renderer.func_147761_c(block, 0.0D, 0.0D, 0.0D, renderer.func_147787_a(block, 2, metadata));
			tes.func_78381_a();
			tes.func_78382_b();
			tes.func_78375_b(0.0f, 0.0f, 1.0f);
			renderer.func_147734_d(block, 0.0D, 0.0D, 0.0D, renderer.func_147787_a(block, 3, metadata));
			tes.func_78381_a();
			tes.func_78382_b();
			tes.func_78375_b(-1.0f, 0.0f, 0.0f);
			renderer.func_147798_e(block, 0.0D, 0.0D, 0.0D, renderer.func_147787_a(block, 4, metadata));
			tes.func_78381_a();
			tes.func_78382_b();
			tes.func_78375_b(1.0f, 0.0f, 0.0f);
			renderer.func_147764_f(block, 0.0D, 0.0D, 0.0D, renderer.func_147787_a(block, 5, metadata));
			tes.func_78381_a();
		}
		GL11.glTranslatef(0.5F, 0.5F, 0.5F);
	}

	/**
	 * Rendering a Block in the world
	 * 
	 * @param world
	 *            : World Class of the Client
	 * @param x
	 *            : X value of the Block
	 * @param y
	 *            : Y value of the Block
	 * @param z
	 *            : Z value of the Block
	 * @param block
	 *            : Block being Rendered
	 * @param modelId
	 *            : Model ID
	 * @param renderer
	 *            : RenderBlocks Class of the Client
	 * 
	 * @return True if the Block was successfully Rendered
	 */
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
		
		// Only blocks that report this handler's render id are drawn. Returning false here tells
		// the caller that nothing was drawn.
		if (block.func_149645_b() != getRenderId()) {
	        return false;
	    }
		
		// Position, block and renderer are kept in fields, so doRender and the no-argument sSBR
		// helpers work on the block currently being drawn. Because of this one instance cannot
		// render two blocks at the same time.
		this.x = x;
		this.y = y;
		this.z = z;
		this.block = block;
		this.renderer = renderer;
		// This is reset before every block. An IRenderInterface block may set it to false while
		// drawing, and that value is what gets returned.
		renderResult = true;
		doRender();
		return renderResult;
	}

	@Override
	public boolean shouldRender3DInInventory(int modelId) {
		return true;
	}

	@Override
	public int getRenderId() {
		return MCICraft.IDModelBaseRender;
	}

	/*
	 * Ok so this is the Render Method
	 */
	public void doRender() {
		// Brightness is taken from the block's own position and used for every face that does not
		// set its own. The colour is reset to white so that no tint carries over from the previous
		// block.
		tes.func_78380_c(block.func_149677_c(renderer.field_147845_a, x, y, z));
		tes.func_78386_a(1.0F, 1.0F, 1.0F);

		// A block that implements IRenderInterface can draw itself. When its doRender returns
		// false, the standard cube is skipped.
		if (!(block instanceof IRenderInterface) || ((IRenderInterface) block).doRender(this)) {
			this.doBaseRender();
		}
	}
	
	public void doBaseRender() {
		/*
		 * Basic Render Code would go here Most would use ather the Dent Render, Custom Box Render or Basic Render Code
		 */
		renderer.func_147784_q(block, x, y, z);
	}

	/**
	 * Render a Normal box without having to draw all the different sides yourself.
	 * 
	 * @param x
	 *            : double - offset value from the input to the block
	 * @param y
	 *            : double - offset value from the input to the block
	 * @param z
	 *            : double - offset value from the input to the block
	 * @param icon
	 *            : IIcon - Icon to render on the sides
	 * @param ignoreSide
	 *            : int - Ignore certain sides, specified by the ForgeDirection ID
	 */
	public void renderBox(double x, double y, double z, IIcon icon, int ignoreSide) {
		// The shades are fixed at 0.5 for the bottom, 1.0 for the top, 0.8 for north and south,
		// and 0.6 for west and east. The override colour is not applied here. Any value outside 0
		// to 5 draws all six sides.
		if (ignoreSide != 0) {
			tes.func_78386_a(0.5F, 0.5F, 0.5F);
			renderer.func_147768_a(block, x, y, z, icon);
		}
		if (ignoreSide != 1) {
			tes.func_78386_a(1.0F, 1.0F, 1.0F);
			renderer.func_147806_b(block, x, y, z, icon);
		}
		if (ignoreSide != 2) {
			tes.func_78386_a(0.8F, 0.8F, 0.8F);
			renderer.func_147761_c(block, x, y, z, icon);
		}
		if (ignoreSide != 3) {
			tes.func_78386_a(0.8F, 0.8F, 0.8F);
			renderer.func_147734_d(block, x, y, z, icon);
		}
		if (ignoreSide != 4) {
			tes.func_78386_a(0.6F, 0.6F, 0.6F);
			renderer.func_147798_e(block, x, y, z, icon);
		}
		if (ignoreSide != 5) {
			tes.func_78386_a(0.6F, 0.6F, 0.6F);
			renderer.func_147764_f(block, x, y, z, icon);
		}
	}

	public boolean shouldRenderSide(Block block, int side) {
		return !(block instanceof IRenderInterface) || ((IRenderInterface) block).mci_shouldSideBeRendered(side);
	}

	/**
	 * Renders and sets the Color for the Bottom Side
	 * 
	 * @param x
	 *            : double - X value of the Block
	 * @param y
	 *            : double - Y value of the Block
	 * @param z
	 *            : double - Z value of the Block
	 * @param icon
	 *            : IIcon - Icon for Texture
	 */
	public void renderDOWN(double x, double y, double z, IIcon icon) {
		if (!noColor)
			tes.func_78386_a(0.5F* oR, 0.5F* oG, 0.5F* oB);
		renderer.func_147768_a(block, x, y, z, icon);
	}
	
	/**
	 * Renders and sets the Color for the Bottom Side
	 * Same as above Bottom Side but with full u,v coords
	 */
	public void renderDOWNFullUV(double x, double y, double z, IIcon icon) {
		if (!noColor)
			tes.func_78386_a(0.5F* oR, 0.5F* oG, 0.5F* oB);
		this.renderFaceYNegFullUV(block, x, y, z, icon);
	}

	/**
	 * Renders and sets the Color for the Top Side
	 * 
	 * @param x
	 *            : double - X value of the Block
	 * @param y
	 *            : double - Y value of the Block
	 * @param z
	 *            : double - Z value of the Block
	 * @param icon
	 *            : IIcon - Icon for Texture
	 */
	public void renderUP(double x, double y, double z, IIcon icon) {
		if (!noColor)
			tes.func_78386_a(1.0F* oR, 1.0F* oG, 1.0F* oB);
		renderer.func_147806_b(block, x, y, z, icon);
	}

	/**
	 * Renders and sets the Color for the North Side
	 * 
	 * @param x
	 *            : double - X value of the Block
	 * @param y
	 *            : double - Y value of the Block
	 * @param z
	 *            : double - Z value of the Block
	 * @param icon
	 *            : IIcon - Icon for Texture
	 */
	public void renderNORTH(double x, double y, double z, IIcon icon) {
		if (!noColor)
			tes.func_78386_a(0.8F* oR, 0.8F* oG, 0.8F* oB);
		renderer.func_147761_c(block, x, y, z, icon);
	}

	/**
	 * Renders and sets the Color for the South Side
	 * 
	 * @param x
	 *            : double - X value of the Block
	 * @param y
	 *            : double - Y value of the Block
	 * @param z
	 *            : double - Z value of the Block
	 * @param icon
	 *            : IIcon - Icon for Texture
	 */
	public void renderSOUTH(double x, double y, double z, IIcon icon) {
		if (!noColor)
			tes.func_78386_a(0.8F* oR, 0.8F* oG, 0.8F* oB);
		renderer.func_147734_d(block, x, y, z, icon);
	}

	/**
	 * Renders and sets the Color for the West Side
	 * 
	 * @param x
	 *            : double - X value of the Block
	 * @param y
	 *            : double - Y value of the Block
	 * @param z
	 *            : double - Z value of the Block
	 * @param icon
	 *            : IIcon - Icon for Texture
	 */
	public void renderWEST(double x, double y, double z, IIcon icon) {
		if (!noColor)
			tes.func_78386_a(0.6F* oR, 0.6F* oG, 0.6F* oB);
		renderer.func_147798_e(block, x, y, z, icon);
	}

	/**
	 * Renders and sets the Color for the East Side
	 * 
	 * @param x
	 *            : double - X value of the Block
	 * @param y
	 *            : double - Y value of the Block
	 * @param z
	 *            : double - Z value of the Block
	 * @param icon
	 *            : IIcon - Icon for Texture
	 */
	public void renderEAST(double x, double y, double z, IIcon icon) {
		if (!noColor)
			tes.func_78386_a(0.6F* oR, 0.6F* oG, 0.6F* oB);
		renderer.func_147764_f(block, x, y, z, icon);
	}
	
	/**
	 * Renders and sets the Color for the Bottom Side
	 * 
	 * @param x
	 *            : double - X value of the Block
	 * @param y
	 *            : double - Y value of the Block
	 * @param z
	 *            : double - Z value of the Block
	 * @param block
	 *            : Block - Block whose Icon is used
	 * @param meta
	 *            : int - Metadata for the Icon
	 */
	public void renderDOWN(double x, double y, double z, Block block, int meta) {
		if (!noColor)
			tes.func_78386_a(0.5F* oR, 0.5F* oG, 0.5F* oB);
		// When sideoverride is -1 the face uses its own side index. Otherwise every face takes the
		// icon of the side given in sideoverride.
		renderer.func_147768_a(block, x, y, z, renderer.func_147787_a(block, (sideoverride==-1) ? 0 : sideoverride, meta));
	}

	/**
	 * Renders and sets the Color for the Top Side
	 * 
	 * @param x
	 *            : double - X value of the Block
	 * @param y
	 *            : double - Y value of the Block
	 * @param z
	 *            : double - Z value of the Block
	 * @param block
	 *            : Block - Block whose Icon is used
	 * @param meta
	 *            : int - Metadata for the Icon
	 */
	public void renderUP(double x, double y, double z, Block block, int meta) {
		if (!noColor)
			tes.func_78386_a(1.0F* oR, 1.0F* oG, 1.0F* oB);
		renderer.func_147806_b(block, x, y, z, renderer.func_147787_a(block, (sideoverride==-1) ? 1 : sideoverride, meta));
	}

	/**
	 * Renders and sets the Color for the North Side
	 * 
	 * @param x
	 *            : double - X value of the Block
	 * @param y
	 *            : double - Y value of the Block
	 * @param z
	 *            : double - Z value of the Block
	 * @param block
	 *            : Block - Block whose Icon is used
	 * @param meta
	 *            : int - Metadata for the Icon
	 */
	public void renderNORTH(double x, double y, double z, Block block, int meta) {
		if (!noColor)
			tes.func_78386_a(0.8F* oR, 0.8F* oG, 0.8F* oB);
		renderer.func_147761_c(block, x, y, z, renderer.func_147787_a(block, (sideoverride==-1) ? 2: sideoverride, meta));
	}

	/**
	 * Renders and sets the Color for the South Side
	 * 
	 * @param x
	 *            : double - X value of the Block
	 * @param y
	 *            : double - Y value of the Block
	 * @param z
	 *            : double - Z value of the Block
	 * @param block
	 *            : Block - Block whose Icon is used
	 * @param meta
	 *            : int - Metadata for the Icon
	 */
	public void renderSOUTH(double x, double y, double z, Block block, int meta) {
		if (!noColor)
			tes.func_78386_a(0.8F* oR, 0.8F* oG, 0.8F* oB);
		renderer.func_147734_d(block, x, y, z, renderer.func_147787_a(block, (sideoverride==-1) ? 3 : sideoverride, meta));
	}

	/**
	 * Renders and sets the Color for the West Side
	 * 
	 * @param x
	 *            : double - X value of the Block
	 * @param y
	 *            : double - Y value of the Block
	 * @param z
	 *            : double - Z value of the Block
	 * @param block
	 *            : Block - Block whose Icon is used
	 * @param meta
	 *            : int - Metadata for the Icon
	 */
	public void renderWEST(double x, double y, double z, Block block, int meta) {
		if (!noColor)
			tes.func_78386_a(0.6F* oR, 0.6F* oG, 0.6F* oB);
		renderer.func_147798_e(block, x, y, z, renderer.func_147787_a(block, (sideoverride==-1) ? 4 : sideoverride, meta));
	}

	/**
	 * Renders and sets the Color for the East Side
	 * 
	 * @param x
	 *            : double - X value of the Block
	 * @param y
	 *            : double - Y value of the Block
	 * @param z
	 *            : double - Z value of the Block
	 * @param block
	 *            : Block - Block whose Icon is used
	 * @param meta
	 *            : int - Metadata for the Icon
	 */
	public void renderEAST(double x, double y, double z, Block block, int meta) {
		if (!noColor)
			tes.func_78386_a(0.6F* oR, 0.6F* oG, 0.6F* oB);
		renderer.func_147764_f(block, x, y, z, renderer.func_147787_a(block,  (sideoverride==-1) ? 5 : sideoverride, meta));
	}
	
	public void ColorDOWN(){
		tes.func_78386_a(0.5F* oR, 0.5F* oG, 0.5F* oB);
	}
	public void ColorUP(){
		tes.func_78386_a(1.0F* oR, 1.0F* oG, 1.0F* oB);
	}
	public void ColorNORTH(){
		tes.func_78386_a(0.8F* oR, 0.8F* oG, 0.8F* oB);
	}
	public void ColorSOUTH(){
		tes.func_78386_a(0.8F* oR, 0.8F* oG, 0.8F* oB);
	}
	public void ColorWEST(){
		tes.func_78386_a(0.6F* oR, 0.6F* oG, 0.6F* oB);
	}
	public void ColorEAST(){
		tes.func_78386_a(0.6F* oR, 0.6F* oG, 0.6F* oB);
	}

	public void renderSides(double x, double y, double z, Block block, int meta) {//Renders the East,West,North,South Faces
		renderNORTH(x, y, z, block, meta);
		renderSOUTH(x, y, z, block, meta);
		renderEAST(x, y, z, block, meta);
		renderWEST(x, y, z, block, meta);
	}
	
	//Brightness
	
	public void renderDOWNBright(IBlockAccess world,int x,int y,int z, Block block, int meta) {//Renders and Sets Brightness on the DOWN side
		//Brightness
		tes.func_78380_c(block.func_149677_c(world, x, y-1, z));
		renderDOWN(x, y, z, block, meta);
	}
	public void renderUPBright(IBlockAccess world,int x,int y,int z, Block block, int meta) {
		//Brightness
		tes.func_78380_c(block.func_149677_c(world, x, y+1, z));
		renderUP(x, y, z, block, meta);
	}
	public void renderNORTHBright(IBlockAccess world,int x,int y,int z, Block block, int meta) {
		//Brightness
		tes.func_78380_c(block.func_149677_c(world, x, y, z-1));
		renderNORTH(x, y, z, block, meta);
	}
	public void renderSOUTHBright(IBlockAccess world,int x,int y,int z, Block block, int meta) {
		//Brightness
		tes.func_78380_c(block.func_149677_c(world, x, y, z+1));
		renderSOUTH(x, y, z, block, meta);
	}
	public void renderWESTBright(IBlockAccess world,int x,int y,int z, Block block, int meta) {
		//Brightness
		tes.func_78380_c(block.func_149677_c(world, x-1, y, z));
		renderWEST(x, y, z, block, meta);
	}
	public void renderEASTBright(IBlockAccess world,int x,int y,int z, Block block, int meta) {
		//Brightness
		tes.func_78380_c(block.func_149677_c(world, x+1, y, z));
		renderEAST(x, y, z, block, meta);
	}

	public void renderBlock(double x,double y, double z, Block b){
		renderBlock(x, y, z, b, 0);
	}
	public void renderBlock(double x,double y, double z, Block b, int meta){
		renderBlock(x, y, z, b, meta, true);
	}

	/**
	 * Passing bd as false keeps whatever bounds the caller has already set.
	 */
	public void renderBlock(double x,double y, double z, Block b, int md, boolean bd){//Renders a Basic Block
		if (bd) {
			//Set Bounds from the Block
			this.renderer.func_147775_a(b);
		}
		float botR=0.5F;
		float topR=1.0F;
		float westR=0.6F;
		float northR=0.8F;
		//Color Codes
		float botG=0.5F;
		float topG=1.0F;
		float westG=0.6F;
		float northG=0.8F;

		float botB=0.5F;
		float topB=1.0F;
		float westB=0.6F;
		float northB=0.8F;
		if(shouldRenderSide(b, 0)){
			tes.func_78386_a(botR* oR, botG* oG, botB* oB);
			renderer.func_147768_a(b, x, y, z, renderer.func_147787_a(b, 0, md));
		}

		if(shouldRenderSide(b, 1)){
			tes.func_78386_a(topR* oR, topG* oG, topB* oB);
			renderer.func_147806_b(b, x, y, z, renderer.func_147787_a(b, 1, md));
		}

		if(shouldRenderSide(b, 2)){
			tes.func_78386_a(northR* oR, northG* oG, northB* oB);
			renderer.func_147761_c(b, x, y, z, renderer.func_147787_a(b, 2, md));
		}

		if(shouldRenderSide(b, 3)){
			tes.func_78386_a(northR* oR, northG* oG, northB* oB);
			renderer.func_147734_d(b, x, y, z, renderer.func_147787_a(b, 3, md));
		}

		if(shouldRenderSide(b, 4)){
			tes.func_78386_a(westR* oR, westG* oG, westB* oB);
			renderer.func_147798_e(b, x, y, z, renderer.func_147787_a(b, 4, md));
		}

		if(shouldRenderSide(b, 5)){
			tes.func_78386_a(westR* oR, westG* oG, westB* oB);
			renderer.func_147764_f(b, x, y, z, renderer.func_147787_a(b, 5, md));
		}
		
		// After drawing, the colour goes back to white and the bounds go back to the field block,
		// not to b. This means the caller's bounds are not kept after the call.
		tes.func_78386_a(1.0f, 1.0f, 1.0f);
		renderer.func_147775_a(block);
	}
	
	public void setBrightnessUP(Block block,int x,int y, int z){
		tes.func_78380_c(block.func_149677_c(renderer.field_147845_a, x, y+1, z));
	}
	
	public void setBrightnessDOWN(Block block,int x,int y, int z){
		tes.func_78380_c(block.func_149677_c(renderer.field_147845_a, x, y-1, z));
	}
	
	public void setBrightnessNORTH(Block block,int x,int y, int z){
		tes.func_78380_c(block.func_149677_c(renderer.field_147845_a, x, y, z-1));
	}
	
	public void setBrightnessSOUTH(Block block,int x,int y, int z){
		tes.func_78380_c(block.func_149677_c(renderer.field_147845_a, x, y, z+1));
	}
	
	public void setBrightnessWEST(Block block,int x,int y, int z){
		tes.func_78380_c(block.func_149677_c(renderer.field_147845_a, x-1, y, z));
	}
	
	public void setBrightnessEAST(Block block,int x,int y, int z){
		tes.func_78380_c(block.func_149677_c(renderer.field_147845_a, x+1, y, z));
	}
	
	public boolean sSBRUP(){//Shoule Side Be Rendered UP - Passed Class Variables
		return block.func_149646_a(renderer.field_147845_a, x, y + 1, z, 1);
	}
	public boolean sSBRUP(Block block, int x,int y,int z){//Shoule Side Be Rendered UP - Passed Values
		return block.func_149646_a(renderer.field_147845_a, x, y + 1, z, 1);
	}
	public boolean sSBRDOWN(){//Shoule Side Be Rendered DOWN - Passed Class Variables
		return block.func_149646_a(renderer.field_147845_a, x, y - 1, z, 0);
	}
	public boolean sSBRDOWN(Block block, int x,int y,int z){//Shoule Side Be Rendered DOWN - Passed Values
		return block.func_149646_a(renderer.field_147845_a, x, y - 1, z, 0);
	}
	public boolean sSBRNORTH(){//Shoule Side Be Rendered NORTH - Passed Class Variables
		return block.func_149646_a(renderer.field_147845_a, x, y, z - 1, 2);
	}
	public boolean sSBRNORTH(Block block, int x,int y,int z){//Shoule Side Be Rendered NORTH - Passed Values
		return block.func_149646_a(renderer.field_147845_a, x, y, z - 1, 2);
	}
	public boolean sSBRSOUTH(){//Shoule Side Be Rendered SOUTH - Passed Class Variables
		return block.func_149646_a(renderer.field_147845_a, x, y, z + 1, 3);
	}
	public boolean sSBRSOUTH(Block block, int x,int y,int z){//Shoule Side Be Rendered SOUTH - Passed Values
		return block.func_149646_a(renderer.field_147845_a, x, y, z + 1, 3);
	}
	public boolean sSBREAST(){//Shoule Side Be Rendered EAST - Passed Class Variables
		return block.func_149646_a(renderer.field_147845_a, x + 1, y, z, 5);
	}
	public boolean sSBREAST(Block block, int x,int y,int z){//Shoule Side Be Rendered EAST - Passed Values
		return block.func_149646_a(renderer.field_147845_a, x + 1, y, z, 5);
	}
	public boolean sSBRWEST(){//Shoule Side Be Rendered WEST - Passed Class Variables
		return block.func_149646_a(renderer.field_147845_a, x - 1, y, z, 4);
	}
	public boolean sSBRWEST(Block block, int x,int y,int z){//Shoule Side Be Rendered WEST - Passed Values
		return block.func_149646_a(renderer.field_147845_a, x - 1, y, z, 4);
	}
	
	/**
	 * The override values multiply the per-face shade. For example, 0.7 on a north face gives 0.8
	 * * 0.7 = 0.56.
	 */
	public void setOverrideCol(float override){//Set the Overridden Color's and Brightness
		oR=override;
		oG=override;
		oB=override;
	}
	public void setOverrideCol(float R,float G,float B){//Set the Overridden Color's and Brightness
		oR=R;
		oG=G;
		oB=B;
	}
	public void setOverrideCol(){//Set the Overridden Color's and Brightness
		oR=1F;
		oG=1F;
		oB=1F;
	}
	
	/**
	 * All four values are raised by 0.001 so that the dent walls do not sit exactly on the faces
	 * they meet.
	 */
	public void setDent(double MinZ,double MinY,double MaxZ,double MaxY){//Sets the Position of a Dent
		minDent[0]=MinZ+0.001;
		minDent[1]=MinY+0.001;
		maxDent[0]=MaxZ+0.001;
		maxDent[1]=MaxY+0.001;//+0.001 to make sure its Rendererd and not Cut
	}
	
	public void renderDentedBlock(Block block, int md, int x, int y, int z){
		 renderDentedBlock(block, md, x, y, z, false);
	 }

	/*
	 * inv: render for the Inventory, drawing every side with its own normal
	 */public void renderDentedBlock(Block block, int md, int x, int y, int z,boolean inv){
		 // Every call resets the dent to the same fixed bounds, so a dent set earlier with setDent
		 // is overwritten. Each value ends up 0.001 above its argument, for example 0.8125 becomes
		 // 0.8135.
		 setDent(0.8125,0.75,0.8125,0.75);
		 
		renderer.func_147775_a(block);
		 
		 // When rendering for the inventory there is no world to ask, so all six faces are drawn.
		 boolean RUp=inv||sSBRUP(block, x, y, z),
				 RDown=inv||sSBRDOWN(block, x, y, z),
				 REast=inv||sSBREAST(block, x, y, z),
				 RWest=inv||sSBRWEST(block, x, y, z),
				 RNorth=inv||sSBRNORTH(block, x, y, z),
				 RSouth=inv||sSBRSOUTH(block, x, y, z);
		 
		 // This suppresses the colour set inside the per-face helpers, so the ColorXXX calls below
		 // decide the tint on their own. It must be put back to false at the end, or every later
		 // face drawn through this renderer stays untinted.
		 noColor=true;
		 
		 if(RUp){
			 if(inv){
				 tes.func_78382_b();
				 tes.func_78375_b(0.0F, 1.0F, 0.0F);
			 }else{
			 setBrightnessUP(block, x, y, z);
			 }
			// The bounds are narrowed to a thin slab 0.06 thick at the top face. The inner walls
			// of the dent are drawn inside this slab, and the offsets of 0.06 further down match
			// its thickness.
			renderer.func_147782_a(0, 0.94, 0, 1, 1, 1);
				// The dent walls are drawn at 0.7 times the normal face shade, for example 0.7 *
				// 1.0 on the top face and 0.7 * 0.6 on east or west. This makes them read as
				// recessed.
				setOverrideCol(0.7F);
				ColorUP();
				if((block instanceof IRenderDent)&&((IRenderDent)block).dentedSide(1,md,this)){//Set if side should be Dented
				// While sideoverride is set, each wall takes the icon of the dented face instead
				// of its own side. It must go back to -1 afterwards, or every later face picks up
				// this icon.
				sideoverride=1;
				// Setting bit 32 of the metadata asks for a second icon variant. Blocks that
				// implement IRenderDent are expected to handle this bit in their icon lookup.
				renderEAST(x-maxDent[0],y,z,block, (md | 32));//Dent side
				renderWEST(x+minDent[0],y,z,block, (md | 32));
				renderNORTH(x,y,z+minDent[1],block, (md | 32));
				renderSOUTH(x,y,z-maxDent[1],block, (md | 32));
				sideoverride=-1;
				}
			// The overall tint goes back to 1.0 before the outer face is drawn, so only the dent
			// walls stay darkened.
			setOverrideCol();
			ColorUP();
			// The block's own bounds are restored before the outer face is drawn. Without this the
			// face would be clipped to the thin slab.
			renderer.func_147775_a(block);//setRenderBounds
			if((block instanceof IRenderDent)&&((IRenderDent)block).dentedSide(1,md,this))//Set if side should be Dented
			{
				// The dented copy of the top face is drawn 0.06 lower, which puts it at the floor
				// of the slab. The undented face is still drawn at full height on top of it.
				renderUP(x, y-0.06, z,block, (md | 32));//Dented side is inverted
			}
				renderUP(x, y, z,block, md);
				// Each face in the inventory path is its own Tessellator draw, which allows a
				// separate normal per face. Every start made above must be matched by this draw.
				if(inv)
					tes.func_78381_a();
		 }
		 
		 if(RDown){
			 if(inv){
				 tes.func_78382_b();
				 tes.func_78375_b(0.0F, -1.0F, 0.0F);
			 }else{
				 setBrightnessDOWN(block, x, y, z);
			 }
			renderer.func_147782_a(0, 0, 0, 1, 0.06, 1);
				setOverrideCol(0.7F);
				ColorDOWN();
				if((block instanceof IRenderDent)&&((IRenderDent)block).dentedSide(0,md,this)){//Set if side should be Dented
				sideoverride=0;
				renderEAST(x-maxDent[0],y,z,block, (md | 32));//Dent side
				renderWEST(x+minDent[0],y,z,block, (md | 32));
				renderNORTH(x,y,z+minDent[1],block, (md | 32));
				renderSOUTH(x,y,z-maxDent[1],block, (md | 32));
				sideoverride=-1;
				}
			setOverrideCol();
			ColorDOWN();
			renderer.func_147775_a(block);//setRenderBounds
			if((block instanceof IRenderDent)&&((IRenderDent)block).dentedSide(0,md,this))//Set if side should be Dented
			{
				renderDOWN(x, y+0.06, z,block, (md | 32));//Dented side is inverted
			}
				renderDOWN(x, y, z,block, md);
			if(inv)
				tes.func_78381_a();
		 }
		 
		 if(REast){
			 if(inv){
				 tes.func_78382_b();
				 tes.func_78375_b(1.0F, 0.0F, 0.0F);
			 }else{
				 setBrightnessEAST(block, x, y, z);
			 }
			renderer.func_147782_a(0.94, 0, 0, 1, 1, 1);
				setOverrideCol(0.7F);
				ColorEAST();
				// The test differs from the top and bottom faces. Here a block that does not
				// implement IRenderDent always gets the dent, while on the top and bottom faces
				// such a block never does.
				if((!(block instanceof IRenderDent))||((IRenderDent)block).dentedSide(5,md,this)){//Set if side should be Dented
				sideoverride=5;
				renderUP(x,y-minDent[1],z,block, (md | 32));//Dent side
				renderDOWN(x,y+maxDent[1],z,block, (md | 32));
				renderNORTH(x,y,z+minDent[0],block, (md | 32));
				renderSOUTH(x,y,z-maxDent[0],block, (md | 32));
				sideoverride=-1;
				}
			setOverrideCol();
			ColorEAST();
			renderer.func_147775_a(block);//setRenderBounds
			if((!(block instanceof IRenderDent))||((IRenderDent)block).dentedSide(5,md,this))//Set if side should be Dented
			{
				renderEAST(x-0.06, y, z,block, (md | 32));//Dented side is inverted
			}
				renderEAST(x, y, z,block, md);
			if(inv)
				tes.func_78381_a();
		 }
		 
		 if(RWest){
			 if(inv){
				 tes.func_78382_b();
				 tes.func_78375_b(-1.0F, 0.0F, 0.0F);
			 }else{
				 setBrightnessWEST(block, x, y, z);
			 }
			renderer.func_147782_a(0, 0, 0, 0.06, 1, 1);
				setOverrideCol(0.7F);
				ColorWEST();
				if((!(block instanceof IRenderDent))||((IRenderDent)block).dentedSide(4,md,this)){//Set if side should be Dented
				sideoverride=4;
				renderUP(x,y-minDent[1],z,block, (md | 32));//Dent side
				renderDOWN(x,y+maxDent[1],z,block, (md | 32));
				renderNORTH(x,y,z+minDent[0],block, (md | 32));
				renderSOUTH(x,y,z-maxDent[0],block, (md | 32));
				sideoverride=-1;
				}
			setOverrideCol();
			ColorWEST();
			renderer.func_147775_a(block);
			if((!(block instanceof IRenderDent))||((IRenderDent)block).dentedSide(4,md,this))//Set if side should be Dented
			{
				renderWEST(x+0.06, y, z,block, (md | 32));//Dented side is inverted
			}
				renderWEST(x, y, z,block, md);
			if(inv)
				tes.func_78381_a();
		 }
		 
		 if(RNorth){
			 if(inv){
				 tes.func_78382_b();
				 tes.func_78375_b(0.0F, 0, -1.0F);
			 }else{
				 setBrightnessNORTH(block, x, y, z);
			 }
			renderer.func_147782_a(0, 0, 0, 1, 1, 0.06);
				setOverrideCol(0.7F);
				ColorNORTH();
				if((!(block instanceof IRenderDent))||((IRenderDent)block).dentedSide(2,md,this)){//Set if side should be Dented
				sideoverride=2;
				renderUP(x,y-minDent[1],z,block, (md | 32));//Dent side
				renderDOWN(x,y+maxDent[1],z,block, (md | 32));
				renderEAST(x-maxDent[0],y,z,block, (md | 32));
				renderWEST(x+minDent[0],y,z,block, (md | 32));
				sideoverride=-1;
				}
			setOverrideCol();
			ColorNORTH();
			renderer.func_147775_a(block);//setRenderBounds
			if((!(block instanceof IRenderDent))||((IRenderDent)block).dentedSide(2,md,this))//Set if side should be Dented
			{
				renderNORTH(x, y, z+0.06,block, (md | 32));//Dented side is inverted
			}
				renderNORTH(x, y, z,block, md);
			if(inv)
				tes.func_78381_a();
		 }
		 
		 if(RSouth){
			 if(inv){
				 tes.func_78382_b();
				 tes.func_78375_b(0.0F, 0, 1.0F);
			 }else{
				 setBrightnessSOUTH(block, x, y, z);
			 }
			renderer.func_147782_a(0, 0, 0.94, 1, 1, 1);
				setOverrideCol(0.7F);
				ColorSOUTH();
				if((!(block instanceof IRenderDent))||((IRenderDent)block).dentedSide(3,md,this)){//Set if side should be Dented
				sideoverride=3;
				renderUP(x,y-minDent[1],z,block, (md | 32));//Dent side
				renderDOWN(x,y+maxDent[1],z,block, (md | 32));
				renderEAST(x-maxDent[0],y,z,block, (md | 32));
				renderWEST(x+minDent[0],y,z,block, (md | 32));
				sideoverride=-1;
				}
			setOverrideCol();
			ColorSOUTH();
			renderer.func_147775_a(block);//setRenderBounds
			if((!(block instanceof IRenderDent))||((IRenderDent)block).dentedSide(3,md,this))//Set if side should be Dented
			{
				renderSOUTH(x, y, z-0.06,block, (md | 32));//Dented side is inverted
			}
				renderSOUTH(x, y, z,block, md);
			if(inv)
				tes.func_78381_a();
		 }
		 
		 // The untinted flag and the colour are restored last, so that rendering done after this
		 // call starts from white.
		 noColor=false;
		 tes.func_78386_a(1.0f, 1.0f, 1.0f);
	 }
	 
	public void renderDentedBlockInv(Block block, int md){
		renderDentedBlock(block, md, 0, 0, 0, true);
	}
	 
	 public void RenderInvBlock(Block block, int md){
		 // If the renderer has an override icon set, that icon is used on every face instead of
		 // the block's own per-side icons.
		 boolean ot=renderer.field_147840_d!=null;
			tes.func_78382_b();
			tes.func_78375_b(0.0f, -1.0f, 0.0f);
			renderer.func_147768_a(block, 0.0D, 0.0D, 0.0D, ((ot) ? renderer.field_147840_d : renderer.func_147787_a(block, 0, md)));
			tes.func_78381_a();
			tes.func_78382_b();
			tes.func_78375_b(0.0f, 1.0f, 0.0f);
			renderer.func_147806_b(block, 0.0D, 0.0D, 0.0D, ((ot) ? renderer.field_147840_d : renderer.func_147787_a(block, 1, md)));
			tes.func_78381_a();
			tes.func_78382_b();
			tes.func_78375_b(0.0f, 0.0f, -1.0f);
			renderer.func_147761_c(block, 0.0D, 0.0D, 0.0D, ((ot) ? renderer.field_147840_d : renderer.func_147787_a(block, 2, md)));
			tes.func_78381_a();
			tes.func_78382_b();
			tes.func_78375_b(0.0f, 0.0f, 1.0f);
			renderer.func_147734_d(block, 0.0D, 0.0D, 0.0D, ((ot) ? renderer.field_147840_d : renderer.func_147787_a(block, 3, md)));
			tes.func_78381_a();
			tes.func_78382_b();
			tes.func_78375_b(-1.0f, 0.0f, 0.0f);
			renderer.func_147798_e(block, 0.0D, 0.0D, 0.0D, ((ot) ? renderer.field_147840_d : renderer.func_147787_a(block, 4, md)));
			tes.func_78381_a();
			tes.func_78382_b();
			tes.func_78375_b(1.0f, 0.0f, 0.0f);
			renderer.func_147764_f(block, 0.0D, 0.0D, 0.0D, ((ot) ? renderer.field_147840_d : renderer.func_147787_a(block, 5, md)));
			tes.func_78381_a();
	 }
	 //Custom Renderer to add the New UV For A Bottom Face
	 public void renderFaceYNegFullUV(Block block, double x, double y, double z, IIcon icon)
	    {
	        Tessellator tessellator = Tessellator.field_78398_a;

	        // When the renderer's override check is true, its override icon replaces the one
	        // passed in.
	        if (renderer.func_147744_b())
	        {
	        	icon = renderer.field_147840_d;
	        }

	        double u11 = icon.func_94209_e();
	        double u22 = icon.func_94212_f();
	        double v11 = icon.func_94206_g();
	        double v22 = icon.func_94210_h();
	        double u21 = u22;
	        double u12 = u11;
	        double v21 = v11;
	        double v12 = v22;

	        // The uv corners are rearranged according to the renderer's rotation setting for this
	        // face. Any value other than 1, 2 or 3 leaves the default mapping.
	        if (renderer.field_147865_v == 2)
	        {
	            u11 = icon.func_94209_e();
	            v11 = icon.func_94210_h();
	            u22 = icon.func_94212_f();
	            v22 = icon.func_94206_g();
	            v21 = v11;
	            v12 = v22;
	            u21 = u11;
	            u12 = u22;
	            v11 = v22;
	            v22 = v21;
	        }
	        else if (renderer.field_147865_v == 1)
	        {
	            u11 = icon.func_94212_f();
	            v11 = icon.func_94206_g();
	            u22 = icon.func_94209_e();
	            v22 = icon.func_94210_h();
	            u21 = u22;
	            u12 = u11;
	            u11 = u22;
	            u22 = u12;
	            v21 = v22;
	            v12 = v11;
	        }
	        else if (renderer.field_147865_v == 3)
	        {
	            u11 = icon.func_94212_f();
	            u22 = icon.func_94209_e();
	            v11 = icon.func_94210_h();
	            v22 = icon.func_94206_g();
	            u21 = u22;
	            u12 = u11;
	            v21 = v11;
	            v12 = v22;
	        }

	        double x1 = x + renderer.field_147859_h;
	        double x2 = x + renderer.field_147861_i;
	        double y1 = y + renderer.field_147855_j;
	        double z1 = z + renderer.field_147851_l;
	        double z2 = z + renderer.field_147853_m;

	        // When this flag is set the two x edges are swapped, which mirrors the face.
	        if (renderer.field_147838_g)
	        {
	            x1 = x + renderer.field_147861_i;
	            x2 = x + renderer.field_147859_h;
	        }

	        // With this flag set, each corner gets its own colour and brightness from the
	        // renderer's stored corner values. Otherwise all four corners share the current
	        // Tessellator state.
	        if (renderer.field_147863_w)
	        {
	            tessellator.func_78386_a(renderer.field_147872_ap, renderer.field_147846_at, renderer.field_147854_ax);
	            tessellator.func_78380_c(renderer.field_147864_al);
	            tessellator.func_78374_a(x1, y1, z2, u12, v12);
	            tessellator.func_78386_a(renderer.field_147852_aq, renderer.field_147860_au, renderer.field_147841_ay);
	            tessellator.func_78380_c(renderer.field_147874_am);
	            tessellator.func_78374_a(x1, y1, z1, u11, v11);
	            tessellator.func_78386_a(renderer.field_147850_ar, renderer.field_147858_av, renderer.field_147839_az);
	            tessellator.func_78380_c(renderer.field_147876_an);
	            tessellator.func_78374_a(x2, y1, z1, u21, v21);
	            tessellator.func_78386_a(renderer.field_147848_as, renderer.field_147856_aw, renderer.field_147833_aA);
	            tessellator.func_78380_c(renderer.field_147870_ao);
	            tessellator.func_78374_a(x2, y1, z2, u22, v22);
	        }
	        else
	        {
	            tessellator.func_78374_a(x1, y1, z2, u12, v12);
	            tessellator.func_78374_a(x1, y1, z1, u11, v11);
	            tessellator.func_78374_a(x2, y1, z1, u21, v21);
	            tessellator.func_78374_a(x2, y1, z2, u22, v22);
	        }
	    }
}
