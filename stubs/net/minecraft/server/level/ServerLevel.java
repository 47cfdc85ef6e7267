// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel.
package net.minecraft.server.level;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * Spawns no particles: sendParticles only records the type's id and returns count, where Minecraft
 * returns how many players were sent the particles.
 */
public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ChunkGenerator generator) {
        super(false);
        this.server = server;
        this.generator = generator;
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    public <T extends ParticleOptions> int sendParticles(T o, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(o.getType().toString());
        return count;
    }

    /** Runs the placed features of the chunk's biome (at sea level), step by step, with a random seeded by the chunk. */
    public void decorateChunk(int chunkX, int chunkZ) {
        // Seeds from the chunk coordinates alone, not from the world seed as Minecraft's
        // decoration random does.
        RandomSource r = RandomSource.create(chunkX * 341873128712L + chunkZ * 132897987541L);
        BlockPos corner = new BlockPos(chunkX << 4, getSeaLevel(), chunkZ << 4);
        Biome biome = getBiome(corner).value();
        for (GenerationStep.Decoration step : GenerationStep.Decoration.values()) {
            for (ResourceKey<PlacedFeature> key : biome.features(step)) place(key, step, corner, r);
        }
    }

    private void place(ResourceKey<PlacedFeature> key, GenerationStep.Decoration step, BlockPos at, RandomSource r) {
        PlacedFeature pf = PlacedFeature.load(key.location());
        for (JsonElement e : pf.placement()) {
            JsonObject m = e.getAsJsonObject();
            switch (m.get("type").getAsString()) {
                case "minecraft:rarity_filter" -> {
                    if (r.nextFloat() >= 1f / m.get("chance").getAsInt()) return;
                }
                case "minecraft:in_square" -> at = at.offset(r.nextInt(16), 0, r.nextInt(16));
                case "minecraft:heightmap" -> at = at.atY(getHeight(Heightmap.Types.valueOf(m.get("heightmap").getAsString()), at.getX(), at.getZ()));
                case "minecraft:biome" -> {
                    if (!getBiome(at).value().features(step).contains(key)) return;
                }
                // Understands only these four placement types and throws on any other, while
                // Minecraft supports many more.
                default -> throw new IllegalStateException("Unknown placement " + m + " in " + key.location());
            }
        }
        ConfiguredFeature.load(pf.feature()).place(this, r, at);
    }
}
