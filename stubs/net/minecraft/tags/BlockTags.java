// Stand-in for Minecraft's net.minecraft.tags.BlockTags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    private BlockTags() {}

    /**
     * Members are fixed here and are only part of vanilla's list, which is read from data packs.
     */
    public static final TagKey<Block> MINEABLE_WITH_PICKAXE = TagKey.fixed(Registries.BLOCK, "mineable/pickaxe",
            "stone", "cobblestone", "deepslate", "andesite", "polished_andesite", "diorite", "polished_diorite",
            "granite", "tuff", "calcite", "obsidian", "crying_obsidian", "netherrack", "basalt", "polished_basalt",
            "iron_ore", "gold_ore", "copper_ore", "coal_ore", "diamond_ore", "iron_block", "gold_block",
            "quartz_block", "quartz_bricks", "quartz_pillar", "chiseled_quartz_block", "smooth_quartz",
            "quartz_stairs", "smooth_quartz_stairs", "smooth_quartz_slab",
            "prismarine", "prismarine_bricks", "dark_prismarine", "prismarine_brick_stairs",
            "blackstone", "polished_blackstone", "polished_blackstone_bricks", "cracked_polished_blackstone_bricks",
            "gilded_blackstone", "stone_bricks", "cracked_stone_bricks", "mossy_stone_bricks",
            "sandstone", "cut_sandstone", "chiseled_sandstone",
            "waxed_oxidized_copper", "waxed_oxidized_cut_copper", "waxed_oxidized_cut_copper_slab",
            "waxed_weathered_cut_copper", "waxed_weathered_cut_copper_stairs", "lightning_rod",
            "lantern", "soul_lantern", "chain", "spawner", "tube_coral_block", "brain_coral_block",
            "bubble_coral_block", "fire_coral_block", "horn_coral_block");
    public static final TagKey<Block> INCORRECT_FOR_NETHERITE_TOOL = TagKey.fixed(Registries.BLOCK, "incorrect_for_netherite_tool");
}
