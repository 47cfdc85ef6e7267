// Stand-in for Minecraft's net.minecraft.core.RegistryAccess.
package net.minecraft.core;

/** Carries nothing: in the stand-in every registry is global (BuiltInRegistries). */
public class RegistryAccess {
}
