// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.item.ItemStack;

/** 36 main slots (0-8 the hotbar; the selected one is the main hand), 4 armour (feet .. head), 1 offhand. */
public class Inventory {
    public final List<ItemStack> items = slots(36), armor = slots(4), offhand = slots(1);
    public int selected;
    public final Player player;

    public Inventory(Player player) {
        this.player = player;
    }

    private static List<ItemStack> slots(int n) {
        ItemStack[] a = new ItemStack[n];
        Arrays.fill(a, ItemStack.EMPTY);
        return Arrays.asList(a);
    }

    public ItemStack getSelected() { return items.get(selected); }

    /** Merges into like stacks up to their max size, then fills empty slots; the stack keeps what didn't fit. */
    public boolean add(ItemStack stack) {
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
                ItemStack s = items.get(i);
                if (pass == 0 && !s.isEmpty() && s.is(stack.getItem()) && s.getDamageValue() == stack.getDamageValue()) {
                    int n = Math.min(stack.getCount(), s.getMaxStackSize() - s.getCount());
                    if (n <= 0) continue;
                    s.grow(n);
                    stack.shrink(n);
                } else if (pass == 1 && s.isEmpty()) {
                    int n = Math.min(stack.getCount(), stack.getMaxStackSize());
                    ItemStack put = stack.copy();
                    put.setCount(n);
                    items.set(i, put);
                    stack.shrink(n);
                }
            }
        }
        return stack.isEmpty();
    }

    /** Each stack's inventoryTick with its slot index. */
    public void tick() {
        for (List<ItemStack> l : List.of(items, armor, offhand))
            for (int i = 0; i < l.size(); i++)
                if (!l.get(i).isEmpty()) l.get(i).inventoryTick(player.level(), player, i, l == items && i == selected);
    }
}
