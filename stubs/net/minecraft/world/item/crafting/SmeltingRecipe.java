// Stand-in for Minecraft's net.minecraft.world.item.crafting.SmeltingRecipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.ItemStack;

/** One input item smelts to the result, giving the experience. */
public class SmeltingRecipe {
    private final Ingredient ingredient;
    private final ItemStack result;
    private final float experience;

    /**
     * No cooking time, group or category here, unlike Minecraft's smelting recipe, which stores
     * them.
     */
    public SmeltingRecipe(Ingredient ingredient, ItemStack result, float experience) {
        this.ingredient = ingredient;
        this.result = result;
        this.experience = experience;
    }

    public boolean matches(SingleRecipeInput input) { return ingredient.test(input.item()); }

    public ItemStack getResultItem(RegistryAccess access) { return result; }

    public float getExperience() { return experience; }
}
