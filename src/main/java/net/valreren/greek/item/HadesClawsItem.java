/*
 * Hades's claws extend GodWeapon. Every hit heals the attacker and withers the target. The power
 * move depends on sneaking: a sneaking use teleports the player behind the nearest entity in a
 * frontal cone, and a normal use damages everything nearby and heals the player for a limited
 * number of those hits. The returned value becomes the cooldown that GodWeapon applies, and 0
 * cancels the use when there is no teleport target.
 */
package net.valreren.greek.item;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.valreren.greek.Powers;

/** The claws of Hades — withering, life-draining strikes, a soul rake and a shadow step. */
public class HadesClawsItem extends GodWeapon {

    public HadesClawsItem(Properties p) {
        // These become attack modifiers of 8 damage and -2.0 speed through GodWeapon's conversion.
        super(p, 9f, 2f);
    }

    @Override
    protected void onHit(ItemStack s, LivingEntity target, Player p, ServerLevel level) {
        p.heal(2.5f);
        target.addEffect(new MobEffectInstance(MobEffects.WITHER, 60, 0));
        level.sendParticles(ParticleTypes.SOUL, target.getX(), target.getY() + target.getBbHeight() * 0.6, target.getZ(),
                4, 0.3, 0.3, 0.3, 0.02);
    }

    @Override
    protected int power(ItemStack s, Player p, ServerLevel level, boolean sneaking) {
        if (sneaking) {
            // Shadow Step — dash behind the nearest foe in front
            LivingEntity best = null;
            // The large starting distance lets the first candidate always win, so best stays null
            // only when the cone returns nothing.
            double bestD = 1e9;
            for (LivingEntity e : Powers.cone(p, 18, 20)) {
                double d = e.distanceToSqr(p);
                if (d < bestD) { bestD = d; best = e; }
            }
            // With no target, returning 0 makes GodWeapon pass without a cooldown or durability
            // cost.
            if (best == null) return 0;
            // The target's look direction is flattened to horizontal, normalized, reversed and
            // scaled to 1.6 blocks. If the target looks straight up or down, the flattened vector
            // has no length and normalize yields zero, so the player lands on the target's own
            // position.
            Vec3 behind = best.position().add(best.getLookAngle().multiply(1, 0, 1).normalize().scale(-1.6));
            level.sendParticles(ParticleTypes.LARGE_SMOKE, p.getX(), p.getY() + 1, p.getZ(), 30, 0.3, 0.6, 0.3, 0.02);
            // The height comes from the target's feet rather than from the offset vector.
            p.teleportTo(behind.x, best.getY(), behind.z);
            p.lookAt(EntityAnchorArgument.Anchor.EYES, best.getEyePosition());
            level.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, p.getX(), p.getY() + 1, p.getZ(), 30, 0.3, 0.6, 0.3, 0.02);
            Powers.sound(p, SoundEvents.ENDERMAN_TELEPORT, 1.0f, 0.6f);
            // Shadow Step always costs 100 ticks (5 s) once a target was found.
            return 100;
        }

        // Reaping Rake — a wide soul-rake with a soul-fire ring
        int n = 0;
        // n counts successful hits, and the post-increment check allows healing only for the first
        // 6 (n goes from 0 to 5), so the rake heals at most 12 health.
        for (LivingEntity e : Powers.around(p, p.position(), 9)) {
            if (Powers.hit(e, Powers.magic(p), Powers.dmg(7f))) {
                Powers.trail(level, ParticleTypes.SOUL, e.position().add(0, e.getBbHeight() * 0.6, 0),
                        p.position().add(0, 1, 0), 0.6);
                if (n++ < 6) p.heal(2f);
            }
        }
        Powers.ring(level, ParticleTypes.SOUL_FIRE_FLAME, p.position().add(0, 0.2, 0), 3, 36);
        Powers.sound(p, SoundEvents.WITHER_AMBIENT, 0.8f, 1.4f);
        // A rake that hits something costs 240 ticks (12 s). A miss still returns 60 (3 s), so it
        // still uses durability.
        return n > 0 ? 240 : 60;
    }
}
