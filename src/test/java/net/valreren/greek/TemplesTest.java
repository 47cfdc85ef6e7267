/*
 * Tests temple placement. site calls TempleFeature.build directly and returns null when a spot is
 * rejected, and the level comes from CommandsTest. Before any test, the config file is written
 * with Hades shrines off, so the shrine feature refuses to place while build itself still works.
 * The last test decorates a wide span of chunks and counts quartz at each chunk centre to show
 * which temple appears on which side of x = -200.
 */
package net.valreren.greek;

import static net.valreren.greek.world.TempleFeature.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import org.junit.jupiter.api.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

class TemplesTest {
    /**
     * A fixed seed of 1 gives the same random sequence, and so the same layouts, each run.
     */
    static final RandomSource RANDOM = RandomSource.create(1);
    static ServerLevel level;

    @BeforeAll
    static void start() throws Exception {
        Files.writeString(ConfigTest.FILE, "hades_shrines=false\n");
        level = CommandsTest.LEVEL;
    }

    static BlockPos site(ServerLevel lv, int kind, int x, int z) {
        return build(lv, kind, new BlockPos(x, 0, z), RANDOM, false);
    }

    @Test
    void siteChecksRejectBadGround() {
        assertNull(site(level, OLYMPUS, -200, -100));
        assertNull(site(level, OLYMPUS, 300, -100));
        ChunkGenerator low = new ChunkGenerator();
        low.maxY = 100;
        // the sky cap 100 - 26 leaves 9 blocks over the ground at 65
        assertNull(site(new MinecraftServer(low).overworld(), SKY, 0, 0));
        assertNull(site(level, POSEIDON, 230, -100));
        assertNull(site(level, POSEIDON, 265, -100));
        assertNull(site(level, HADES, -300, -100));
    }

    @Test
    void configToggleStopsPlace() {
        var ctx = new FeaturePlaceContext<>(level, RANDOM, new BlockPos(0, 64, -300), NoneFeatureConfiguration.INSTANCE);
        // Placing the feature fails and leaves air, yet build at the same spot succeeds, so the
        // off switch acts on placement only.
        assertFalse(Greek.HADES_SHRINE.get().place(ctx));
        assertSame(Blocks.AIR, level.getBlockState(new BlockPos(8, 54, -296)).getBlock());
        assertNotNull(site(level, HADES, 8, -296));
    }

    @Test
    void chunkDecorationPlacesTemplesInTheirBiomesOnly() {
        // olympus in plains, in peaks; sky in plains, in peaks; chunk -13 straddles the edge x -200
        int[] n = new int[4];
        for (int cx = -37; cx < 12; cx++) {
            // The cx != -13 check makes the inner loop run zero times for that column.
            for (int cz = 0; cz < 40 && cx != -13; cz++) {
                level.decorateChunk(cx, cz);
                // x and z are chunk centres (cx = -37 gives x = -584), g is the block above the
                // ground, and peak picks index 1 west of x = -200.
                int x = cx * 16 + 8, z = cz * 16 + 8, g = CommandsTest.TERRAIN.ground(x, z) + 1, peak = x < -200 ? 1 : 0;
                if (level.getBlockState(new BlockPos(x, g, z)).is(Blocks.SMOOTH_QUARTZ)) n[peak]++;
                if (level.getBlockState(new BlockPos(x, Math.max(g + 28, 133), z)).is(Blocks.SMOOTH_QUARTZ)) n[2 + peak]++;
            }
        }
        // Olympus appears in plains and the sky temple in peaks, and neither appears on the other
        // side.
        assertTrue(n[0] > 0 && n[3] > 0);
        assertEquals(0, n[1] + n[2]);
    }
}
