/*
 * Generates one of four shrine kinds as a world-generation feature. place checks the kind's config
 * toggle, snaps the origin to its chunk centre and calls build. build can also be called directly
 * with force set. For each kind it samples heightmaps or scans blocks to pick and check an anchor,
 * then creates a TempleBuilder there with a random rotation. It hands that builder to the matching
 * Temples method and returns the position the builder gives for a fixed local offset.
 */
package net.valreren.greek.world;

import java.util.Arrays;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.valreren.greek.GreekConfig;

/** Places pre-composed shrine structures (see {@link TempleBuilder} and {@link Temples}) into the world. */
public class TempleFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * Any kind outside 0 to 2, not just 3, falls to the default branches, so it is treated as
     * Hades in both place and build.
     */
    public static final int OLYMPUS = 0, SKY = 1, POSEIDON = 2, HADES = 3;
    private final int kind;

    public TempleFeature(int kind) {
        super(NoneFeatureConfiguration.CODEC);
        this.kind = kind;
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        boolean on = switch (kind) {
            case OLYMPUS -> GreekConfig.OLYMPUS_TEMPLES.get();
            case SKY -> GreekConfig.SKY_SANCTUARIES.get();
            case POSEIDON -> GreekConfig.POSEIDON_TEMPLES.get();
            default -> GreekConfig.HADES_SHRINES.get();
        };
        if (!on) return false;
        BlockPos origin = ctx.origin();
        // Masking with ~15 clears the low four bits, which snaps to the chunk's corner before
        // adding 8: x=37 gives 32+8=40, and x=-5 gives -16+8=-8.
        BlockPos center = new BlockPos((origin.getX() & ~15) + 8, origin.getY(), (origin.getZ() & ~15) + 8);
        // A null from build means the site was rejected, so the feature reports that nothing was
        // placed.
        return build(ctx.level(), kind, center, ctx.random(), false) != null;
    }

    /**
     * ServerLevel gets the finished heightmaps, while generation regions get the _WG variants;
     * ocean selects the floor-under-water map instead of the world surface.
     */
    private static Heightmap.Types heightmapType(WorldGenLevel level, boolean ocean) {
        boolean serverSide = level instanceof ServerLevel;
        if (ocean) {
            return serverSide ? Heightmap.Types.OCEAN_FLOOR : Heightmap.Types.OCEAN_FLOOR_WG;
        }
        return serverSide ? Heightmap.Types.WORLD_SURFACE : Heightmap.Types.WORLD_SURFACE_WG;
    }

    /**
     * Looks for viable ground, chooses a rotation and composes the temple.
     * Returns null when the site is unsuitable and {@code force} is not set.
     */
    @Nullable
    public static BlockPos build(WorldGenLevel level, int kind, BlockPos center, RandomSource random, boolean force) {
        // The rotation is drawn before any site check, so the random source advances even when the
        // site is rejected.
        Rotation rot = Rotation.values()[random.nextInt(4)];
        int x = center.getX(), z = center.getZ();

        switch (kind) {
            case SKY -> { // floating: build it in the sky above the ground it overlooks
                // Samples a 5x5 grid at 8-block spacing spanning ±16; because groundMax starts at
                // 0, ground below 0 counts as 0.
                int groundMax = 0, groundMin = Integer.MAX_VALUE;
                for (int dx = -16; dx <= 16; dx += 8) {
                    for (int dz = -16; dz <= 16; dz += 8) {
                        int y = level.getHeight(heightmapType(level, false), x + dx, z + dz);
                        groundMax = Math.max(groundMax, y);
                        groundMin = Math.min(groundMin, y);
                    }
                }
                // Example: with groundMax 70 and sea level 63, y = max(98, 133) = 133, then it is
                // capped at the build limit minus 26. If the cap leaves less than 16 blocks of
                // clearance, the site is rejected unless forced.
                int y = Math.max(groundMax + 28, level.getSeaLevel() + 70);
                y = Math.min(y, level.getMaxBuildHeight() - 26);
                if (!force && y - groundMax < 16) return null;
                TempleBuilder b = new TempleBuilder(level, new BlockPos(x, y, z), rot, random);
                // Passes a negative offset from the build height down to the ground 15 blocks
                // toward negative z.
                Temples.sky(b, level.getHeight(heightmapType(level, false), x, z - 15) - y);
                return b.at(0, 2, -9);
            }
            case POSEIDON -> { // flooded ruin: needs deep enough water and a reasonably flat floor
                int oceanFloor = level.getHeight(heightmapType(level, true), x, z);
                int seaLevel = level.getSeaLevel();
                // Example: sea level 63 and floor 50 give 13 blocks of water, which passes; a
                // floor at 55 gives 8 and is rejected.
                if (!force && seaLevel - oceanFloor < 9) return null;
                // The !force test in the loop condition skips all nine samples when forced. Each
                // sample at ±10 x and ±14 z must lie within 6 of the centre floor and hold fluid
                // two blocks above the centre's floor height.
                for (int dx = -10; !force && dx <= 10; dx += 10) {
                    for (int dz = -14; dz <= 14; dz += 14) {
                        if (Math.abs(level.getHeight(heightmapType(level, true), x + dx, z + dz) - oceanFloor) > 6
                                || level.getFluidState(new BlockPos(x + dx, oceanFloor + 2, z + dz)).isEmpty()) return null;
                    }
                }
                TempleBuilder b = new TempleBuilder(level, new BlockPos(x, oceanFloor, z), rot, random);
                b.seaLevel = seaLevel;
                Temples.poseidon(b);
                return b.at(0, 2, -15);
            }
            default -> { // cavern: find an air gap underground (or place it at the given height when forced)
                int y = -1;
                // When not forced, scanning starts at 34 to 53 and covers up to 70 rows, but never
                // reaches 118; start 40 scans rows 40 to 109.
                int start = force ? center.getY() : 34 + random.nextInt(20);
                for (int scan = start; scan < Math.min(start + 70, 118); scan++) {
                    BlockState below = level.getBlockState(new BlockPos(x, scan - 1, z));
                    // A row qualifies only with a solid, non-fluid block below it and five air
                    // blocks from that row upward.
                    if (below.isAir() || !below.getFluidState().isEmpty()) continue;
                    boolean room = true;
                    for (int i = 0; i < 5 && room; i++) room = level.getBlockState(new BlockPos(x, scan + i, z)).isAir();
                    if (room) { y = scan; break; }
                }
                if (y < 0) {
                    if (!force) return null;
                    y = center.getY();
                }
                TempleBuilder b = new TempleBuilder(level, new BlockPos(x, y, z), rot, random);
                Temples.hades(b);
                return b.at(0, 1, -25);
            }
            case OLYMPUS -> { // ground shrine: find a level-ish patch on the surface
                int[] hs = new int[9];
                int i = 0;
                for (int dx = -10; dx <= 10; dx += 10) {
                    for (int dz = -10; dz <= 10; dz += 10) {
                        hs[i++] = level.getHeight(heightmapType(level, false), x + dx, z + dz);
                    }
                }
                Arrays.sort(hs);
                // Sorting the nine samples lets hs[8]-hs[0] measure the spread, which may be at
                // most 9, and lets the median hs[4] serve as the ground, so one pit or spike
                // cannot set it.
                if (!force && hs[8] - hs[0] > 9) return null;
                int ground = hs[4];
                if (!force && !level.getFluidState(new BlockPos(x, ground, z)).isEmpty()) return null;       // not in water
                if (!force && !level.getFluidState(new BlockPos(x, ground - 1, z)).isEmpty()) return null;   // not on water
                TempleBuilder b = new TempleBuilder(level, new BlockPos(x, ground, z), rot, random);
                Temples.olympus(b);
                // Each kind returns a different local offset, and those offsets go through the
                // builder's rotation.
                return b.at(0, 3, -19);
            }
        }
    }
}
