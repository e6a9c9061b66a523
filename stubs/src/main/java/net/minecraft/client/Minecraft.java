// Stand-in for Minecraft's client: the client player, its world and the current screen. There is
// no window: screens are driven by calls, and the renderer draws nothing.
package net.minecraft.client;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

public class Minecraft {
	private static Minecraft instance;

	public EntityClientPlayerMP field_71439_g;
	public World field_71441_e;
	public GuiScreen field_71462_r;
	public int field_71443_c = 854;
	public int field_71440_d = 480;
	public FontRenderer field_71466_p = new FontRenderer();
	public TextureManager field_71446_o = new TextureManager();
	private SoundHandler field_147127_av = new SoundHandler();
	private final IResourceManager field_110451_am;
	/** The server player this client plays (one process plays both sides). */
	public final EntityPlayerMP serverPlayer;

	private Minecraft(EntityPlayerMP player) {
		serverPlayer = player;
		field_71439_g = new EntityClientPlayerMP(player);
		field_71441_e = player.field_70170_p;
		field_110451_am = new SimpleReloadableResourceManager(player.field_71133_b.gameDir);
	}

	public IResourceManager func_110442_L() {
		return field_110451_am;
	}

	/** Starts the client for the given server player (called by the stand-in server). */
	public static Minecraft start(EntityPlayerMP player) {
		instance = new Minecraft(player);
		return instance;
	}

	public TextureManager func_110434_K() {
		return field_71446_o;
	}

	public static Minecraft func_71410_x() {
		return instance;
	}

	public SoundHandler func_147118_V() {
		return field_147127_av;
	}

	public void func_147108_a(GuiScreen screen) {
		if (field_71462_r != null)
			field_71462_r.func_146281_b();
		field_71462_r = screen;
		// A null screen only clears the screen here. Minecraft instead shows the main menu when
		// there is no world, and the death screen when the player is dead.
		if (screen != null)
			screen.func_146280_a(this, field_71443_c / 2, field_71440_d / 2);
	}
}
