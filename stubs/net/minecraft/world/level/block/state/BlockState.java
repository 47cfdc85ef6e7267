// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState.
package net.minecraft.world.level.block.state;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

/** A block with values for its properties; each block keeps one instance per combination, so == works. */
public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Object> values;

    public BlockState(Block block, Map<Property<?>, Object> values) {
        this.block = block;
        this.values = values;
    }

    public Block getBlock() {
        return block;
    }

    public boolean is(Block b) {
        return block == b;
    }

    public boolean is(TagKey<Block> tag) {
        return tag.contains(BuiltInRegistries.BLOCK.getKey(block));
    }

    public boolean isAir() {
        return block == Blocks.AIR;
    }

    public boolean isSolid() {
        return (block.flags & Block.NOT_SOLID) == 0;
    }

    /** Stone-like blocks drop only for a pickaxe. */
    public boolean requiresCorrectToolForDrops() {
        // Minecraft reads a per-block setting here instead, so there a pickaxe-mineable block may
        // still drop when broken by hand.
        return is(BlockTags.MINEABLE_WITH_PICKAXE);
    }

    public float getDestroySpeed(BlockGetter level, BlockPos pos) {
        return block.hardness;
    }

    public boolean hasProperty(Property<?> p) {
        return values.containsKey(p);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Property<T> p) {
        if (!hasProperty(p)) throw new IllegalArgumentException("No " + p + " on " + this);
        return (T) values.get(p);
    }

    public <T> BlockState setValue(Property<T> p, T v) {
        if (!hasProperty(p) || !p.values.contains(v)) throw new IllegalArgumentException("Can't set " + p + " to " + v + " on " + this);
        Map<Property<?>, Object> m = new HashMap<>(values);
        m.put(p, v);
        return block.state(m);
    }

    public BlockState rotate(Rotation r) {
        // One rule covers every block with these properties; Minecraft defers to each block's own
        // rotate, whose default leaves the state unchanged.
        BlockState s = this;
        for (Property<Direction> p : List.of(HORIZONTAL_FACING, FACING)) {
            if (hasProperty(p)) s = s.setValue(p, r.rotate(getValue(p)));
        }
        boolean quarter = r == Rotation.CLOCKWISE_90 || r == Rotation.COUNTERCLOCKWISE_90;
        if (quarter && hasProperty(AXIS) && getValue(AXIS) != Direction.Axis.Y) {
            s = s.setValue(AXIS, getValue(AXIS) == Direction.Axis.X ? Direction.Axis.Z : Direction.Axis.X);
        }
        return s;
    }

    public FluidState getFluidState() {
        // Any other block gives the empty fluid here; in Minecraft each block supplies its own
        // fluid state, lava included.
        boolean wet = block == Blocks.WATER || hasProperty(WATERLOGGED) && getValue(WATERLOGGED);
        return (wet ? Fluids.WATER : Fluids.EMPTY).defaultFluidState();
    }

    @Override
    public String toString() {
        return block + (values.isEmpty() ? "" : values.toString());
    }
}
