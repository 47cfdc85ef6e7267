// Stand-in for Minecraft's net.minecraft.world.level.biome.Biomes.
package net.minecraft.world.level.biome;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Biome keys; each one's Biome is registered in BuiltInRegistries.BIOME. */
public final class Biomes {
    private Biomes() {}

    public static final ResourceKey<Biome> PLAINS = reg("plains");
    public static final ResourceKey<Biome> SAVANNA = reg("savanna");
    public static final ResourceKey<Biome> MEADOW = reg("meadow");
    public static final ResourceKey<Biome> CHERRY_GROVE = reg("cherry_grove");
    public static final ResourceKey<Biome> DEEP_OCEAN = reg("deep_ocean");
    public static final ResourceKey<Biome> JAGGED_PEAKS = reg("jagged_peaks");
    public static final ResourceKey<Biome> FROZEN_PEAKS = reg("frozen_peaks");
    public static final ResourceKey<Biome> STONY_PEAKS = reg("stony_peaks");
    public static final ResourceKey<Biome> NETHER_WASTES = reg("nether_wastes");
    public static final ResourceKey<Biome> SOUL_SAND_VALLEY = reg("soul_sand_valley");
    public static final ResourceKey<Biome> CRIMSON_FOREST = reg("crimson_forest");
    public static final ResourceKey<Biome> WARPED_FOREST = reg("warped_forest");
    public static final ResourceKey<Biome> BASALT_DELTAS = reg("basalt_deltas");

    /**
     * This also registers an empty Biome under the key, while Minecraft's Biomes only creates keys
     * and the biomes come from data.
     */
    private static ResourceKey<Biome> reg(String id) {
        ResourceKey<Biome> key = ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(id));
        Registry.register(BuiltInRegistries.BIOME, key, new Biome());
        return key;
    }
}
