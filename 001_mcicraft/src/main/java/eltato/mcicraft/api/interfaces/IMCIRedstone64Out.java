package eltato.mcicraft.api.interfaces;

/** Marks a block that sends R64 values. */
public interface IMCIRedstone64Out {
}
