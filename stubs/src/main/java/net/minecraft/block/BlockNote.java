// Stand-in for Minecraft's note block: a block event plays note.<instrument> at pitch
// 2^((note-12)/12).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public class BlockNote extends Block {

	private static final String[] INSTRUMENTS = { "harp", "bd", "snare", "hat", "bassattack" };

	public BlockNote() {
		super(Material.field_151575_d);
	}

	@Override
	public boolean func_149696_a(World world, int x, int y, int z, int instrument, int note) {
		float pitch = (float) Math.pow(2.0D, (note - 12) / 12.0D);
		world.func_72908_a(x + 0.5D, y + 0.5D, z + 0.5D, "note." + INSTRUMENTS[instrument % 5], 3.0F, pitch);
		return true;
	}
}
