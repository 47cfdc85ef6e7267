// Stand-in for Minecraft's net.minecraft.commands.CommandBuildContext.
package net.minecraft.commands;

/** Nothing to look up in the stand-in: registries are global. */
public interface CommandBuildContext {
}
