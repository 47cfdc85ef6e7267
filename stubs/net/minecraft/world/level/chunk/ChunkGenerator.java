// Stand-in for Minecraft's net.minecraft.world.level.chunk.ChunkGenerator.
package net.minecraft.world.level.chunk;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The stand-in's terrain: flat plains at y 64 unless a subclass says otherwise. Override ground and
 * biome per column, or block for anything else (a cave, say).
 */
public class ChunkGenerator {
    public int seaLevel = 63, minY = -64, maxY = 320;

    /** The y of the column's top ground block. */
    public int ground(int x, int z) {
        return 64;
    }

    public ResourceKey<Biome> biome(int x, int z) {
        return Biomes.PLAINS;
    }

    /** Bedrock at the bottom, stone, three of dirt under grass (sand under water), water to sea level, air. */
    public BlockState block(int x, int y, int z) {
        int g = ground(x, z);
        boolean wet = g < seaLevel - 1;
        return (y == minY ? Blocks.BEDROCK : y < g - 3 ? Blocks.STONE : y < g ? (wet ? Blocks.SAND : Blocks.DIRT)
                : y == g ? (wet ? Blocks.SAND : Blocks.GRASS_BLOCK) : y < seaLevel ? Blocks.WATER : Blocks.AIR).defaultBlockState();
    }
}
