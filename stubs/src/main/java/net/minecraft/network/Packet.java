// Stand-in for Minecraft's Packet: the game's network message base (delivered in-process).
package net.minecraft.network;

public abstract class Packet {
}
