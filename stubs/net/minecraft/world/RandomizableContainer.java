// Stand-in for Minecraft's net.minecraft.world.RandomizableContainer.
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.storage.loot.LootTable;

/** A container that rolls its loot table into its stacks when first opened. */
public interface RandomizableContainer {
    /**
     * Abstract here; vanilla makes it a default built on separate table and seed setters.
     */
    void setLootTable(ResourceKey<LootTable> table, long seed);

    @Nullable
    ResourceKey<LootTable> getLootTable();

    void unpackLootTable(@Nullable Player player);

    static void setBlockEntityLootTable(BlockGetter level, RandomSource random, BlockPos pos, ResourceKey<LootTable> table) {
        if (level.getBlockEntity(pos) instanceof RandomizableContainer c) c.setLootTable(table, random.nextLong());
    }
}
