// Stand-in for Minecraft's net.minecraft.world.item.ItemCooldowns.
package net.minecraft.world.item;

import java.util.*;

/** Ticks left per item, counted down by the player's tick. */
public class ItemCooldowns {
    private final Map<Item, Integer> left = new HashMap<>();

    public void addCooldown(Item item, int ticks) { left.put(item, ticks); }

    public boolean isOnCooldown(Item item) { return left.getOrDefault(item, 0) > 0; }

    public void tick() {
        left.replaceAll((i, t) -> t - 1);
        left.values().removeIf(t -> t <= 0);
    }
}
