package net.valreren.greek.world;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.valreren.greek.Mc;

/**
 * Places blocks for {@link Temples} in local coordinates: x and z are turned by the rotation about
 * the origin, y is relative to it, and block states are turned the same way.
 */
final class TempleBuilder {
    private final WorldGenLevel level;
    private final BlockPos origin;
    private final Rotation rot;
    public final RandomSource r;
    /** The chance that {@link #ruin} places its alternative instead. */
    double decay;
    /** Flooded: air below {@link #seaLevel} becomes water and waterloggable blocks there are waterlogged. */
    boolean wet;
    /** World y of the sea level. */
    int seaLevel;

    TempleBuilder(WorldGenLevel level, BlockPos origin, Rotation rot, RandomSource r) {
        this.level = level;
        this.origin = origin;
        this.rot = rot;
        this.r = r;
        this.seaLevel = level.getSeaLevel();
    }

    /** The world position of a local coordinate. */
    BlockPos at(int x, int y, int z) {
        // x east, z south; each quarter turn clockwise maps (x, z) to (-z, x).
        return switch (rot) {
            case NONE -> origin.offset(x, y, z);
            case CLOCKWISE_90 -> origin.offset(-z, y, x);
            case CLOCKWISE_180 -> origin.offset(-x, y, -z);
            case COUNTERCLOCKWISE_90 -> origin.offset(z, y, -x);
        };
    }

    void set(int x, int y, int z, BlockState s) {
        BlockPos p = at(x, y, z);
        s = s.rotate(rot);
        if (wet && p.getY() < seaLevel) {
            if (s.isAir()) {
                s = Blocks.WATER.defaultBlockState();
            } else if (s.hasProperty(BlockStateProperties.WATERLOGGED)) {
                s = s.setValue(BlockStateProperties.WATERLOGGED, true);
            }
        }
        level.setBlock(p, s, 2);
    }

    void set(int x, int y, int z, Block b) {
        set(x, y, z, b.defaultBlockState());
    }

    /** Fills the box between two corners, both included. */
    void fill(int x0, int y0, int z0, int x1, int y1, int z1, BlockState s) {
        for (int x = Math.min(x0, x1); x <= Math.max(x0, x1); x++) {
            for (int y = Math.min(y0, y1); y <= Math.max(y0, y1); y++) {
                for (int z = Math.min(z0, z1); z <= Math.max(z0, z1); z++) {
                    set(x, y, z, s);
                }
            }
        }
    }

    /** Fills each column under the footprint from y -1 down until solid ground, at most depth blocks. */
    void foundation(int x0, int z0, int x1, int z1, int depth, BlockState s) {
        for (int x = Math.min(x0, x1); x <= Math.max(x0, x1); x++) {
            for (int z = Math.min(z0, z1); z <= Math.max(z0, z1); z++) {
                for (int y = -1; y >= -depth && !solid(x, y, z); y--) {
                    set(x, y, z, s);
                }
            }
        }
    }

    /** Places s, or with chance {@link #decay} alt instead (nothing at all when alt is null). */
    void ruin(int x, int y, int z, BlockState s, @Nullable BlockState alt) {
        // No random number is drawn while decay is 0.
        if (decay > 0 && r.nextDouble() < decay) {
            if (alt != null) {
                set(x, y, z, alt);
            }
        } else {
            set(x, y, z, s);
        }
    }

    boolean solid(int x, int y, int z) {
        return level.getBlockState(at(x, y, z)).isSolid();
    }

    boolean water(int x, int y, int z) {
        return level.getBlockState(at(x, y, z)).is(Blocks.WATER);
    }

    /** A chest facing that way (turned with the temple), holding the mod's loot table. */
    void chest(int x, int y, int z, Direction facing, String lootTable) {
        set(x, y, z, Blocks.CHEST.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, facing));
        Mc.loot(level, r, at(x, y, z), lootTable);
    }

    /** A pillar of base h blocks high from y, with a lit campfire on top. */
    void brazier(int x, int y, int z, BlockState base, Block campfire, int h) {
        for (int i = 0; i < h; i++) {
            set(x, y + i, z, base);
        }
        set(x, y + h, z, lit(campfire));
    }

    void spawner(int x, int y, int z, EntityType<?> type) {
        set(x, y, z, Blocks.SPAWNER);
        Mc.spawner(level, at(x, y, z), type, r);
    }

    static BlockState pillar(Block b, Direction.Axis axis) {
        return b.defaultBlockState().setValue(BlockStateProperties.AXIS, axis);
    }

    static BlockState stairs(Block b, Direction facing, boolean top) {
        return b.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, facing)
                .setValue(BlockStateProperties.HALF, top ? Half.TOP : Half.BOTTOM);
    }

    static BlockState slab(Block b, boolean top) {
        return b.defaultBlockState().setValue(BlockStateProperties.SLAB_TYPE, top ? SlabType.TOP : SlabType.BOTTOM);
    }

    static BlockState hanging(Block b) {
        return b.defaultBlockState().setValue(BlockStateProperties.HANGING, true);
    }

    static BlockState lit(Block b) {
        return b.defaultBlockState().setValue(BlockStateProperties.LIT, true);
    }
}
