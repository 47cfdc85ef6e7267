// Stand-in for Fabric API's net.fabricmc.fabric.api.biome.v1.BiomeModifications.
package net.fabricmc.fabric.api.biome.v1;

import java.util.Objects;
import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class BiomeModifications {
    static {
        // The vanilla biomes register on first use of Biomes; all of them must be there to modify.
        Objects.requireNonNull(Biomes.PLAINS);
    }

    private BiomeModifications() {}

    /** Adds the placed feature, at once, to every registered biome the selector accepts. */
    public static void addFeature(Predicate<BiomeSelectionContext> selector, GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature) {
        for (Biome biome : BuiltInRegistries.BIOME) {
            Holder<Biome> holder = BuiltInRegistries.BIOME.wrapAsHolder(biome);
            if (selector.test(holder::is)) biome.addFeature(step, feature);
        }
    }
}
