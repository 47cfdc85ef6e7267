// Stand-in for Minecraft's net.minecraft.world.level.block.Block.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block implements ItemLike {
    /** Flags: NOT_SOLID (open, thin or fluid), NO_DROPS (drops nothing). */
    public static final int NOT_SOLID = 1, NO_DROPS = 2;
    public final float hardness;
    public final int flags;
    private final Map<Map<Property<?>, Object>, BlockState> states = new HashMap<>();
    private final BlockState def;

    public Block(float hardness, int flags, Property<?>... props) {
        this.hardness = hardness;
        this.flags = flags;
        Map<Property<?>, Object> m = new HashMap<>();
        for (Property<?> p : props) m.put(p, p.values.get(0));
        def = state(m);
    }

    /** This block's one state with these values. */
    public BlockState state(Map<Property<?>, Object> values) {
        return states.computeIfAbsent(Map.copyOf(values), v -> new BlockState(this, v));
    }

    public BlockState defaultBlockState() {
        return def;
    }

    @Override
    public Item asItem() {
        return Item.byBlock(this);
    }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
        return "block." + id.getNamespace() + "." + id.getPath();
    }

    /** Ores give their raw metal and stone cobblestone; a block needing a pickaxe gives nothing without one. */
    public static List<ItemStack> getDrops(BlockState s, ServerLevel level, BlockPos pos, @Nullable BlockEntity be, @Nullable Entity by, ItemStack tool) {
        // Drops come from this fixed mapping rather than from loot tables as in Minecraft, so silk
        // touch, fortune, the entity and the block entity have no effect.
        Block b = s.getBlock();
        if ((b.flags & NO_DROPS) != 0 || s.requiresCorrectToolForDrops() && !tool.isCorrectToolForDrops(s)) return List.of();
        Item item = b == Blocks.IRON_ORE ? Items.RAW_IRON : b == Blocks.GOLD_ORE ? Items.RAW_GOLD
                : b == Blocks.COPPER_ORE ? Items.RAW_COPPER : b == Blocks.COAL_ORE ? Items.COAL
                : b == Blocks.STONE ? Blocks.COBBLESTONE.asItem() : b.asItem();
        return List.of(new ItemStack(item));
    }

    public static void dropResources(BlockState s, Level level, BlockPos pos, @Nullable BlockEntity be, @Nullable Entity by, ItemStack tool) {
        if (level instanceof ServerLevel sl) for (ItemStack d : getDrops(s, sl, pos, be, by, tool)) popResource(level, pos, d);
    }

    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        if (level.isClientSide || stack.isEmpty()) return;
        // The item spawns at the block centre with no random offset and no game rule is checked,
        // unlike Minecraft.
        level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack));
    }

    @Override
    public String toString() {
        return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}";
    }
}
