// Stand-in for BuildCraft's IItemPipe: marks the item form of a pipe.
package buildcraft.core;

public interface IItemPipe {
}
