// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public final class BlockStateProperties {
    private BlockStateProperties() {}

    public static final Property<Direction> HORIZONTAL_FACING = new Property<>("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
    public static final Property<Direction> FACING = new Property<>("facing", Direction.UP, Direction.DOWN, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
    /**
     * Y is listed first, so it is every block's default axis here; in Minecraft each block sets
     * its own default.
     */
    public static final Property<Direction.Axis> AXIS = new Property<>("axis", Direction.Axis.Y, Direction.Axis.X, Direction.Axis.Z);
    public static final Property<Half> HALF = new Property<>("half", Half.BOTTOM, Half.TOP);
    public static final Property<SlabType> SLAB_TYPE = new Property<>("type", SlabType.BOTTOM, SlabType.TOP, SlabType.DOUBLE);
    public static final Property<Boolean> HANGING = new Property<>("hanging", false, true);
    public static final Property<Boolean> LIT = new Property<>("lit", false, true);
    public static final Property<Boolean> WATERLOGGED = new Property<>("waterlogged", false, true);
    public static final Property<Integer> PICKLES = new Property<>("pickles", 1, 2, 3, 4);
}
