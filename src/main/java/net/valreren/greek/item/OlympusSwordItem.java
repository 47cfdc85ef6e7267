/*
 * The Olympus blade extends GodWeapon with gold-particle effects. Each hit does extra damage to
 * undead and sometimes splashes nearby entities. A sneaking use applies a 30-second defensive
 * blessing to the player. A normal use strikes and knocks back everything in a frontal cone, with
 * higher damage against undead. Both moves always return a nonzero cooldown, so every use costs
 * durability.
 */
package net.valreren.greek.item;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.valreren.greek.Mc;
import net.valreren.greek.Powers;

import org.joml.Vector3f;

/** The Olympus blade — bonus damage to undead, golden splash hits, a sweeping cone strike and a protective blessing. */
public class OlympusSwordItem extends GodWeapon {

    /**
     * Gold dust particle of size 1.6, shared by the rings, fans and hit sparks.
     */
    static final DustParticleOptions GOLD = new DustParticleOptions(new Vector3f(1f, 0.82f, 0.25f), 1.6f);

    public OlympusSwordItem(Properties p) {
        // These become attack modifiers of 12 damage and -2.4 speed through GodWeapon's
        // conversion.
        super(p, 13f, 1.6f);
    }

    @Override
    protected void onHit(ItemStack s, LivingEntity target, Player p, ServerLevel level) {
        // extra damage against the undead
        if (Mc.undead(target)) Powers.hit(target, Powers.melee(p), Powers.dmg(6f));
        // a quarter of hits splash nearby foes
        if (level.random.nextFloat() < 0.25f) {
            Powers.ring(level, GOLD, target.position().add(0, 0.3, 0), 2.5, 24);
            for (LivingEntity e : Powers.around(p, target.position(), 3)) {
                // The struck target is excluded so the splash never hits it a second time.
                if (e != target) Powers.hit(e, Powers.melee(p), Powers.dmg(6f));
            }
        }
        level.sendParticles(GOLD, target.getX(), target.getY() + target.getBbHeight() * 0.5, target.getZ(),
                8, 0.3, 0.4, 0.3, 0d);
    }

    @Override
    protected int power(ItemStack s, Player p, ServerLevel level, boolean sneaking) {
        if (sneaking) {
            // blessing: absorption for 30 seconds, plus regeneration and strength
            p.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 600, 2));
            p.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 120, 1));
            p.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 300, 0));
            Powers.ring(level, GOLD, p.position().add(0, 0.1, 0), 1.2, 30);
            Powers.ring(level, GOLD, p.position().add(0, 1.1, 0), 1.0, 30);
            Powers.ring(level, ParticleTypes.END_ROD, p.position().add(0, 2.1, 0), 0.8, 20);
            Powers.sound(p, SoundEvents.BEACON_POWER_SELECT, 1.2f, 1.4f);
            return 600;
        }
        // sweeping cone strike that knocks foes back
        Powers.fan(level, GOLD, p, 11, 35, 140);
        Powers.fan(level, ParticleTypes.END_ROD, p, 11, 35, 40);
        // Each entity in the cone takes 14 melee damage, or 20 if undead, and is knocked away from
        // the player.
        for (LivingEntity e : Powers.cone(p, 11, 35)) {
            Powers.hit(e, Powers.melee(p), Powers.dmg(Mc.undead(e) ? 20f : 14f));
            Powers.knock(e, p.position(), 1.2, 0.35);
        }
        Powers.sound(p, SoundEvents.PLAYER_ATTACK_SWEEP, 1.5f, 0.6f);
        Powers.sound(p, SoundEvents.BEACON_ACTIVATE, 1.0f, 1.8f);
        // The strike costs 100 ticks (5 s) even when the cone was empty.
        return 100;
    }
}
