// Stand-in for Minecraft's net.minecraft.client.Options.
package net.minecraft.client;

/**
 * Two key bindings only, of Minecraft's many options.
 */
public class Options {
    public final KeyMapping keyJump = new KeyMapping();
    public final KeyMapping keyUp = new KeyMapping();
}
