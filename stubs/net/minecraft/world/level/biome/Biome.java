// Stand-in for Minecraft's net.minecraft.world.level.biome.Biome.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/** A biome holds only its placed features per decoration step. */
public class Biome {
    private final Map<GenerationStep.Decoration, List<ResourceKey<PlacedFeature>>> features = new EnumMap<>(GenerationStep.Decoration.class);

    /**
     * Minecraft's Biome has no such method, because its features are fixed in its generation
     * settings.
     */
    public void addFeature(GenerationStep.Decoration step, ResourceKey<PlacedFeature> key) {
        features.computeIfAbsent(step, s -> new ArrayList<>()).add(key);
    }

    public List<ResourceKey<PlacedFeature>> features(GenerationStep.Decoration step) {
        return features.getOrDefault(step, List.of());
    }
}
