// Stand-in for Minecraft's net.minecraft.world.level.levelgen.GenerationStep.
package net.minecraft.world.level.levelgen;

public class GenerationStep {
    /** The decoration steps, in the order a chunk runs them. */
    public enum Decoration {
        SURFACE_STRUCTURES,
        UNDERGROUND_DECORATION
    }
}
