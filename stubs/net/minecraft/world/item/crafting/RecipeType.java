// Stand-in for Minecraft's net.minecraft.world.item.crafting.RecipeType.
package net.minecraft.world.item.crafting;

public final class RecipeType<T> {
    /**
     * Only smelting exists here, unlike Minecraft, which also has crafting, blasting and other
     * types.
     */
    public static final RecipeType<SmeltingRecipe> SMELTING = new RecipeType<>();

    private RecipeType() {}
}
