// Stand-in for Minecraft's net.minecraft.world.level.block.SeaPickleBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * This drops one item whatever the PICKLES count, unlike Minecraft.
 */
public class SeaPickleBlock extends Block {
    public static final Property<Integer> PICKLES = BlockStateProperties.PICKLES;

    SeaPickleBlock() {
        super(0, NOT_SOLID, PICKLES, BlockStateProperties.WATERLOGGED);
    }
}
