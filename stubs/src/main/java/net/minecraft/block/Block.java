// Stand-in for Minecraft's Block: the registry, the properties the mods set and the game's
// default behaviour for placing, breaking, dropping, ticking and redstone power.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.StatCollector;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.util.ForgeDirection;

public class Block {

	public static final RegistryNamespaced field_149771_c = new RegistryNamespaced();

	public static class SoundType {
		public final String field_150501_a;
		public final float field_150499_b;
		public final float field_150500_c;

		public SoundType(String name, float volume, float pitch) {
			field_150501_a = name;
			field_150499_b = volume;
			field_150500_c = pitch;
		}
	}

	public static final SoundType field_149769_e = new SoundType("stone", 1.0F, 1.0F);
	public static final SoundType field_149766_f = new SoundType("wood", 1.0F, 1.0F);
	public static final SoundType field_149779_h = new SoundType("grass", 1.0F, 1.0F);
	public static final SoundType field_149777_j = new SoundType("stone", 1.0F, 1.5F);
	public static final SoundType field_149778_k = new SoundType("stone", 1.0F, 1.0F);

	protected String field_149768_d;
	protected IIcon field_149761_L;
	protected boolean field_149758_A;
	protected float field_149782_v;
	protected float field_149781_w;
	protected boolean field_149789_z;
	public SoundType field_149762_H = field_149769_e;
	protected final Material field_149764_J;
	protected double field_149759_B, field_149760_C, field_149754_D;
	protected double field_149755_E = 1, field_149756_F = 1, field_149757_G = 1;
	protected int field_149784_t;
	protected int field_149786_r = 255;
	private String field_149770_b;
	private CreativeTabs field_149772_a;

	protected Block(Material material) {
		field_149764_J = material;
		// Minecraft derives light opacity, 255 or 0, from the block's own opaque-cube answer; this
		// stub takes it from the material's opacity, so a block whose material and cube answer
		// disagree gets a different value.
		field_149786_r = material.func_76218_k() ? 255 : 0;
	}

	// Registry

	public static int func_149682_b(Block block) {
		return field_149771_c.func_148757_b(block);
	}

	public static Block func_149634_a(Item item) {
		return item instanceof net.minecraft.item.ItemBlock ? ((net.minecraft.item.ItemBlock) item).field_150939_a : null;
	}

	// Properties

	public Block func_149663_c(String name) {
		field_149770_b = name;
		return this;
	}

	public String func_149739_a() {
		return "tile." + field_149770_b;
	}

	public String func_149732_F() {
		return StatCollector.func_74838_a(func_149739_a() + ".name");
	}

	public Block func_149658_d(String name) {
		field_149768_d = name;
		return this;
	}

	protected String func_149641_N() {
		return field_149768_d == null ? "MISSING_ICON_BLOCK_" + func_149682_b(this) + "_" + field_149770_b : field_149768_d;
	}

	public Block func_149647_a(CreativeTabs tab) {
		field_149772_a = tab;
		return this;
	}

	public Block func_149711_c(float hardness) {
		field_149782_v = hardness;
		if (field_149781_w < hardness * 5.0F)
			field_149781_w = hardness * 5.0F;
		return this;
	}

	public Block func_149722_s() {
		func_149711_c(-1.0F);
		return this;
	}

	public float func_149712_f(World world, int x, int y, int z) {
		return field_149782_v;
	}

	public Block func_149752_b(float resistance) {
		field_149781_w = resistance * 3.0F;
		return this;
	}

	public Block func_149672_a(SoundType sound) {
		field_149762_H = sound;
		return this;
	}

	public Block func_149715_a(float level) {
		field_149784_t = (int) (15.0F * level);
		return this;
	}

	public int func_149717_k() {
		return field_149786_r;
	}

	public Block func_149675_a(boolean random) {
		field_149789_z = random;
		return this;
	}

	public Material func_149688_o() {
		return field_149764_J;
	}

