/*
 * Checks three behaviours of the temple builder by placing blocks through it and reading them back
 * from the level at absolute positions. Local coordinates and stair facing turn with the builder's
 * rotation. Ruin swaps the intended block for an alternate, or skips it, under decay. Wet
 * placement floods or waterlogs only the lower of two rows.
 */
package net.valreren.greek.world;

import static net.minecraft.core.Direction.*;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.valreren.greek.Host;
import org.junit.jupiter.api.Test;

class TempleBuilderTest {
    final ServerLevel l = Host.level();

    TempleBuilder b(int x, int y, Rotation r) {
        return new TempleBuilder(l, new BlockPos(x, y, 0), r, RandomSource.create());
    }

    BlockState at(int x, int y, int z) {
        return l.getBlockState(new BlockPos(x, y, z));
    }

    @Test
    void rotationTurnsCoordinatesAndFacing() {
        // These are the expected world x,z offsets of local (2, 5), in rotation ordinal order. A
        // clockwise quarter turn maps (x, z) to (-z, x), so (2, 5) becomes (-5, 2), then (-2, -5),
        // then (5, -2).
        int[][] to = {{2, 5}, {-5, 2}, {-2, -5}, {5, -2}};
        var facing = new Object[] {NORTH, EAST, SOUTH, WEST};
        for (Rotation r : Rotation.values()) {
            int i = r.ordinal(), x = 100 * i;
            // For CLOCKWISE_90 the origin is x 100, so this north-facing stair should land at (95,
            // 71, 2) facing east.
            b(x, 70, r).set(2, 1, 5, TempleBuilder.stairs(Blocks.QUARTZ_STAIRS, NORTH, false));
            assertEquals(facing[i], at(x + to[i][0], 71, to[i][1]).getValue(HORIZONTAL_FACING), r.name());
        }
    }

    @Test
    void ruinPutsAltOrNothingWhenDecayed() {
        TempleBuilder t = b(0, 80, Rotation.NONE);
        t.set(0, 0, 0, Blocks.STONE);
        // With decay 1, ruin drops the chest in both calls. A null alternate leaves the stone set
        // above, and a cobblestone alternate is written instead.
        t.decay = 1;
        t.ruin(0, 0, 0, Blocks.CHEST.defaultBlockState(), null);
        t.ruin(1, 0, 0, Blocks.CHEST.defaultBlockState(), Blocks.COBBLESTONE.defaultBlockState());
        t.decay = 0;
        t.ruin(2, 0, 0, Blocks.CHEST.defaultBlockState(), Blocks.COBBLESTONE.defaultBlockState());
        assertTrue(at(0, 80, 0).is(Blocks.STONE));
        assertTrue(at(1, 80, 0).is(Blocks.COBBLESTONE));
        assertTrue(at(2, 80, 0).is(Blocks.CHEST));
    }

    @Test
    void wetFloodsBelowSeaLevelOnly() {
        // Row 0 is world y 62 and row 1 is y 63; the asserts expect water only on the first.
        TempleBuilder t = b(500, 62, Rotation.NONE);
        t.wet = true;
        t.set(0, 0, 0, Blocks.AIR);
        t.set(1, 0, 0, Blocks.CHEST);
        t.set(0, 1, 0, Blocks.AIR);
        t.set(1, 1, 0, Blocks.CHEST);
        assertTrue(at(500, 62, 0).is(Blocks.WATER));
        assertTrue(at(501, 62, 0).getValue(WATERLOGGED));
        // a waterlogged chest is no open water
        assertTrue(t.water(0, 0, 0));
        assertFalse(t.water(1, 0, 0));
        assertTrue(at(500, 63, 0).isAir());
        assertFalse(at(501, 63, 0).getValue(WATERLOGGED));
    }
}
