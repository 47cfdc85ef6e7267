// Stand-in for Minecraft's net.minecraft.world.item.crafting.RecipeManager.
package net.minecraft.world.item.crafting;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

/** The vanilla furnace recipes of the drops the stand-in world gives. */
public class RecipeManager {
    private final List<RecipeHolder<SmeltingRecipe>> smelting = List.of(
            smelt("iron_ingot_from_smelting_raw_iron", Items.RAW_IRON, Items.IRON_INGOT, 0.7f),
            smelt("gold_ingot_from_smelting_raw_gold", Items.RAW_GOLD, Items.GOLD_INGOT, 1.0f),
            smelt("copper_ingot_from_smelting_raw_copper", Items.RAW_COPPER, Items.COPPER_INGOT, 0.7f),
            smelt("stone", Items.COBBLESTONE, Items.STONE, 0.1f),
            smelt("glass", Items.SAND, Items.GLASS, 0.1f));

    private static RecipeHolder<SmeltingRecipe> smelt(String id, Item in, Item out, float xp) {
        return new RecipeHolder<>(ResourceLocation.withDefaultNamespace(id), new SmeltingRecipe(Ingredient.of(in), new ItemStack(out), xp));
    }

    /**
     * The type and level are ignored and only the five fixed smelting recipes are searched, unlike
     * Minecraft, whose recipes come from data packs.
     */
    public Optional<RecipeHolder<SmeltingRecipe>> getRecipeFor(RecipeType<SmeltingRecipe> type, SingleRecipeInput input, Level level) {
        return smelting.stream().filter(r -> r.value().matches(input)).findFirst();
    }
}
