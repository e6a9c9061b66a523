// Stand-in for Minecraft's NetworkManager: the connection a packet came through (in-process here).
package net.minecraft.network;

public class NetworkManager {
}
