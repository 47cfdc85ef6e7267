package net.valreren.greek;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Combat casting helpers: who counts as a foe, AoE/cone/line target picking, and the recurring
 * hit patterns (damage with an invulnerability reset, knockback, particle shapes).
 */
public final class Powers {
    /**
     * Static helpers only; there is no instance state.
     */
    private Powers() {}

    // ---- targeting ----

    /**
     * A valid enemy of {@code p}: a living thing that isn't him or an armour stand, isn't allied
     * (villagers, golems, tamed animals), and is either hostile (monsters, mobs targeting him, the
     * mob he last hit) or a player in PvP (off in creative/spectator, and when the PVP config is off).
     */
    public static boolean foe(Player p, Entity e) {
        // Armour stands are LivingEntity, so they need their own exclusion here.
        if (!(e instanceof LivingEntity) || e == p || !e.isAlive() || e instanceof ArmorStand) return false;
        // Players are judged only by the PVP setting and their game mode, never by the hostility
        // rules below.
        if (e instanceof Player other)
            return GreekConfig.PVP.get() && !other.isCreative() && !other.isSpectator();
        if (e instanceof AbstractVillager || e instanceof IronGolem) return false;
        if (e instanceof TamableAnimal tm && tm.isTame()) return false;
        // The last-hurt clause lets the player keep hitting a neutral mob he has already attacked.
        return e instanceof Enemy
                || (e instanceof Mob mob && mob.getTarget() == p)
                || e == p.getLastHurtMob();
    }

    /**
     * Foes within a sphere of {@code r} blocks around {@code c}.
     */
    public static List<LivingEntity> around(Player p, Vec3 c, double r) {
        List<LivingEntity> out = new ArrayList<>();
        // getEntities with p excludes the caster. The box is a cube, so the squared-distance check
        // trims its corners down to a true sphere.
        for (Entity e : Mc.level(p).getEntities(p, new AABB(c.x - r, c.y - r, c.z - r, c.x + r, c.y + r, c.z + r)))
            if (foe(p, e) && e.distanceToSqr(c) <= r * r) out.add((LivingEntity) e);
        return out;
    }

    /**
     * Foes inside a forward cone of {@code range} blocks and {@code degrees} half-angle.
     */
    public static List<LivingEntity> cone(Player p, double range, double degrees) {
        Vec3 eye = p.getEyePosition();
        Vec3 look = p.getLookAngle();
        // Cosines are compared instead of angles. For example, 30 degrees gives about 0.866, and
        // any target whose unit direction dots with look at or above that lies within 30 degrees.
        double cos = Math.cos(Math.toRadians(degrees));
        List<LivingEntity> out = new ArrayList<>();
        // Centring the sphere on the eye caps the cone at range blocks from the eye.
        for (LivingEntity e : around(p, eye, range)) {
            // Aiming at the body's mid-height means a tall mob ahead still counts when the player
            // looks level.
            Vec3 to = e.position().add(0, e.getBbHeight() * 0.5, 0).subtract(eye);
            // A target at the eye has no usable direction, so it is kept rather than normalising a
            // near-zero vector.
            if (to.lengthSqr() < 1.0e-4 || to.normalize().dot(look) >= cos) out.add(e);
        }
        return out;
    }

    /**
     * Where a forward ray stops: the block/miss point within {@code range} along the look line.
     */
    public static Vec3 aim(Player p, double range) {
        Vec3 eye = p.getEyePosition();
        Vec3 end = eye.add(p.getLookAngle().scale(range));
        HitResult hit = Mc.level(p).clip(new ClipContext(eye, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, p));
        return hit.getType() == HitResult.Type.MISS ? end : hit.getLocation();
    }

    /**
     * Foes whose centre lies within {@code width} (plus half their own width) of the segment
     * {@code a→b} (piercing line attacks).
     */
    public static List<LivingEntity> line(Player p, Vec3 a, Vec3 b, double width) {
        List<LivingEntity> out = new ArrayList<>();
        Vec3 d = b.subtract(a);
        // The floor stops division by zero when a equals b. Then t is always 0 and the test
        // becomes a distance check from a.
        double len2 = Math.max(d.lengthSqr(), 1.0e-6);
        // The extra block of padding reaches entities whose centre lies outside the segment's box
        // but whose half-width still brings them into range.
        AABB box = new AABB(a, b).inflate(width + 1);
        for (Entity e : Mc.level(p).getEntities(p, box)) {
            if (!foe(p, e)) continue;
            Vec3 c = e.position().add(0, e.getBbHeight() * 0.5, 0);
            // Clamping t to [0,1] keeps the nearest point on the segment rather than the endless
            // line. With a=(0,0,0), b=(10,0,0) and a centre at (12,0,1), t is 1, q is b, and the
            // distance is about 2.24.
            double t = Math.max(0, Math.min(1, c.subtract(a).dot(d) / len2));
            Vec3 q = a.add(d.scale(t));
            if (q.distanceTo(c) <= width + e.getBbWidth() * 0.5) out.add((LivingEntity) e);
        }
        return out;
    }

