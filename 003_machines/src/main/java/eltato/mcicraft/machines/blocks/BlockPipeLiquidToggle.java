package eltato.mcicraft.machines.blocks;

/** A liquid pipe that carries nothing while it has a redstone signal. */
public class BlockPipeLiquidToggle extends BlockPipeLiquid {

	/**
	 * TilePipeLiquid.isOff checks for this class together with the block's redstone signal.
	 */
	public BlockPipeLiquidToggle(boolean obsidian) {
		super(obsidian);
	}
}
