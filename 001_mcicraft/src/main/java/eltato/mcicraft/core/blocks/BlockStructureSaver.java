/*
 * Copies a cuboid of the world into an NBT compound and pastes such a compound back into a world.
 * Blocks are stored as one byte each, which indexes a name table held in the static blocks map.
 * Metadata is stored in a parallel byte array, and tile entities are kept as NBT with
 * structure-relative coordinates. SaveStructure writes the compound to a fixed file, loadStructure
 * reads one from mod resources, and placeStructure rebuilds a sub-box of it at a given origin.
 * placeStructure defers torches, levers, buttons and IMCIDroppable blocks until all other blocks
 * are placed. Both the save and place paths rebuild blocks before use and wrap tile NBT work in
 * MCICraft.setSavePositionOffset calls.
 */
package eltato.mcicraft.core.blocks;

import com.google.common.collect.Maps;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockButton;
import net.minecraft.block.BlockLever;
import net.minecraft.block.BlockTorch;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResource;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import eltato.mcicraft.api.interfaces.v4.IMCIDroppable;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.util.BlockPos;

public class BlockStructureSaver extends Block{

	public BlockStructureSaver() {
		super(Material.field_151594_q);
	}
	/**
	 * Shared by all the static helpers and must be non-null before they run. SaveStructure sets it
	 * back to null at the end, but placeStructure leaves it filled.
	 */
	protected static Map<String,Integer> blocks;
 	
	public static String getName(Block b){

		return Block.field_149771_c.func_148750_c(b);
 
	}
	public static Block getBlock(String s){

		return (Block) Block.field_149771_c.func_82594_a(s);
 
	}
	
	/**
	 * Keys are matched by reference (==), not equals. A name with no match is appended with the
	 * next index. For example, with an empty map air gets 0 and the next new block gets 1.
	 */
	public static int getID(Block b){
		String n = getName(b);
		for(Map.Entry<String,Integer> entry: blocks.entrySet()) {
		    if(entry.getKey()==n)
		    	return entry.getValue();
		}
		blocks.put(n, blocks.size());
		return blocks.size()-1;
	 
	}
	/**
	 * The Integer value is unboxed for the comparison. An id with no entry is printed and resolves
	 * to air.
	 */
	public static Block getID(int id){
		for(Map.Entry<String,Integer> entry: blocks.entrySet()) {
		    if(entry.getValue()==id)
		    	return getBlock(entry.getKey());
		}
		MCICraft.Print("getID - "+id);
		return Blocks.field_150350_a;
	}
	/**
	 * Every slot is filled with air first, so set() works at each index; this needs the stored
	 * values to be exactly 0 to size-1.
	 */
	public static ArrayList<Block> getBlocksArray(){
		ArrayList<Block> ar = new ArrayList<Block>();
		for(int i = 0;i<blocks.size();i++){
			ar.add(Blocks.field_150350_a);
		}
	 	 
		for(Map.Entry<String,Integer> entry: blocks.entrySet()) {
			ar.set(entry.getValue(),getBlock(entry.getKey()));
		}
		return ar;
	}
	
	public static NBTTagList saveBlockList(){
		NBTTagList list = new NBTTagList();
		for(Map.Entry<String,Integer> entry: blocks.entrySet()) {
		 
		    NBTTagCompound tag = new NBTTagCompound();
            tag.func_74778_a("K", entry.getKey());
            // Values are stored as a signed byte, and loadBlockList masks them with &255. For
            // example, 200 is saved as -56 and read back as 200, so indices up to 255 round-trip.
            tag.func_74774_a("V", (byte)(int)entry.getValue());
            list.func_74742_a(tag);
		}
		return list;
	}
	public static void loadBlockList(NBTTagList n){
		blocks.clear();
		for(int x = 0;x<n.func_74745_c();x++){
			NBTTagCompound k = n.func_150305_b(x);
			blocks.put(k.func_74779_i("K"),k.func_74771_c("V")&255);
		}
	}
	
