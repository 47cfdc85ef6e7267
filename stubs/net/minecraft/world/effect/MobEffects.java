// Stand-in for Minecraft's net.minecraft.world.effect.MobEffects.
package net.minecraft.world.effect;

import static net.minecraft.world.effect.MobEffectCategory.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.entity.ai.attributes.Attributes;

public final class MobEffects {
    public static final Holder<MobEffect> MOVEMENT_SPEED = reg("speed", new MobEffect(BENEFICIAL, 0x33EBFF).addAttributeModifier(Attributes.MOVEMENT_SPEED, id("effect.speed"), 0.2, Operation.ADD_MULTIPLIED_TOTAL));
    public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = reg("slowness", new MobEffect(HARMFUL, 0x8BAFE0).addAttributeModifier(Attributes.MOVEMENT_SPEED, id("effect.slowness"), -0.15, Operation.ADD_MULTIPLIED_TOTAL));
    public static final Holder<MobEffect> DAMAGE_BOOST = reg("strength", new MobEffect(BENEFICIAL, 0xFFC700).addAttributeModifier(Attributes.ATTACK_DAMAGE, id("effect.strength"), 3, Operation.ADD_VALUE));
    public static final Holder<MobEffect> WEAKNESS = reg("weakness", new MobEffect(HARMFUL, 0x484D48).addAttributeModifier(Attributes.ATTACK_DAMAGE, id("effect.weakness"), -4, Operation.ADD_VALUE));
    public static final Holder<MobEffect> REGENERATION = reg("regeneration", new Periodic(BENEFICIAL, 50, 0));
    public static final Holder<MobEffect> POISON = reg("poison", new Periodic(HARMFUL, 25, 1));
    public static final Holder<MobEffect> WITHER = reg("wither", new Periodic(HARMFUL, 40, 0));
    public static final Holder<MobEffect> JUMP = reg("jump_boost", new MobEffect(BENEFICIAL, 0xFDFF84));
    public static final Holder<MobEffect> DAMAGE_RESISTANCE = reg("resistance", new MobEffect(BENEFICIAL, 0x9146F0));
    public static final Holder<MobEffect> FIRE_RESISTANCE = reg("fire_resistance", new MobEffect(BENEFICIAL, 0xFF9900));
    public static final Holder<MobEffect> WATER_BREATHING = reg("water_breathing", new MobEffect(BENEFICIAL, 0x98DAC0));
    public static final Holder<MobEffect> INVISIBILITY = reg("invisibility", new MobEffect(BENEFICIAL, 0xF6F6F6));
    public static final Holder<MobEffect> BLINDNESS = reg("blindness", new MobEffect(HARMFUL, 0x1F1F23));
    public static final Holder<MobEffect> NIGHT_VISION = reg("night_vision", new MobEffect(BENEFICIAL, 0xC2FF66));
    /**
     * A plain effect here; vanilla's absorption is a subclass that grants absorption health.
     */
    public static final Holder<MobEffect> ABSORPTION = reg("absorption", new MobEffect(BENEFICIAL, 0x2552A5));
    public static final Holder<MobEffect> GLOWING = reg("glowing", new MobEffect(NEUTRAL, 0x94A061));
    public static final Holder<MobEffect> CONDUIT_POWER = reg("conduit_power", new MobEffect(BENEFICIAL, 0x1DC2D1));
    public static final Holder<MobEffect> DOLPHINS_GRACE = reg("dolphins_grace", new MobEffect(BENEFICIAL, 0x88A3BE));

    private MobEffects() {}

    private static ResourceLocation id(String path) { return ResourceLocation.withDefaultNamespace(path); }

    private static Holder<MobEffect> reg(String id, MobEffect e) {
        return BuiltInRegistries.MOB_EFFECT.wrapAsHolder(Registry.register(BuiltInRegistries.MOB_EFFECT, id(id), e));
    }

    /** Heals (regeneration) or hurts by 1 every (interval >> amplifier) ticks; poison (floor 1) never kills. */
    private static final class Periodic extends MobEffect {
        private final int interval, floor;

        Periodic(MobEffectCategory category, int interval, int floor) {
            super(category, 0);
            this.interval = interval;
            this.floor = floor;
        }

        @Override
        public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
            int k = interval >> amplifier;
            return k <= 0 || duration % k == 0;
        }

        @Override
        public boolean applyEffectTick(LivingEntity e, int amplifier) {
            // Heals without the below-max-health check that vanilla makes first.
            if (getCategory() == BENEFICIAL) e.heal(1);
            else if (e.getHealth() > floor) e.hurt(e.damageSources().magic(), 1);
            return true;
        }
    }
}
