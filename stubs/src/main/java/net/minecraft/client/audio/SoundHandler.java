// Stand-in for Minecraft's SoundHandler. Nothing here asks it to play a sound yet.
package net.minecraft.client.audio;

public class SoundHandler {
}
