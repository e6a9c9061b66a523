// Stand-in for Minecraft's Blocks: the vanilla blocks the mods name, registered under their game
// names. Blocks a job uses as input have their own stand-in classes with the game's behaviour.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockLever;
import net.minecraft.block.BlockLog;
import net.minecraft.block.BlockNote;
import net.minecraft.block.BlockSapling;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

public class Blocks {
	public static final Block field_150350_a = reg(0, "air", new BlockAir());
	public static final Block field_150348_b = reg(1, "stone", plain(Material.field_151576_e, 1.5F));
	public static final Block field_150349_c = reg(2, "grass", plain(Material.field_151577_b, 0.6F));
	public static final Block field_150346_d = reg(3, "dirt", plain(Material.field_151578_c, 0.5F));
	public static final Block field_150347_e = reg(4, "cobblestone", plain(Material.field_151576_e, 2.0F));
	public static final Block field_150344_f = reg(5, "planks", plain(Material.field_151575_d, 2.0F));
	public static final Block field_150345_g = reg(6, "sapling", new BlockSapling());
	public static final Block field_150358_i = reg(8, "flowing_water", plain(Material.field_151586_h, 100F));
	public static final Block field_150355_j = reg(9, "water", plain(Material.field_151586_h, 100F));
	public static final Block field_150356_k = reg(10, "flowing_lava", plain(Material.field_151587_i, 100F));
	public static final Block field_150353_l = reg(11, "lava", plain(Material.field_151587_i, 100F));
	public static final Block field_150354_m = reg(12, "sand", plain(Material.field_151595_p, 0.5F));
	public static final Block field_150364_r = reg(17, "log", new BlockLog().func_149711_c(2.0F));
	public static final Block field_150359_w = reg(20, "glass", plain(Material.field_151592_s, 0.3F));
	public static final Block field_150323_B = reg(25, "noteblock", new BlockNote().func_149711_c(0.8F));
	public static final Block field_150331_J = reg(33, "piston", plain(Material.field_151576_e, 0.5F));
	public static final Block field_150334_T = reg(43, "double_stone_slab", plain(Material.field_151576_e, 2.0F));
	public static final Block field_150333_U = reg(44, "stone_slab", plain(Material.field_151576_e, 2.0F));
	public static final Block field_150343_Z = reg(49, "obsidian", plain(Material.field_151576_e, 50.0F));
	public static final Block field_150480_ab = reg(51, "fire", plain(Material.field_151581_o, 0.0F));
	public static final Block field_150486_ae = reg(54, "chest", new BlockChest().func_149711_c(2.5F));
	public static final Block field_150462_ai = reg(58, "crafting_table", plain(Material.field_151575_d, 2.5F));
	public static final Block field_150464_aj = regNoItem(59, "wheat", new BlockCrops());
	public static final Block field_150458_ak = reg(60, "farmland", plain(Material.field_151578_c, 0.6F));
	public static final Block field_150460_al = reg(61, "furnace", plain(Material.field_151576_e, 3.5F));
	public static final Block field_150442_at = reg(69, "lever", new BlockLever().func_149711_c(0.5F));
	public static final Block field_150437_az = reg(75, "unlit_redstone_torch", plain(Material.field_151594_q, 0.0F));
	public static final Block field_150429_aA = reg(76, "redstone_torch", plain(Material.field_151594_q, 0.0F));
	public static final Block field_150430_aB = reg(77, "stone_button", plain(Material.field_151594_q, 0.5F));
	public static final Block field_150434_aF = reg(81, "cactus", plain(Material.field_151585_k, 0.4F));
	public static final Block field_150453_bW = reg(151, "daylight_detector", plain(Material.field_151575_d, 0.2F));
	public static final Block field_150451_bX = reg(152, "redstone_block", plain(Material.field_151573_f, 5.0F));

	private static Block plain(Material material, float hardness) {
		// These blocks have only a material and a hardness, without the game's own behaviour for
		// flowing liquids, fire, furnaces, pistons, torches and the rest.
		return new Block(material) {
		}.func_149711_c(hardness);
	}

	/** A block with no item form (the item registry may hold its name for another item). */
	private static Block regNoItem(int id, String name, Block block) {
		Block.field_149771_c.func_148756_a(id, name, block);
		block.func_149663_c(name);
		return block;
	}

	private static Block reg(int id, String name, Block block) {
		Block.field_149771_c.func_148756_a(id, name, block);
		// The translation key here is the registry name, while the game gives many blocks other
		// keys (crafting_table is workbench, noteblock is musicBlock), so names built from it can
		// differ.
		block.func_149663_c(name);
		if (id != 0)
			Item.field_150901_e.func_148756_a(id, name, new ItemBlock(block));
		return block;
	}
}
