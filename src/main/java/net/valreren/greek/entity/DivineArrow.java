/*
 * An arrow entity whose variant is chosen by its registered type: the sun type, or the silver one
 * otherwise. Neither can be picked up, and the server discards either after it has stuck for a
 * while. On the client it only draws trail particles. On the server, a silver arrow shot by a
 * player bends partly toward the nearest living entity ahead of it. On impact, silver arrows slow
 * the entity hit. Sun arrows burst into fire that damages everything close by.
 */
package net.valreren.greek.entity;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.valreren.greek.Greek;
import net.valreren.greek.Mc;
import net.valreren.greek.Powers;

import org.joml.Vector3f;

public class DivineArrow extends AbstractArrow {
    /**
     * Pale blue-white dust at scale 0.8 for the silver trail.
     */
    private static final DustParticleOptions SILVER = new DustParticleOptions(new Vector3f(0.85f, 0.9f, 1.0f), 0.8f);
    /**
     * Ticks spent stuck in the ground.
     */
    private int stuck;

    public DivineArrow(EntityType<? extends DivineArrow> type, Level level) {
        super(type, level);
        // Pickup is disallowed, so the Items.ARROW stack below is never actually handed out.
        this.pickup = AbstractArrow.Pickup.DISALLOWED;
    }

    public static DivineArrow create(EntityType<DivineArrow> type, Level level, LivingEntity owner) {
        DivineArrow a = new DivineArrow(type, level);
        a.setOwner(owner);
        // Spawns just below eye level; velocity is given later by the shooter.
        a.setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
        return a;
    }

    public boolean sun() {
        return getType() == Greek.SUN_ARROW.get();
    }

    @Override
    protected ItemStack getDefaultPickupItem() {
        return new ItemStack(Items.ARROW);
    }

    @Override
    public void tick() {
        super.tick();
        Level l = Mc.level(this);
        if (inGround) {
            // Discards on the 31st grounded tick on the server; the return also skips trail and
            // homing for stuck arrows.
            if (++stuck > 30 && !l.isClientSide) discard();
            return;
        }
        if (l.isClientSide) {
            l.addParticle(sun() ? ParticleTypes.FLAME : SILVER, getX(), getY(), getZ(), 0, 0, 0);
            if (sun()) l.addParticle(ParticleTypes.END_ROD, getX(), getY(), getZ(), 0, 0, 0);
            return;
        }
        // Silver arrows home loosely onto targets ahead of their flight path.
        if (!sun() && tickCount >= 3 && getOwner() instanceof Player p) {
            Vec3 v = getDeltaMovement();
            double speed = v.length();
            // Under 0.2 blocks per tick no steering is done.
            if (speed < 0.2) return;
            LivingEntity best = null;
            double bestD = 1e9;
            for (LivingEntity e : Powers.around(p, position(), 14)) {
                Vec3 to = e.position().add(0, e.getBbHeight() * 0.5, 0).subtract(position());
                // A dot product below 0.3 rejects entities more than about 72.5 degrees off the
                // flight direction; targets are aimed at half their height.
                if (to.normalize().dot(v.normalize()) < 0.3) continue;
                // Squared distance is enough for picking the nearest.
                double d = to.lengthSqr();
                if (d < bestD) {
                    bestD = d;
                    best = e;
                }
            }
            if (best == null) return;
            Vec3 dir = best.position().add(0, best.getBbHeight() * 0.5, 0)
                    .subtract(position()).normalize();
            // Mixes 70% current heading with 30% toward the target, then restores the old speed:
            // flying +x with a target along +z gives (0.919, 0, 0.394), a turn of about 23 degrees
            // per tick.
            Vec3 nv = v.normalize().scale(0.7).add(dir.scale(0.3)).normalize().scale(speed);
            setDeltaMovement(nv);
            // Flags the changed velocity so it is sent to clients.
            hurtMarked = true;
        }
    }

    @Override
    protected void onHitEntity(EntityHitResult r) {
        super.onHitEntity(r);
        Entity e = r.getEntity();
        // Vanilla hit handling runs first; the extra effects are server-only.
        if (Mc.level(this).isClientSide) return;
        if (sun()) {
            burst();
        } else if (e instanceof LivingEntity le) {
            // Slowness II for 60 ticks.
            le.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 60, 1));
        }
    }

    @Override
    protected void onHitBlock(BlockHitResult r) {
        super.onHitBlock(r);
        // Sun arrows also burst on blocks, so a miss still explodes.
        if (sun() && !Mc.level(this).isClientSide) burst();
    }

    private void burst() {
        // Without a player owner the burst does nothing at all.
        if (!(Mc.level(this) instanceof ServerLevel l) || !(getOwner() instanceof Player p)) return;
        l.sendParticles(ParticleTypes.FLASH, getX(), getY(), getZ(), 1, 0, 0, 0, 0);
        l.sendParticles(ParticleTypes.FLAME, getX(), getY(), getZ(), 24, 0.8, 0.8, 0.8, 0.05);
        for (LivingEntity e : Powers.around(p, position(), 3.0)) {
            Mc.ignite(e, 4);
            // Undead take 8 before Powers.dmg, others 4; the damage source names both arrow and
            // player.
            Powers.hit(e, l.damageSources().indirectMagic(this, p),
                    Powers.dmg(Mc.undead(e) ? 8f : 4f));
        }
    }
}
