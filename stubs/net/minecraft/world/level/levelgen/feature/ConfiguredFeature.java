// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.ConfiguredFeature.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/** A feature and its configuration (the stand-in's features all take none). */
public record ConfiguredFeature<FC, F extends Feature<FC>>(F feature, FC config) {
    /** Reads data/<ns>/worldgen/configured_feature/<path>.json: its "type" names the feature. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ConfiguredFeature<?, ?> load(ResourceLocation id) {
        String type = MinecraftServer.data("worldgen/configured_feature", id).get("type").getAsString();
        Feature f = BuiltInRegistries.FEATURE.get(ResourceLocation.parse(type));
        if (f == null) throw new IllegalStateException("No feature " + type + " for " + id);
        // The file's config object is never read, so each feature gets NoneFeatureConfiguration;
        // Minecraft decodes the config with the feature's codec.
        return new ConfiguredFeature<>(f, NoneFeatureConfiguration.INSTANCE);
    }

    public boolean place(WorldGenLevel level, RandomSource random, BlockPos origin) {
        return feature.place(new FeaturePlaceContext<>(level, random, origin, config));
    }
}
