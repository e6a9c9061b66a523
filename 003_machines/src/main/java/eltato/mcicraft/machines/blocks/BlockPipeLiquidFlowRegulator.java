package eltato.mcicraft.machines.blocks;

/** A liquid pipe that lets through a tenth of what a plain pipe does. */
public class BlockPipeLiquidFlowRegulator extends BlockPipeLiquid {

	/**
	 * TilePipeLiquid.getRate gives this block rate / 10, 10 mB a tick.
	 */
	public BlockPipeLiquidFlowRegulator() {
		super(false);
	}
}
