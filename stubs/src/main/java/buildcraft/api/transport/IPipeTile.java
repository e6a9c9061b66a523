// Stand-in for BuildCraft's IPipeTile: a pipe tile and the kind of pipe it is.
package buildcraft.api.transport;

public interface IPipeTile {
	public enum PipeType {
		ITEM, FLUID, POWER, STRUCTURE
	}

	PipeType getPipeType();
}
