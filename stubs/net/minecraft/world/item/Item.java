// Stand-in for Minecraft's net.minecraft.world.item.Item.
package net.minecraft.world.item;

import java.util.*;

import javax.annotation.Nullable;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Item implements ItemLike {
    private static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxStackSize, maxDamage;
    private final Rarity rarity;
    private final boolean fireResistant;
    @Nullable private final FoodProperties food;
    protected ItemAttributeModifiers attributes;

    public Item(Properties p) {
        maxStackSize = p.maxStackSize;
        maxDamage = p.maxDamage;
        rarity = p.rarity;
        fireResistant = p.fireResistant;
        food = p.food;
        attributes = p.attributes;
    }

    /** The block's item: a BlockItem made and registered under the block's id on first call. */
    public static Item byBlock(Block block) {
        Item i = BY_BLOCK.get(block);
        // The game only looks the block up and gives air when none is registered; this stub
        // registers a new BlockItem under the block's id instead.
        if (i == null) {
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
            i = Registry.register(BuiltInRegistries.ITEM, id, new BlockItem(block, new Properties()));
            BY_BLOCK.put(block, i);
        }
        return i;
    }

    @Override
    public Item asItem() { return this; }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        // Slashes in the path stay as they are, where the game's description id turns them into
        // dots.
        return "item." + id.getNamespace() + "." + id.getPath();
    }

    public int getMaxStackSize() { return maxStackSize; }

    public int getMaxDamage() { return maxDamage; }

    public Rarity getRarity() { return rarity; }

    public boolean isFireResistant() { return fireResistant; }

    public ItemAttributeModifiers getDefaultAttributeModifiers() { return attributes; }

    /** Food starts eating when the player may eat; other items do nothing. */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack s = player.getItemInHand(hand);
        if (food == null) return InteractionResultHolder.pass(s);
        if (!player.canEat(food.canAlwaysEat())) return InteractionResultHolder.fail(s);
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(s);
    }

    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    /** Food: the player eats its nutrition and saturation; one is used up unless he builds at once (creative). */
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (food == null) return stack;
        // No sound, stat or food effect follows, unlike eating in the game.
        if (entity instanceof Player p) p.getFoodData().eat(food.nutrition(), food.saturation());
        if (!(entity instanceof Player p && p.getAbilities().instabuild)) stack.shrink(1);
        return stack;
    }

    public int getUseDuration(ItemStack stack, LivingEntity entity) { return food == null ? 0 : food.eatDurationTicks(); }

    public UseAnim getUseAnimation(ItemStack stack) { return food == null ? UseAnim.NONE : UseAnim.EAT; }

    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remaining) {}

    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}

    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}

    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }

    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) { return false; }

    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) { return false; }

    /**
     * Always false, where the game shows the glint on enchanted stacks.
     */
    public boolean isFoil(ItemStack stack) { return false; }

    public boolean isValidRepairItem(ItemStack stack, ItemStack repair) { return false; }

    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> lines, TooltipFlag flag) {}

    @Override
    public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        Rarity rarity = Rarity.COMMON;
        boolean fireResistant;
        FoodProperties food;
        ItemAttributeModifiers attributes = ItemAttributeModifiers.EMPTY;

        public Properties stacksTo(int n) {
            maxStackSize = n;
            return this;
        }

        /** Damageable: max stack 1. */
        public Properties durability(int n) {
            maxDamage = n;
            maxStackSize = 1;
            return this;
        }

        public Properties rarity(Rarity r) {
            rarity = r;
            return this;
        }

        public Properties fireResistant() {
            fireResistant = true;
            return this;
        }

        public Properties food(FoodProperties f) {
            food = f;
            return this;
        }

        public Properties attributes(ItemAttributeModifiers a) {
            attributes = a;
            return this;
        }
    }
}
