// Stand-in for Minecraft's IChunkProvider (the stand-in world has no chunks to provide).
package net.minecraft.world.chunk;

public interface IChunkProvider {
}