	public static void SaveStructure(EntityPlayer p, BlockPos pos1, BlockPos pos2){
	  	MCICraft.Print("SaveStructure - START");  
	  	 // The corners are normalised to min and max, and sizes are inclusive. For example, x
	  	 // corners 2 and 5 give a size of 4.
	  	 BlockPos pos1a = new BlockPos(Math.min(pos1.x,pos2.x),Math.min(pos1.y,pos2.y),Math.min(pos1.z,pos2.z));
	  	BlockPos pos2a = new BlockPos(Math.max(pos1.x,pos2.x),Math.max(pos1.y,pos2.y),Math.max(pos1.z,pos2.z));
	  	BlockPos sizes = new BlockPos((pos2a.x-pos1a.x)+1,(pos2a.y-pos1a.y)+1,(pos2a.z-pos1a.z)+1);
	  	World W = p.field_70170_p;
	  	 blocks = Maps.newHashMap();
	  	 
	  	// Registering air first reserves index 0 for it.
	  	getID(Blocks.field_150350_a);
	  	
  	   byte[] data = new byte[sizes.x*sizes.y*sizes.z];
  	   byte[] mdata = new byte[sizes.x*sizes.y*sizes.z];
  	   NBTTagCompound nbtdata = new NBTTagCompound();
  	   NBTTagList tiles = new NBTTagList(); 
  	   MCICraft.setSavePositionOffset(pos1a);
  	  
  	   
  	   for(int x = 0;x<sizes.x;x++){
  		   for(int z = 0;z<sizes.z;z++){
  	  		   for(int y = 0;y<sizes.y;y++){
  	  			   // The layout is x-major, then z, then y. For example, with sizes.y=3 and
  	  			   // sizes.z=2, cell x=1, z=1, y=2 lands at 2+3+6=11; placeStructure uses the same
  	  			   // formula.
  	  			   int index =y+(z*sizes.y+(x*sizes.y*sizes.z));
  	  			  // The byte cast keeps the low 8 bits, so only 256 table indices fit.
  	  			  data[index] = (byte)getID(W.func_147439_a(x+pos1a.x, y+pos1a.y, z+pos1a.z));
  	  			  mdata[index] = (byte)W.func_72805_g(x+pos1a.x, y+pos1a.y, z+pos1a.z);
  	  			 TileEntity te = W.func_147438_o(x+pos1a.x, y+pos1a.y, z+pos1a.z);
  	  			 if(te!=null){
  	  				 NBTTagCompound tc = new NBTTagCompound();
  	  				 te.func_145841_b(tc);
  	  				 // The tile's own coordinates are overwritten with offsets from the minimum
  	  				 // corner.
  	  				 tc.func_74768_a("x", x);
  	  				tc.func_74768_a("y", y);
  	  				tc.func_74768_a("z", z);
 	  			
  	  				tiles.func_74742_a(tc);
  	  			 }
  	  		   } 
  	  	   	}
  	  }
  	 
  	 MCICraft.setSavePositionOffset(null);
 
  	 nbtdata.func_74773_a("data", data);
  	 nbtdata.func_74773_a("mdata", mdata);
  	 nbtdata.func_74782_a("tiles", tiles);
  	nbtdata.func_74782_a("blist", saveBlockList());
  	 
  	nbtdata.func_74768_a("sizex",sizes.x);
  	nbtdata.func_74768_a("sizey",sizes.y);
  	nbtdata.func_74768_a("sizez",sizes.z);
          
  	// Every save goes to this same path, replacing the previous contents.
  	File file = new File(MCICraft.modconfigdir, "/mcicraft/struct/tempsaveddata.dat");
          if (!file.exists())
          {
              try
              {
            	  if(file.getParentFile()!=null){
            		  file.getParentFile().mkdirs();

            	  }
                  // If the file cannot be created, the method returns before writing and blocks
                  // stays set.
                  if (!file.createNewFile())
                  {
                     
                      return;
                  }
              }
              catch (IOException ioexception)
              {
                  ioexception.printStackTrace();
              }
          }

    try
             { 
 
                 CompressedStreamTools.func_74799_a(nbtdata, new  FileOutputStream(file));
             }
             catch (FileNotFoundException e)
             {
                  
                 e.printStackTrace();
                 return;
             }
             catch (IOException e)
             {
                 e.printStackTrace();
                 return;
             }
    
    MCICraft.Print("SaveStructure - END");  
    blocks = null;
	}

