// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks.
package net.minecraft.world.level.block;

import static net.minecraft.world.level.block.Block.NOT_SOLID;
import static net.minecraft.world.level.block.Block.NO_DROPS;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.Property;

/** Each block with its hardness, flags (Block.NOT_SOLID, Block.NO_DROPS) and properties. */
public final class Blocks {
    private Blocks() {}

    public static final Block AIR = reg("air", 0, NOT_SOLID | NO_DROPS);
    public static final Block STONE = reg("stone", 1.5f, 0);
    /**
     * Through Block.getDrops this drops itself, while Minecraft's grass block drops dirt unless
     * mined with silk touch.
     */
    public static final Block GRASS_BLOCK = reg("grass_block", 0.6f, 0);
    public static final Block DIRT = reg("dirt", 0.5f, 0);
    public static final Block COBBLESTONE = reg("cobblestone", 2, 0);
    public static final Block BEDROCK = reg("bedrock", -1, NO_DROPS);
    public static final Block WATER = reg("water", 100, NOT_SOLID | NO_DROPS);
    public static final Block SAND = reg("sand", 0.5f, 0);
    public static final Block GOLD_ORE = reg("gold_ore", 3, 0);
    public static final Block IRON_ORE = reg("iron_ore", 3, 0);
    public static final Block COAL_ORE = reg("coal_ore", 3, 0);
    public static final Block COPPER_ORE = reg("copper_ore", 3, 0);
    public static final Block OBSIDIAN = reg("obsidian", 50, 0);
    public static final Block CRYING_OBSIDIAN = reg("crying_obsidian", 50, 0);
    public static final Block SOUL_SOIL = reg("soul_soil", 0.5f, 0);
    public static final Block SOUL_FIRE = reg("soul_fire", 0, NOT_SOLID | NO_DROPS);
    public static final Block CHEST = reg("chest", 2.5f, 0, HORIZONTAL_FACING, WATERLOGGED);
    public static final Block SPAWNER = reg("spawner", 5, NO_DROPS);
    public static final Block ANDESITE = reg("andesite", 1.5f, 0);
    public static final Block POLISHED_ANDESITE = reg("polished_andesite", 1.5f, 0);
    public static final Block DIORITE = reg("diorite", 1.5f, 0);
    public static final Block POLISHED_DIORITE = reg("polished_diorite", 1.5f, 0);
    public static final Block CALCITE = reg("calcite", 0.75f, 0);
    public static final Block TUFF = reg("tuff", 1.5f, 0);
    public static final Block STONE_BRICKS = reg("stone_bricks", 1.5f, 0);
    public static final Block SMOOTH_QUARTZ = reg("smooth_quartz", 2, 0);
    public static final Block QUARTZ_BRICKS = reg("quartz_bricks", 0.8f, 0);
    public static final Block CHISELED_QUARTZ_BLOCK = reg("chiseled_quartz_block", 0.8f, 0);
    public static final Block QUARTZ_PILLAR = reg("quartz_pillar", 0.8f, 0, AXIS);
    public static final Block QUARTZ_STAIRS = reg("quartz_stairs", 0.8f, 0, HORIZONTAL_FACING, HALF, WATERLOGGED);
    public static final Block SMOOTH_QUARTZ_STAIRS = reg("smooth_quartz_stairs", 2, 0, HORIZONTAL_FACING, HALF, WATERLOGGED);
    public static final Block SMOOTH_QUARTZ_SLAB = reg("smooth_quartz_slab", 2, 0, SLAB_TYPE, WATERLOGGED);
    public static final Block CUT_SANDSTONE = reg("cut_sandstone", 0.8f, 0);
    public static final Block CHISELED_SANDSTONE = reg("chiseled_sandstone", 0.8f, 0);
    public static final Block GOLD_BLOCK = reg("gold_block", 3, 0);
    public static final Block LIGHTNING_ROD = reg("lightning_rod", 3, NOT_SOLID, FACING, WATERLOGGED);
    public static final Block CHAIN = reg("chain", 5, NOT_SOLID, AXIS, WATERLOGGED);
    public static final Block LANTERN = reg("lantern", 3.5f, NOT_SOLID, HANGING, WATERLOGGED);
    public static final Block SOUL_LANTERN = reg("soul_lantern", 3.5f, NOT_SOLID, HANGING, WATERLOGGED);
    /**
     * The campfires drop themselves here, while in Minecraft they drop charcoal or soul soil
     * without silk touch.
     */
    public static final Block CAMPFIRE = reg("campfire", 2, 0, LIT, HORIZONTAL_FACING, WATERLOGGED);
    public static final Block SOUL_CAMPFIRE = reg("soul_campfire", 2, 0, LIT, HORIZONTAL_FACING, WATERLOGGED);
    public static final Block WHITE_WOOL = reg("white_wool", 0.8f, 0);
    /**
     * This drops itself here, while Minecraft's snow block drops snowballs without silk touch.
     */
    public static final Block SNOW_BLOCK = reg("snow_block", 0.2f, 0);
    public static final Block MOSS_CARPET = reg("moss_carpet", 0.1f, NOT_SOLID);
    public static final Block OXEYE_DAISY = reg("oxeye_daisy", 0, NOT_SOLID);
    public static final Block CORNFLOWER = reg("cornflower", 0, NOT_SOLID);
    public static final Block AZURE_BLUET = reg("azure_bluet", 0, NOT_SOLID);
    public static final Block LILY_OF_THE_VALLEY = reg("lily_of_the_valley", 0, NOT_SOLID);
    public static final Block FERN = reg("fern", 0, NOT_SOLID);
    public static final Block WAXED_WEATHERED_CUT_COPPER = reg("waxed_weathered_cut_copper", 3, 0);
    public static final Block WAXED_WEATHERED_CUT_COPPER_STAIRS = reg("waxed_weathered_cut_copper_stairs", 3, 0, HORIZONTAL_FACING, HALF, WATERLOGGED);
    public static final Block WAXED_OXIDIZED_COPPER = reg("waxed_oxidized_copper", 3, 0);
    public static final Block WAXED_OXIDIZED_CUT_COPPER = reg("waxed_oxidized_cut_copper", 3, 0);
    public static final Block WAXED_OXIDIZED_CUT_COPPER_SLAB = reg("waxed_oxidized_cut_copper_slab", 3, 0, SLAB_TYPE, WATERLOGGED);
    public static final Block PRISMARINE = reg("prismarine", 1.5f, 0);
    public static final Block PRISMARINE_BRICKS = reg("prismarine_bricks", 1.5f, 0);
    public static final Block DARK_PRISMARINE = reg("dark_prismarine", 1.5f, 0);
    public static final Block PRISMARINE_BRICK_STAIRS = reg("prismarine_brick_stairs", 1.5f, 0, HORIZONTAL_FACING, HALF, WATERLOGGED);
    /**
     * This drops itself here, while Minecraft's sea lantern drops prismarine crystals without silk
     * touch.
     */
    public static final Block SEA_LANTERN = reg("sea_lantern", 0.3f, 0);
    /**
     * Living coral blocks drop themselves here, while in Minecraft they drop the dead block
     * without silk touch.
     */
    public static final Block TUBE_CORAL_BLOCK = reg("tube_coral_block", 1.5f, 0);
    public static final Block BRAIN_CORAL_BLOCK = reg("brain_coral_block", 1.5f, 0);
    public static final Block BUBBLE_CORAL_BLOCK = reg("bubble_coral_block", 1.5f, 0);
    public static final Block FIRE_CORAL_BLOCK = reg("fire_coral_block", 1.5f, 0);
    public static final Block HORN_CORAL_BLOCK = reg("horn_coral_block", 1.5f, 0);
    /**
     * Coral fans drop themselves here, while in Minecraft they drop nothing without silk touch.
     */
    public static final Block TUBE_CORAL_FAN = reg("tube_coral_fan", 0, NOT_SOLID, WATERLOGGED);
    public static final Block BRAIN_CORAL_FAN = reg("brain_coral_fan", 0, NOT_SOLID, WATERLOGGED);
    public static final Block BUBBLE_CORAL_FAN = reg("bubble_coral_fan", 0, NOT_SOLID, WATERLOGGED);
    public static final Block FIRE_CORAL_FAN = reg("fire_coral_fan", 0, NOT_SOLID, WATERLOGGED);
    public static final Block HORN_CORAL_FAN = reg("horn_coral_fan", 0, NOT_SOLID, WATERLOGGED);
    public static final Block SEAGRASS = reg("seagrass", 0, NOT_SOLID | NO_DROPS);
    public static final Block SEA_PICKLE = Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace("sea_pickle"), new SeaPickleBlock());
    public static final Block BLACKSTONE = reg("blackstone", 1.5f, 0);
    public static final Block POLISHED_BLACKSTONE = reg("polished_blackstone", 2, 0);
    public static final Block POLISHED_BLACKSTONE_BRICKS = reg("polished_blackstone_bricks", 1.5f, 0);
    public static final Block CRACKED_POLISHED_BLACKSTONE_BRICKS = reg("cracked_polished_blackstone_bricks", 1.5f, 0);
    public static final Block GILDED_BLACKSTONE = reg("gilded_blackstone", 1.5f, 0);
    public static final Block POLISHED_BASALT = reg("polished_basalt", 1.25f, 0, AXIS);
    public static final Block SKELETON_WALL_SKULL = reg("skeleton_wall_skull", 1, NOT_SOLID, HORIZONTAL_FACING);

    private static Block reg(String id, float hardness, int flags, Property<?>... props) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(id), new Block(hardness, flags, props));
    }
}
