package eltato.mcicraft.api.interfaces.v3;

/** Marks the hammer: blocks leave their activation to its use. */
public interface IMCIHammer {
}
