package net.valreren.greek;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.RandomizableContainer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.phys.Vec3;
import net.valreren.tonicore.Ids;

/**
 * Thin wrappers over the Minecraft API used throughout the mod.
 */
public final class Mc {
    private Mc() {}

    /** Namespaced id. */
    public static ResourceLocation id(String path) {
        return Ids.of(Greek.MOD_ID, path);
    }

    /** Command-tree op check. */
    public static boolean op(CommandSourceStack src) {
        // Level 2 is the operator level vanilla uses for game-changing commands.
        return src.hasPermission(2);
    }

    /** Block coordinates at a position. */
    public static BlockPos pos(double x, double y, double z) {
        // Coordinates are floored, so x = -0.5 gives block -1, not 0.
        return BlockPos.containing(x, y, z);
    }

    /** Give an item, dropping overflow at the player's feet. */
    public static void give(Player player, ItemStack stack) {
        // add() may take only part of the stack. Whatever remains in the stack is dropped.
        if (!player.getInventory().add(stack)) {
            player.drop(stack, false);
        }
    }

    /** Apply durability damage; creative players are exempt. */
    public static void hurt(ItemStack stack, LivingEntity entity, InteractionHand hand, int amount) {
        // instabuild is true in creative mode.
        if (entity instanceof Player p && p.getAbilities().instabuild) {
            return;
        }
        // The hand is mapped to its equipment slot so the break is reported for the correct hand.
        stack.hurtAndBreak(amount, entity,
                hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    /** Durability damage for an item in a slot (creative-exempt). */
    public static void hurt(ItemStack stack, LivingEntity entity, EquipmentSlot slot, int amount) {
        if (entity instanceof Player p && p.getAbilities().instabuild) {
            return;
        }
        stack.hurtAndBreak(amount, entity, slot);
    }

    /** Whether the entity counts as undead. */
    public static boolean undead(LivingEntity entity) {
        return entity.getType().is(EntityTypeTags.UNDEAD);
    }

    /** Set an entity on fire. */
    public static void ignite(Entity entity, int seconds) {
        entity.igniteForSeconds(seconds);
    }

    /** Visual-only lightning strike at a position. */
    public static void bolt(ServerLevel level, Vec3 at) {
        // create() may return null, in which case nothing is spawned.
        LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(level);
        if (bolt == null) {
            return;
        }
        bolt.moveTo(at.x, at.y, at.z);
        // Visual only: no fire and no damage.
        bolt.setVisualOnly(true);
        level.addFreshEntity(bolt);
    }

    /** Make the player spin. */
    public static void spin(Player player, int ticks, ItemStack with) {
        // 8.0F is the damage of the spin attack.
        player.startAutoSpinAttack(ticks, 8.0F, with);
    }

    /** Build a mob effect instance of a registered effect. */
    public static MobEffectInstance effect(MobEffect effect, int ticks, int amplifier) {
        // wrapAsHolder only works for an effect that is already registered.
        return new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect), ticks, amplifier);
    }

    /** Whether the entity currently has the effect. */
    public static boolean has(LivingEntity entity, MobEffect effect) {
        return entity.hasEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect));
    }

    /** Smelting result for an item, or EMPTY when the item has no recipe. */
    public static ItemStack smelt(ServerLevel level, ItemStack input) {
        // The result is copied so callers can change the count without touching the recipe's own
        // result stack.
        return level.getRecipeManager()
                .getRecipeFor(RecipeType.SMELTING, new SingleRecipeInput(input), level)
                .map(recipe -> recipe.value().getResultItem(level.registryAccess()).copy())
                .orElse(ItemStack.EMPTY);
    }

    /** Smelting experience for an item (0 when no recipe). */
    public static float smeltXp(ServerLevel level, ItemStack input) {
        // Repeats the lookup in smelt(), so the same input resolves to the same recipe.
        return level.getRecipeManager()
                .getRecipeFor(RecipeType.SMELTING, new SingleRecipeInput(input), level)
                .map(recipe -> recipe.value().getExperience())
                .orElse(0F);
    }

    /** Assign a loot table to a container block entity by mod-namespaced name. */
    public static void loot(LevelAccessor level, RandomSource random, BlockPos pos, String lootTable) {
        RandomizableContainer.setBlockEntityLootTable(level, random, pos,
                Ids.key(Registries.LOOT_TABLE, Greek.MOD_ID, lootTable));
    }

    /** Point a spawner block entity at an entity type, if the block is a spawner. */
    public static void spawner(LevelAccessor level, BlockPos pos, EntityType<?> type, RandomSource random) {
        // Does nothing when there is no block entity or it is not a spawner.
        BlockEntity block = level.getBlockEntity(pos);
        if (!(block instanceof SpawnerBlockEntity spawner)) {
            return;
        }
        spawner.setEntityId(type, random);
    }

    /** The level an entity currently stands in. */
    public static Level level(Entity entity) {
        return entity.level();
    }
}
