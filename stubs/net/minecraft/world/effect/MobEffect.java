// Stand-in for Minecraft's net.minecraft.world.effect.MobEffect.
package net.minecraft.world.effect;

import java.util.*;
import java.util.function.BiConsumer;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.*;

public class MobEffect {
    private final MobEffectCategory category;
    /**
     * Lists allow two modifiers on one attribute; vanilla keys them by attribute, so a second
     * replaces the first.
     */
    private final List<Holder<Attribute>> attributes = new ArrayList<>();
    private final List<AttributeModifier> modifiers = new ArrayList<>();

    /**
     * The color is dropped; vanilla keeps it for getColor.
     */
    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
    }

    public MobEffectCategory getCategory() { return category; }

    public MobEffect addAttributeModifier(Holder<Attribute> a, ResourceLocation id, double amount, AttributeModifier.Operation op) {
        attributes.add(a);
        modifiers.add(new AttributeModifier(id, amount, op));
        return this;
    }

    /** The effect's modifiers at an amplifier: each amount times (amplifier + 1). */
    public void createModifiers(int amplifier, BiConsumer<Holder<Attribute>, AttributeModifier> out) {
        for (int i = 0; i < modifiers.size(); i++) {
            AttributeModifier m = modifiers.get(i);
            out.accept(attributes.get(i), new AttributeModifier(m.id(), m.amount() * (amplifier + 1), m.operation()));
        }
    }

    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return false; }

    /** False removes the effect. */
    public boolean applyEffectTick(LivingEntity entity, int amplifier) { return true; }
}
