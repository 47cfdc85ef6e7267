// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity.
package net.minecraft.world.entity;

import java.util.*;

import javax.annotation.Nullable;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public abstract class LivingEntity extends Entity {
    public boolean swinging;
    public InteractionHand swingingArm;
    private final Map<Attribute, Double> bases = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining, spinTicks;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    @Nullable private Entity lastHurtMob;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = (float) Attributes.MAX_HEALTH.value().getDefaultValue();
    }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }

    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

    public void heal(float amount) {
        if (health > 0) setHealth(health + amount);
    }

    @Override
    public boolean isAlive() { return super.isAlive() && health > 0; }

    /** Fabric ALLOW_DAMAGE, then NeoForge's LivingIncomingDamageEvent, then i-frames; resistance cuts 20% a level. */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (!isAlive() || !ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) return false;
        LivingIncomingDamageEvent ev = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        // Any hit during the first ten invulnerable ticks is refused here, whereas Minecraft
        // applies the part exceeding the last hit's damage.
        if (ev.isCanceled() || invulnerableTime > 10) return false;
        amount = ev.getAmount();
        // Armour and armour toughness do not reduce damage here, unlike in Minecraft.
        MobEffectInstance res = getEffect(MobEffects.DAMAGE_RESISTANCE);
        if (res != null) amount *= Math.max(0, 1 - 0.2f * (res.getAmplifier() + 1));
        invulnerableTime = 20;
        setHealth(health - amount);
        // Dead mobs leave the level at once; a dead player stays until the host respawns him.
        if (health <= 0 && !(this instanceof Player)) discard();
        return true;
    }

    @Nullable
    public Entity getLastHurtMob() { return lastHurtMob; }

    public void setLastHurtMob(Entity e) { lastHurtMob = e; }

    public boolean onClimbable() {
        // The stand-in world has no ladders or vines.
        return false;
    }

    @Override
    protected double getGravity() { return 0.08; }

    protected void setBaseValue(Holder<Attribute> a, double v) { bases.put(a.value(), v); }

    /** Base, plus the modifiers of worn/held stacks in their slot group and of active effects. */
    public double getAttributeValue(Holder<Attribute> a) {
        List<AttributeModifier> mods = new ArrayList<>();
        for (EquipmentSlot s : EquipmentSlot.values())
            for (ItemAttributeModifiers.Entry e : getItemBySlot(s).getItem().getDefaultAttributeModifiers().modifiers())
                if (e.attribute().value() == a.value() && e.slot().test(s)) mods.add(e.modifier());
        for (MobEffectInstance i : effects.values())
            i.getEffect().value().createModifiers(i.getAmplifier(), (h, m) -> { if (h.value() == a.value()) mods.add(m); });
        // The result is not clamped to the attribute's allowed range, which Minecraft's ranged
        // attributes enforce.
        double base = bases.getOrDefault(a.value(), a.value().getDefaultValue());
        for (AttributeModifier m : mods) if (m.operation() == AttributeModifier.Operation.ADD_VALUE) base += m.amount();
        double v = base;
        for (AttributeModifier m : mods) if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE) v += base * m.amount();
        for (AttributeModifier m : mods) if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) v *= 1 + m.amount();
        return v;
    }

    /** Adds the effect, or upgrades the one there to a higher amplifier or a longer time at the same one. */
    public boolean addEffect(MobEffectInstance i) {
        MobEffectInstance old = effects.get(i.getEffect().value());
        // A weaker effect is rejected outright, whereas Minecraft keeps it hidden and resumes it
        // when the stronger one ends.
        if (old != null && (old.getAmplifier() > i.getAmplifier()
                || old.getAmplifier() == i.getAmplifier() && old.getDuration() >= i.getDuration())) return false;
        effects.put(i.getEffect().value(), i);
        return true;
    }

    public boolean removeEffect(Holder<MobEffect> e) { return effects.remove(e.value()) != null; }

    public boolean hasEffect(Holder<MobEffect> e) { return effects.containsKey(e.value()); }

    @Nullable
    public MobEffectInstance getEffect(Holder<MobEffect> e) { return effects.get(e.value()); }

    public Collection<MobEffectInstance> getActiveEffects() { return effects.values(); }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }

    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }

    public void swing(InteractionHand hand, boolean updateSelf) {
        swinging = true;
        swingingArm = hand;
    }

    public void startUsingItem(InteractionHand hand) {
        ItemStack s = getItemInHand(hand);
        if (s.isEmpty() || isUsingItem()) return;
        useItem = s;
        useItemRemaining = s.getUseDuration(this);
        usedHand = hand;
    }

    public boolean isUsingItem() { return !useItem.isEmpty(); }

    public ItemStack getUseItem() { return useItem; }

    public int getUseItemRemainingTicks() { return useItemRemaining; }

    public InteractionHand getUsedItemHand() { return usedHand; }

    /** Letting go: the item's releaseUsing with the ticks left. */
    public void releaseUsingItem() {
        if (isUsingItem()) useItem.releaseUsing(level(), this, useItemRemaining);
        stopUsingItem();
    }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
    }

    private void updateUsingItem() {
        if (!isUsingItem()) return;
        // The check here is by identity, whereas Minecraft keeps using while the hand holds the
        // same item, even as a different stack instance.
        if (getItemInHand(usedHand) != useItem) { stopUsingItem(); return; }
        useItem.onUseTick(level(), this, useItemRemaining);
        if (--useItemRemaining > 0) return;
        ItemStack r = useItem.finishUsingItem(level(), this);
        stopUsingItem();
        setItemInHand(usedHand, r);
    }

    /** A riptide spin for the ticks (it strikes nothing in the stand-in). */
    public void startAutoSpinAttack(int ticks, float damage, ItemStack stack) { spinTicks = ticks; }

    public boolean isAutoSpinAttack() { return spinTicks > 0; }

    @Override
    public void baseTick() {
        super.baseTick();
        if (invulnerableTime > 0) invulnerableTime--;
        for (MobEffectInstance i : new ArrayList<>(effects.values()))
            if (!i.tick(this)) effects.remove(i.getEffect().value(), i);
    }

    @Override
    public void tick() {
        super.tick();
        updateUsingItem();
        if (spinTicks > 0) spinTicks--;
    }
}
