package eltato.mcicraft.api.interfaces.v3;

/** Marks the item that remembers a block position. */
public interface IItemMCILocation {
}