	public boolean func_149662_c() {
		return true;
	}

	public boolean func_149686_d() {
		return true;
	}

	public int func_149645_b() {
		return 0;
	}

	public boolean func_149721_r() {
		return field_149764_J.func_76218_k() && func_149686_d() && !func_149744_f();
	}

	public boolean isNormalCube(IBlockAccess world, int x, int y, int z) {
		return func_149721_r();
	}

	public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side) {
		return func_149721_r();
	}

	public boolean func_149667_c(Block other) {
		return this == other;
	}

	public boolean isAir(IBlockAccess world, int x, int y, int z) {
		return field_149764_J == Material.field_151579_a;
	}

	public boolean isReplaceable(IBlockAccess world, int x, int y, int z) {
		return field_149764_J.func_76222_j();
	}

	public boolean isWood(IBlockAccess world, int x, int y, int z) {
		return false;
	}

	/** Forge: whether this block, as soil, lets the plant grow on the given side. */
	public boolean canSustainPlant(IBlockAccess world, int x, int y, int z, ForgeDirection direction, IPlantable plantable) {
		// This stub returns false for every plant type but Crop and Plains, unlike Forge, which
		// also handles desert, nether, cave, water and beach plants on their own soils.
		switch (plantable.getPlantType(world, x, y + 1, z)) {
		case Crop:
			return this == Blocks.field_150458_ak;
		case Plains:
			return this == Blocks.field_150349_c || this == Blocks.field_150346_d || this == Blocks.field_150458_ak;
		}
		return false;
	}

	// Bounds

	public final void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
		field_149759_B = minX;
		field_149760_C = minY;
		field_149754_D = minZ;
		field_149755_E = maxX;
		field_149756_F = maxY;
		field_149757_G = maxZ;
	}

	public void func_149719_a(IBlockAccess world, int x, int y, int z) {
	}

	public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
		return AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E,
				y + field_149756_F, z + field_149757_G);
	}

	public AxisAlignedBB func_149633_g(World world, int x, int y, int z) {
		return func_149668_a(world, x, y, z);
	}

	// Icons (the stand-in renderer draws nothing, so icons are only names)

	public void func_149651_a(IIconRegister register) {
		field_149761_L = register.func_94245_a(func_149641_N());
	}

	public IIcon func_149691_a(int side, int meta) {
		return field_149761_L;
	}

	public IIcon func_149733_h(int side) {
		return func_149691_a(side, 0);
	}

	public boolean func_149646_a(IBlockAccess world, int x, int y, int z, int side) {
		// This stub checks only whether the neighbour is opaque; Minecraft also draws a side
		// whenever the block's own bounds stop short of that face.
		return !world.func_147439_a(x, y, z).func_149662_c();
	}

	public int func_149677_c(IBlockAccess world, int x, int y, int z) {
		// This stub gives fixed full sky and block light, 15 each, whatever the world holds;
		// Minecraft reads the brightness from the world.
		return 15 << 20 | 15 << 4;
	}

	// Tile entities (Forge)

	public boolean hasTileEntity(int meta) {
		return this instanceof ITileEntityProvider;
	}

	public TileEntity createTileEntity(World world, int meta) {
		return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, meta) : null;
	}

	// Placing and world events

	public boolean func_149742_c(World world, int x, int y, int z) {
		return world.func_147439_a(x, y, z).isReplaceable(world, x, y, z);
	}

	public boolean func_149707_d(World world, int x, int y, int z, int side) {
		return func_149742_c(world, x, y, z);
	}

	public boolean func_149705_a(World world, int x, int y, int z, int side, ItemStack stack) {
		return func_149707_d(world, x, y, z, side);
	}

	public boolean func_149718_j(World world, int x, int y, int z) {
		return true;
	}

	public int func_149660_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) {
		return meta;
	}

	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
	}

	public void func_149714_e(World world, int x, int y, int z, int meta) {
	}

	public void func_149726_b(World world, int x, int y, int z) {
	}

	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
		if (hasTileEntity(meta) && !(this instanceof BlockContainer))
			world.func_147475_p(x, y, z);
	}

	public void func_149725_f(World world, int x, int y, int z, int meta) {
	}

	public void func_149664_b(World world, int x, int y, int z, int meta) {
	}

	public void func_149681_a(World world, int x, int y, int z, int meta, EntityPlayer player) {
	}

	public void func_149695_a(World world, int x, int y, int z, Block neighbor) {
	}

	public void onNeighborChange(IBlockAccess world, int x, int y, int z, int tileX, int tileY, int tileZ) {
	}

	public void func_149674_a(World world, int x, int y, int z, Random rand) {
	}

	public int func_149738_a(World world) {
		return 10;
	}

	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY,
			float hitZ) {
		return false;
	}

	public void func_149670_a(World world, int x, int y, int z, Entity entity) {
	}

	public boolean func_149696_a(World world, int x, int y, int z, int id, int param) {
		return false;
	}

	public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z, boolean willHarvest) {
		return world.func_147468_f(x, y, z);
	}

	// Drops

	public Item func_149650_a(int meta, Random rand, int fortune) {
		return Item.func_150898_a(this);
	}

	public int func_149745_a(Random rand) {
		return 1;
	}

	public int quantityDropped(int meta, int fortune, Random rand) {
		return func_149745_a(rand);
	}

	public int func_149692_a(int meta) {
		return 0;
	}

	public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int meta, int fortune) {
		ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
		int count = quantityDropped(meta, fortune, world.field_73012_v);
		for (int i = 0; i < count; i++) {
			Item item = func_149650_a(meta, world.field_73012_v, fortune);
			if (item != null)
				ret.add(new ItemStack(item, 1, func_149692_a(meta)));
		}
		return ret;
	}

	public final void func_149697_b(World world, int x, int y, int z, int meta, int fortune) {
		func_149690_a(world, x, y, z, meta, 1.0F, fortune);
	}

	public void func_149690_a(World world, int x, int y, int z, int meta, float chance, int fortune) {
		if (world.field_72995_K)
			return;
		// Forge fires a harvest event here that can change the drops and the chance; this stub
		// fires none.
		List<ItemStack> drops = getDrops(world, x, y, z, meta, fortune);
		for (ItemStack s : drops)
			if (world.field_73012_v.nextFloat() <= chance)
				func_149642_a(world, x, y, z, s);
	}

	protected void func_149642_a(World world, int x, int y, int z, ItemStack stack) {
		if (!world.field_72995_K && stack != null) {
			// Minecraft spawns the item at a random spot inside the block, with a pickup delay and
			// only when the tile-drop game rule allows; this stub always uses the centre, with no
			// delay and no rule check.
			EntityItem e = new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, stack);
			world.func_72838_d(e);
		}
	}

	public void func_149636_a(World world, EntityPlayer player, int x, int y, int z, int meta) {
		// Minecraft also adds the mining stat and exhaustion, honours silk touch and takes fortune
		// from the player's tool; this stub always drops with fortune 0.
		func_149697_b(world, x, y, z, meta, 0);
	}

	// Redstone

	public boolean func_149744_f() {
		return false;
	}

	public int func_149709_b(IBlockAccess world, int x, int y, int z, int side) {
		return 0;
	}

	public int func_149748_c(IBlockAccess world, int x, int y, int z, int side) {
		return 0;
	}

	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
		return func_149744_f() && side != -1;
	}

	public boolean shouldCheckWeakPower(IBlockAccess world, int x, int y, int z, int side) {
		return isNormalCube(world, x, y, z);
	}

	public boolean func_149740_M() {
		return false;
	}

	@Override
	public String toString() {
		String name = field_149771_c.func_148750_c(this);
		return name != null ? name : getClass().getSimpleName();
	}
}
