// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacedFeature.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;

/** A configured feature's id and its placement modifiers, as data/<ns>/worldgen/placed_feature/<path>.json has them. */
public record PlacedFeature(ResourceLocation feature, JsonArray placement) {
    public static PlacedFeature load(ResourceLocation id) {
        JsonObject j = MinecraftServer.data("worldgen/placed_feature", id);
        return new PlacedFeature(ResourceLocation.parse(j.get("feature").getAsString()), j.getAsJsonArray("placement"));
    }
}
