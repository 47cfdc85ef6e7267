// Stand-in for Minecraft's net.minecraft.world.entity.player.Player.
package net.minecraft.world.entity.player;

import java.util.*;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    /** Every system message the player was sent, in order. */
    public final List<Component> messages = new ArrayList<>();
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final FoodData foodData = new FoodData();

    public Player(Level level) {
        super(EntityType.PLAYER, level);
        setBaseValue(Attributes.ATTACK_DAMAGE, 1);
        setBaseValue(Attributes.MOVEMENT_SPEED, 0.1);
    }

    public Inventory getInventory() { return inventory; }

    public Abilities getAbilities() { return abilities; }

    public ItemCooldowns getCooldowns() { return cooldowns; }

    public FoodData getFoodData() { return foodData; }

    /**
     * This is fixed at false here, whereas Minecraft's players answer by their game mode.
     */
    public boolean isCreative() { return false; }

    public void sendSystemMessage(Component message) { messages.add(message); }

    @Override
    public float getEyeHeight() { return 1.62f; }

    public boolean canEat(boolean always) { return abilities.invulnerable || always || foodData.needsFood(); }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            case BODY -> ItemStack.EMPTY;
            default -> inventory.armor.get(slot.getIndex());
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            case BODY -> { }
            default -> inventory.armor.set(slot.getIndex(), stack);
        }
    }

    /** Throws the stack from the eyes as an item entity. */
    @Nullable
    public ItemEntity drop(ItemStack stack, boolean throwRandomly) {
        if (stack.isEmpty()) return null;
        ItemEntity e = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        e.setDeltaMovement(getLookAngle().scale(0.3));
        level().addFreshEntity(e);
        return e;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Every source is blocked here, whereas Minecraft lets sources that bypass
        // invulnerability, such as the void, through.
        return !abilities.invulnerable && super.hurt(source, amount);
    }

    /** Melee: the attack damage attribute through playerAttack; on a hit, the held stack's hurtEnemy. */
    public void attack(Entity target) {
        ItemStack held = getMainHandItem();
        // This has no attack-strength scaling, critical hits, sweeps or knockback, unlike
        // Minecraft's melee attack.
        if (!target.hurt(damageSources().playerAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE))) return;
        setLastHurtMob(target);
        if (target instanceof LivingEntity l && !held.isEmpty()) held.hurtEnemy(l, this);
    }

    @Override
    public void tick() {
        super.tick();
        inventory.tick();
        cooldowns.tick();
    }
}
