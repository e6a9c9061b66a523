package eltato.mcicraft.machines.blocks;

/** An item pipe that passes nothing on while it has a redstone signal. */
public class BlockPipeCapsuleToggle extends BlockPipeCapsule {

	/**
	 * TilePipeCapsule.isOff tests for this class to hold its stack.
	 */
	public BlockPipeCapsuleToggle(boolean obsidian) {
		super(obsidian);
	}
}
