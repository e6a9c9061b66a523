package eltato.mcicraft.api.interfaces.v3;

/** Marks a block whose position the location item does not record. */
public interface INoMCILocation {
}
