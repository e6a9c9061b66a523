package eltato.mcicraft.redstone;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Direction;
import net.minecraft.world.World;
import cpw.mods.fml.common.Loader;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;

/**
 * A fresh world with the mods loaded and a player who places blocks on stone at y 63, flips levers
 * and reads redstone power. Directions: 0 south (+z), 1 west (-x), 2 north (-z), 3 east (+x).
 */
public abstract class RedstoneBench {

	/**
	 * Blocks stand at Y 64 on stone at 63. S, W, N and E follow the direction order above.
	 */
	public static final int S = 0, W = 1, N = 2, E = 3, Y = 64;

	/**
	 * There is one temp directory per test class, and every test boots a fresh server from it.
	 */
	static File game;
	protected MinecraftServer server;
	protected World world;
	protected EntityPlayerMP player;

	@BeforeClass
	public static void dir() throws Exception {
		game = java.nio.file.Files.createTempDirectory("redstone").toFile();
	}

	@Before
	public void boot() {
		server = Loader.boot(game);
		world = server.field_71305_c[0];
		// The first player the server lists is the one all helpers act as.
		player = (EntityPlayerMP) server.func_71203_ab().field_72404_b.get(0);
	}

	protected void rightClick(int x, int y, int z) {
		// Side 1 with hit point 0.5, 0.5, 0.5 is the centre of the top face. The held stack is
		// whatever use() put in the hand.
		player.field_71134_c.func_73078_a(player, world, player.func_71045_bC(), x, y, z, 1, 0.5F, 0.5F, 0.5F);
	}

	/** The player, looking so the block's back (its direction d) points at him, places it on stone. */
	protected void place(Block block, int x, int z, int d) {
		put(block, x, z, d);
		// The low two bits of the block's value hold its direction and must equal d.
		assertEquals(d, world.func_72805_g(x, Y, z) & 3);
	}

	protected void put(Block block, int x, int z, int d) {
		world.func_147449_b(x, Y - 1, z, Blocks.field_150348_b);
		// The yaw (d + 2) % 4 * 90 turns the player away from d: d = N (2) gives 0, d = E (3)
		// gives 90.
		player.field_70177_z = ((d + 2) % 4) * 90F;
		use(new ItemStack(block), x, Y - 1, z);
		assertSame(block, world.func_147439_a(x, Y, z));
	}

	/** A lever at x,z, on or off; flip() turns it as the player. */
	protected void lever(int x, int z, boolean on) {
		// The lever is set directly, not clicked: 8 marks it on, 0 off.
		world.func_147465_d(x, Y, z, Blocks.field_150442_at, on ? 8 : 0, 3);
	}

	protected void flip(int x, int z) {
		use(null, x, Y, z);
	}

	/** The redstone power the block at x,z gives its neighbour in direction dir. */
	protected int power(int x, int z, int dir) {
		return power(x, Y, z, dir);
	}

	protected int power(int x, int y, int z, int dir) {
		return world.func_72878_l(x, y, z, Direction.field_71582_c[Direction.field_71580_e[dir]]);
	}

	/** The player uses the stack on the top of the block at x,y,z. */
	protected void use(ItemStack stack, int x, int y, int z) {
		// The stack replaces whatever is in the selected slot; null leaves the hand empty.
		player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = stack;
		rightClick(x, y, z);
	}

	/** The player, empty-handed, right-clicks the block and the screen it opens comes up. */
	protected GUIContainerBase open(int x, int y, int z) {
		use(null, x, y, z);
		// The screen needs one tick to come up before it is read from the client.
		ticks(1);
		GUIContainerBase screen = (GUIContainerBase) Minecraft.func_71410_x().field_71462_r;
		frame(screen);
		return screen;
	}

	/** The client's update and one drawn frame of the screen. */
	protected void frame(GUIContainerBase screen) {
		screen.func_73876_c();
		screen.func_73863_a(0, 0, 0F);
	}

	/** Clicks the screen's button with that id. */
	protected void press(GUIContainerBase screen, int id) {
		// A frame is drawn first so the button list is laid out. Clicking one pixel inside a
		// button's corner hits it, and fail() runs when no button has the id.
		frame(screen);
		for (Object o : (List) field(GuiScreen.class, "field_146292_n", screen)) {
			GuiButton b = (GuiButton) o;
			if (b.field_146127_k == id) {
				screen.click(b.field_146128_h + 1, b.field_146129_i + 1, 0);
				return;
			}
		}
		fail("no button " + id);
	}

	/** Clicks into the screen's n-th text field, clears it and types the text. */
	protected void type(GUIContainerBase screen, int n, String text) {
		frame(screen);
		GuiTextField f = (GuiTextField) ((List) field(GUIContainerBase.class, "mcguiList", screen)).get(n);
		// Field positions are relative to the screen's left and top.
		screen.click(screen.getLeft() + f.field_146209_f + 1, screen.getTop() + f.field_146210_g + 1, 0);
		// One backspace (key 14) per character already there empties the field.
		for (int i = f.func_146179_b().length(); i > 0; i--)
			screen.type('\b', 14);
		for (char c : text.toCharArray())
			screen.type(c, 0);
	}

	static Object field(Class c, String name, Object o) {
		try {
			// getDeclaredField finds only fields declared on c itself, not inherited ones. Any
			// failure is rethrown unchecked.
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	protected Block display() {
		return MCICraft_Redstone.blockRedstoneNumericLEDDisplay.getBlock();
	}

	protected int shown(int x, int z) {
		return world.func_72805_g(x, Y, z);
	}

	/** A value typed into the screen of the block at x,0 and sent with the Update button. */
	protected void typeAndUpdate(int x, String typed) {
		GUIContainerBase screen = open(x, Y, 0);
		type(screen, 0, typed);
		press(screen, 1);
		ticks(1);
	}

	protected void pulse(int x) {
		// Two flips leave the lever as it was. From off they give a rising then a falling edge;
		// from on, a falling then a rising one.
		flip(x, -1);
		ticks(2);
		flip(x, -1);
		ticks(2);
	}

	/** An R64 wire laid on the ground, its main end turned north with the hammer: it carries south. */
	protected void wire(int x, int z) {
		world.func_147449_b(x, Y - 1, z, Blocks.field_150348_b);
		use(new ItemStack(MCICraft_Redstone.blockRedstone64Wire.getBlock()), x, Y - 1, z);
		// Two hammer hits leave the main end at value 2, north.
		for (int i = 0; i < 2; i++)
			use(new ItemStack(MCICraft.itemHammer.getItem()), x, Y, z);
		assertEquals(2, world.func_72805_g(x, Y, z));
	}

	protected void ticks(int n) {
		for (int i = 0; i < n; i++)
			server.tick();
	}

	/**
	 * Offsets of one step in direction dir, in the order above.
	 */
	protected static int dx(int dir) {
		return Direction.field_71583_a[dir];
	}

	protected static int dz(int dir) {
		return Direction.field_71581_b[dir];
	}
}
