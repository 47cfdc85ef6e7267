/*
 * Builds the Sickle of Cronus on GodWeapon. Every hit slows the target and sometimes stops time
 * for it. The active power runs a healing sweep when sneaking and a stasis field otherwise. Each
 * power returns an int to GodWeapon, and the stasis field returns a larger value when it froze
 * someone.
 */
package net.valreren.greek.item;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.valreren.greek.Greek;
import net.valreren.greek.Mc;
import net.valreren.greek.Powers;

/** Harvest of Souls — the Sickle of Cronus. Slows, may stop time for the target. */
public class ScytheItem extends GodWeapon {
    public ScytheItem(Item.Properties props) {
        super(props, 14f, 1.0f);
    }

    @Override
    protected void onHit(ItemStack stack, LivingEntity target, Player attacker, ServerLevel sl) {
        // Every hit gives Slowness III for 60 ticks, and 15% of hits also add 40 ticks of
        // TIME_STOP.
        target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 60, 2));
        if (sl.random.nextFloat() < 0.15f) {
            target.addEffect(Mc.effect(Greek.TIME_STOP.get(), 40, 0));
        }
        sl.sendParticles(ParticleTypes.END_ROD, target.getX(), target.getY()
                + target.getBbHeight() * 0.5, target.getZ(), 6, 0.3, 0.3, 0.3, 0.02);
    }

    @Override
    protected int power(ItemStack stack, Player player, ServerLevel sl, boolean sneak) {
        if (sneak) {
            // Reaping Sweep
            int hit = 0;
            for (LivingEntity e : Powers.around(player, player.position(), 5.5)) {
                // Because of short-circuiting, the counter advances only when Powers.hit reports
                // success, and healing stops after six successes, so one sweep restores at most 9
                // health.
                if (Powers.hit(e, Powers.melee(player), Powers.dmg(12f)) && hit++ < 6) {
                    player.heal(1.5f);
                }
            }
            // The rings sit at radii 1.5, 2.7 and 3.9 because the next step, 5.1, passes 5.0;
            // after the int cast they get 6, 10 and 15 particles.
            for (double r = 1.5; r <= 5.0; r += 1.2) {
                Powers.ring(sl, ParticleTypes.SWEEP_ATTACK, player.position().add(0, 1, 0), r, (int) (r * 4));
            }
            Powers.sound(player, SoundEvents.PLAYER_ATTACK_SWEEP, 1.5f, 0.5f);
            return 120;
        }
        // Stasis Field
        int hit = 0;
        for (LivingEntity e : Powers.around(player, player.position(), 12)) {
            e.addEffect(Mc.effect(Greek.TIME_STOP.get(), 120, 0));
            hit++;
        }
        // This draws five rings at radii 2, 4.5, 7, 9.5 and 12, with 16, 36, 56, 76 and 96
        // particles.
        for (double r = 2; r <= 12; r += 2.5) {
            Powers.ring(sl, ParticleTypes.END_ROD, player.position().add(0, 0.3, 0), r, (int) (r * 8));
        }
        Powers.sound(player, SoundEvents.BELL_RESONATE, 1.5f, 0.6f);
        Powers.sound(player, SoundEvents.BEACON_DEACTIVATE, 1.0f, 0.5f);
        // Returns 600 when any entity was frozen, otherwise 100.
        return hit > 0 ? 600 : 100;
    }
}
