// Stand-in for Minecraft's net.minecraft.world.level.block.entity.ChestBlockEntity.
package net.minecraft.world.level.block.entity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.RandomizableContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootTable;

/** A chest's stacks, rolled from its loot table when first opened. */
public class ChestBlockEntity extends BlockEntity implements RandomizableContainer {
    private final List<ItemStack> items = new ArrayList<>();
    @Nullable
    private ResourceKey<LootTable> lootTable;
    private long seed;

    public ChestBlockEntity(BlockPos pos) {
        super(pos);
    }

    @Override
    public void setLootTable(ResourceKey<LootTable> table, long seed) {
        this.lootTable = table;
        this.seed = seed;
    }

    @Override
    @Nullable
    public ResourceKey<LootTable> getLootTable() {
        return lootTable;
    }

    @Override
    public void unpackLootTable(@Nullable Player player) {
        if (lootTable == null) return;
        // The rolled stacks are appended to an unbounded list, while Minecraft's chest spreads
        // them over its 27 slots.
        items.addAll(LootTable.load(lootTable).getRandomItems(RandomSource.create(seed)));
        lootTable = null;
    }

    public List<ItemStack> getItems() {
        return items;
    }
}