	/**
	 * The structure is read through the client resource manager from the mcicraft domain. Null is
	 * returned if the resource cannot be opened or parsed.
	 */
	public static NBTTagCompound loadStructure(String name){
		 
	  	InputStream reader ;
	  	try {
	  		 
	  		IResource ir = Minecraft.func_71410_x().func_110442_L().func_110536_a(new ResourceLocation("mcicraft", "struct/"+name+".dat"));
	  		 
			reader = ir.func_110527_b();
		} catch (IOException e1) {
			e1.printStackTrace();
			return null;
		}
		try {
			NBTTagCompound d = CompressedStreamTools.func_74796_a(reader);
			reader.close();
			return d;
		} catch (FileNotFoundException e) { 
			e.printStackTrace();
		} catch (IOException e) { 
			e.printStackTrace();
		}
		
		return null;
	}
	public static boolean isDroppable(Block b){
		return (b instanceof BlockTorch)||(b instanceof BlockLever)||(b instanceof BlockButton)||(b instanceof IMCIDroppable);
	}
	/**
	 * pos1a and pos2a are bounds in structure-local coordinates. Their y values are overwritten
	 * here, so the paste always spans the full height and the caller's objects are changed.
	 */
	public static void placeStructure(World W,NBTTagCompound nbtdata,BlockPos ppos,BlockPos pos1a,BlockPos pos2a){
		  blocks = Maps.newHashMap();
		  loadBlockList((NBTTagList) nbtdata.func_74781_a("blist"));
		 
  		  ArrayList<Block>  blist = getBlocksArray();
		  BlockPos sizes = new BlockPos(nbtdata.func_74762_e("sizex"),nbtdata.func_74762_e("sizey"),nbtdata.func_74762_e("sizez")); 
		  pos1a.y = 0;
		  pos2a.y = sizes.y;

		byte[] data = nbtdata.func_74770_j("data");
		byte[] mdata = nbtdata.func_74770_j("mdata");
		
		BlockPos cpos = new BlockPos(0,0,0);
		ArrayList<Integer> droppables = new ArrayList<>();
		  // Each upper bound is clipped to the structure size, so a box larger than the structure
		  // stops at its edge.
		  for(int x = pos1a.x;x<Math.min(sizes.x, pos2a.x+1);x++){
			   for(int z = pos1a.z;z<Math.min(sizes.z, pos2a.z+1);z++){
		  		   for(int y = pos1a.y;y<Math.min(sizes.y, pos2a.y+1);y++){
		  			   int index =y+(z*sizes.y+(x*sizes.y*sizes.z));
		  			   cpos.set(ppos.x+x, ppos.y+y, ppos.z+z); 
		  			   Block b = blist.get(data[index]&255);  
		  			   if(isDroppable(b)){
		  				   // Each deferred cell takes four consecutive ints: index, x, y, z.
		  				   droppables.add(index);
		  				   droppables.add(x);
		  				   droppables.add(y);
		  				   droppables.add(z);
		  			   }else{
		  			   W.func_147465_d(cpos.x, cpos.y, cpos.z,b, mdata[index],2);
		  			   }
		  		   }
		  	  }
		  }
		  // Deferred blocks are placed only after every other cell, so they go in once their
		  // neighbours exist.
		  if(droppables.size()>0){//Place blocks that are droppable later.
			  for(int d = 0;d<droppables.size()/4;d++){
				  int index =droppables.get(d*4);
				  int x =droppables.get((d*4)+1);
				  int y =droppables.get((d*4)+2);
				  int z =droppables.get((d*4)+3);
				  cpos.set(ppos.x+x, ppos.y+y, ppos.z+z); 
	  			  Block b = blist.get(data[index]&255);  
	  			W.func_147465_d(cpos.x, cpos.y, cpos.z,b, mdata[index],2);
			  }
		  }
		  
		  NBTTagList tiles = (NBTTagList) nbtdata.func_74781_a("tiles");
		  BlockPos tep = new BlockPos();
		  
		  MCICraft.setSavePositionOffset(ppos);   
		  try { 
		
		  for(int x = 0;x<tiles.func_74745_c();x++){
			  NBTTagCompound c = tiles.func_150305_b(x);
			  tep.x=c.func_74762_e("x");
			  tep.y=c.func_74762_e("y");
			 	  tep.z=c.func_74762_e("z");
			  // Tiles outside the requested box are skipped.
			  if(withinArea(tep,pos1a,pos2a)){
				  cpos.set(ppos.x+tep.x, ppos.y+tep.y, ppos.z+tep.z);
				  // Coordinates are rewritten to absolute world positions before the tile reads
				  // the compound.
				  c.func_74768_a("x", cpos.x);
				  c.func_74768_a("y", cpos.y);
				  c.func_74768_a("z", cpos.z);
 		  		  Block b = W.func_147439_a(cpos.x, cpos.y, cpos.z);
		  		  int md = W.func_72805_g(cpos.x, cpos.y, cpos.z);
		  		  // The tile is created by whatever block now stands at the target. If that block
		  		  // gives none, a message is printed and the entry is skipped.
		  		  TileEntity te =  b.createTileEntity(W, md);
		  		if(te==null){MCICraft.Print(""+b+" "+tep.toString()+c.func_74779_i("id"));continue;}
		  		  te.field_145847_g = md;
		  		  te.field_145854_h = b;
		  		  te.func_145834_a(W);
		  		  te.func_145839_a(c);
		  		  // The absolute position is assigned again after reading, so it wins over any
		  		  // values the read left.
		  		  te.field_145851_c = cpos.x;
		  		  te.field_145848_d = cpos.y;
		  		  te.field_145849_e = cpos.z;
		  		  te.func_70296_d();
		  		  te.func_145829_t();
		  		 W.func_147455_a(cpos.x,cpos.y,cpos.z,te);
			  }
		  }
		  }catch(Exception e){
			  // An exception clears the offset and abandons any tiles not yet processed.
			  MCICraft.setSavePositionOffset(null); 
			  e.printStackTrace();
		  }
		  
		  MCICraft.setSavePositionOffset(null);  
		  nbtdata = null;
	}

	/**
	 * Bounds are inclusive on all three axes.
	 */
	private static boolean withinArea(BlockPos tep, BlockPos pos1a, BlockPos pos2a) {   
		return tep.x>=pos1a.x&&tep.x<=pos2a.x&&tep.y>=pos1a.y&&tep.y<=pos2a.y&&tep.z>=pos1a.z&&tep.z<=pos2a.z;
	}
	
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ){
		// GUI 6 opens only when field_72995_K is false, but true is returned either way.
		if(!world.field_72995_K){
			FMLNetworkHandler.openGui(player, MCICraft.instance, 6, world, x, y, z);
		}
		return true;
	}
}
