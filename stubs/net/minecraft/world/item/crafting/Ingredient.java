// Stand-in for Minecraft's net.minecraft.world.item.crafting.Ingredient.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;

/** Matches stacks of any of its items. */
public final class Ingredient implements Predicate<ItemStack> {
    private final Set<Item> items;

    private Ingredient(Set<Item> items) {
        this.items = items;
    }

    /**
     * Only a list of items makes an ingredient here; Minecraft's can also be built from an item
     * tag.
     */
    public static Ingredient of(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).collect(Collectors.toSet()));
    }

    @Override
    public boolean test(ItemStack stack) { return !stack.isEmpty() && items.contains(stack.getItem()); }
}
