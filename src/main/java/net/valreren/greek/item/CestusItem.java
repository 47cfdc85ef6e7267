/*
 * A gauntlet built on GodWeapon with the values 11 and 1.4f passed to it. onHit knocks the target
 * back from the player and sometimes slows it heavily. Holding this exact stack in the main hand
 * keeps Resistance up. power() does one of two things. Sneaking gives a roar that weakens, slows
 * and pushes everything within 10 blocks and returns 300. Standing gives a ground slam that
 * damages and launches entities within 6 blocks and returns 160. In midair it returns 0 and does
 * nothing.
 */
package net.valreren.greek.item;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.valreren.greek.Powers;

/** Heavy gauntlet: knockback on hit, resistance while in the main hand, and a roar or ground slam as its power. */
public class CestusItem extends GodWeapon {
    public CestusItem(Properties p) {
        super(p, 11, 1.4f);
    }

    @Override
    protected void onHit(ItemStack s, LivingEntity target, Player p, ServerLevel l) {
        Powers.knock(target, p.position(), 1.6, 0.35);
        // A 25% roll gives Slowness V (amplifier 4) for 40 ticks.
        if (l.random.nextFloat() < 0.25f) target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 40, 4));
        l.sendParticles(ParticleTypes.CRIT, target.getX(), target.getY() + target.getBbHeight() * 0.5,
                target.getZ(), 10, 0.3, 0.3, 0.3, 0.3);
    }

    @Override
    public void inventoryTick(ItemStack s, Level level, Entity e, int slot, boolean selected) {
        // Resistance while held in the main hand.
        if (!level.isClientSide && e instanceof Player p && e.tickCount % 20 == 0 && p.getMainHandItem() == s) {
            p.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 40, 0, true, false, true));
        }
    }

    @Override
    protected int power(ItemStack s, Player p, ServerLevel l, boolean sneaking) {
        if (sneaking) {
            // Roar: weaken, slow and push back everything nearby.
            for (LivingEntity e : Powers.around(p, p.position(), 10)) {
                // Amplifier 1 means Weakness II and Slowness II, both for 160 ticks.
                e.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 160, 1));
                e.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 160, 1));
                Powers.knock(e, p.position(), 0.7, 0.2);
            }
            Powers.ring(l, ParticleTypes.SONIC_BOOM, p.position().add(0, 1, 0), 3, 8);
            Powers.sound(p, SoundEvents.RAVAGER_ROAR, 1.5f, 0.9f);
            return 300;
        }
        // The slam needs solid footing; in the air nothing happens and 0 is returned.
        if (!p.onGround()) return 0;
        // Ground slam: a shockwave in place that damages and launches nearby targets.
        BlockState under = l.getBlockState(p.blockPosition().below());
        // Radii 1.5, 3.0, 4.5 and 6.0 give four rings of 15, 30, 45 and 60 particles, the count
        // growing with circumference.
        for (double r = 1.5; r <= 6; r += 1.5) {
            Powers.ring(l, new BlockParticleOption(ParticleTypes.BLOCK, under),
                    p.position().add(0, 0.1, 0), r, (int) (r * 10));
        }
        l.sendParticles(ParticleTypes.EXPLOSION, p.getX(), p.getY() + 0.2, p.getZ(), 3, 1, 0, 1, 0);
        for (LivingEntity e : Powers.around(p, p.position(), 6)) {
            // Melee-sourced damage of 12 before Powers.dmg, then a stronger launch than the roar.
            Powers.hit(e, Powers.melee(p), Powers.dmg(12f));
            Powers.knock(e, p.position(), 1.4, 0.6);
        }
        Powers.sound(p, SoundEvents.ANVIL_LAND, 1f, 0.5f);
        Powers.sound(p, SoundEvents.DRAGON_FIREBALL_EXPLODE, 0.8f, 1.2f);
        return 160;
    }
}
