// Stand-in for Minecraft's net.minecraft.client.renderer.item.ItemProperties.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Item model properties by item and name. */
public class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> PROPS = new HashMap<>();

    static void register(Item item, ResourceLocation id, ClampedItemPropertyFunction fn) {
        PROPS.computeIfAbsent(item, k -> new HashMap<>()).put(id, fn);
    }

    /** The property registered for the stack's item, or null. */
    public static ClampedItemPropertyFunction getProperty(ItemStack stack, ResourceLocation id) {
        return PROPS.getOrDefault(stack.getItem(), Map.of()).get(id);
    }
}