    // ---- impact ----

    /**
     * Scale a spell's base damage by the global POWER percentage.
     */
    public static float dmg(float base) {
        // POWER is a percentage: 150 turns 8 into 12, and 0 makes every spell deal nothing.
        return base * GreekConfig.POWER.get() / 100f;
    }

    /**
     * Apply damage, bypassing i-frames so rapid hits all land.
     */
    public static boolean hit(LivingEntity e, DamageSource src, float amount) {
        // This must happen before hurt; otherwise a second hit inside the invulnerability window
        // is cut or dropped.
        e.invulnerableTime = 0;
        return e.hurt(src, amount);
    }

    /**
     * Melee-style player damage source.
     */
    public static DamageSource melee(Player p) {
        return Mc.level(p).damageSources().playerAttack(p);
    }

    /**
     * Indirect magic damage source caused by the player.
     */
    public static DamageSource magic(Player p) {
        return Mc.level(p).damageSources().indirectMagic(p, p);
    }

    /**
     * Shove a target horizontally away from {@code from} plus a vertical pop ({@code up}).
     */
    public static void knock(LivingEntity e, Vec3 from, double strength, double up) {
        // The offset is flattened before normalising so a height difference never weakens the
        // horizontal shove. Vertical lift comes only from up.
        Vec3 d = e.position().subtract(from).multiply(1, 0, 1);
        // A target standing exactly on from gets only the vertical pop.
        d = d.lengthSqr() < 1.0e-4 ? new Vec3(0, 0, 0) : d.normalize().scale(strength);
        e.setDeltaMovement(e.getDeltaMovement().add(d.x, up, d.z));
        // Flags the changed velocity to be sent to clients, so the shove shows for player targets.
        e.hurtMarked = true;
    }

    // ---- visuals ----

    /**
     * A cluster of particles (spread/speed jitter) at a point.
     */
    public static void particles(ServerLevel l, ParticleOptions o, Vec3 at, int n, double spread, double speed) {
        l.sendParticles(o, at.x, at.y, at.z, n, spread, spread, spread, speed);
    }

    /**
     * A line of particles from a to b, one every {@code step} blocks.
     */
    public static void trail(ServerLevel l, ParticleOptions o, Vec3 a, Vec3 b, double step) {
        Vec3 d = b.subtract(a);
        // step must be positive. n intervals give n+1 points including both ends, e.g. length 5
        // with step 0.5 gives 11 particles.
        int n = (int) Math.max(1, d.length() / step);
        for (int i = 0; i <= n; i++) {
            Vec3 q = a.add(d.scale((double) i / n));
            l.sendParticles(o, q.x, q.y, q.z, 1, 0.05, 0.05, 0.05, 0.0);
        }
    }

    /**
     * A horizontal particle ring (AoE outlines).
     */
    public static void ring(ServerLevel l, ParticleOptions o, Vec3 c, double r, int n) {
        for (int i = 0; i < n; i++) {
            // n evenly spaced points; n of 0 draws nothing.
            double a = Math.PI * 2 * i / n;
            l.sendParticles(o, c.x + Math.cos(a) * r, c.y, c.z + Math.sin(a) * r, 1, 0, 0, 0, 0);
        }
    }

    /**
     * A forward fan of particles (~{@code degrees} yaw jitter, half that in pitch) in front of the player.
     */
    public static void fan(ServerLevel l, ParticleOptions o, Player p, double range, double degrees, int n) {
        // Starts a little below the eye so the fan doesn't fill the player's own view.
        Vec3 eye = p.getEyePosition().subtract(0, 0.3, 0);
        float yaw = p.getYRot(), pitch = p.getXRot();
        for (int i = 0; i < n; i++) {
            // t cycles 1/7 through 7/7, spreading particles over seven distances up to range.
            double t = (i % 7 + 1) / 7.0;                          // nearer + farther shells
            float dy = (float) ((l.random.nextDouble() * 2 - 1) * degrees);
            float dp = (float) ((l.random.nextDouble() * 2 - 1) * degrees * 0.5);
            Vec3 dir = Vec3.directionFromRotation(pitch + dp, yaw + dy);
            Vec3 q = eye.add(dir.scale(range * t));
            l.sendParticles(o, q.x, q.y, q.z, 1, 0.1, 0.1, 0.1, 0.0);
        }
    }

    /**
     * Sound at an entity's position.
     */
    public static void sound(Entity e, SoundEvent s, float volume, float pitch) {
        // A null player means everyone nearby hears it, the caster included.
        Mc.level(e).playSound(null, e.getX(), e.getY(), e.getZ(), s, SoundSource.PLAYERS, volume, pitch);
    }

    /**
     * Sound at a point in the level.
     */
    public static void sound(ServerLevel l, Vec3 at, SoundEvent s, float volume, float pitch) {
        l.playSound(null, at.x, at.y, at.z, s, SoundSource.PLAYERS, volume, pitch);
    }
}
