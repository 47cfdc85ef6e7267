// Stand-in for Minecraft's net.minecraft.world.entity.Entity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.*;

public abstract class Entity {
    public boolean hurtMarked, horizontalCollision;
    public int tickCount, invulnerableTime;
    public float fallDistance;
    protected final RandomSource random = RandomSource.create();
    private final EntityType<?> type;
    private Level level;
    private final Set<String> tags = new HashSet<>();
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 motion = Vec3.ZERO;
    private boolean onGround, removed, shift;
    private int fireTicks;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level level() { return level; }

    protected void setLevel(Level level) { this.level = level; }

    public EntityType<?> getType() { return type; }

    public RandomSource getRandom() { return random; }

    public DamageSources damageSources() { return level.damageSources(); }

    public Vec3 position() { return new Vec3(x, y, z); }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public float getEyeHeight() { return type.getHeight() * 0.85f; }

    public double getEyeY() { return y + getEyeHeight(); }

    public Vec3 getEyePosition() { return new Vec3(x, getEyeY(), z); }

    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void moveTo(double x, double y, double z) { setPos(x, y, z); }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
    }

    public void teleportTo(double x, double y, double z) { moveTo(x, y, z); }

    public float getYRot() { return yRot; }

    public float getXRot() { return xRot; }

    public void setYRot(float yRot) { this.yRot = yRot; }

    public void setXRot(float xRot) { this.xRot = xRot; }

    public Vec3 getViewVector(float partialTick) { return Vec3.directionFromRotation(xRot, yRot); }

    public Vec3 getLookAngle() { return getViewVector(1); }

    public Direction getDirection() { return Direction.fromYRot(yRot); }

    /** Turns to face the point from the anchor (feet or eyes). */
    public void lookAt(EntityAnchorArgument.Anchor anchor, Vec3 at) {
        Vec3 d = at.subtract(anchor.apply(this));
        setYRot((float) Math.toDegrees(Math.atan2(-d.x, d.z)));
        setXRot((float) -Math.toDegrees(Math.atan2(d.y, Math.sqrt(d.x * d.x + d.z * d.z))));
    }

    public Vec3 getDeltaMovement() { return motion; }

    public void setDeltaMovement(Vec3 motion) { this.motion = motion; }

    public void setDeltaMovement(double x, double y, double z) { motion = new Vec3(x, y, z); }

    public AABB getBoundingBox() {
        double w = type.getWidth() / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + type.getHeight(), z + w);
    }

    public float getBbWidth() { return type.getWidth(); }

    public float getBbHeight() { return type.getHeight(); }

    public double distanceToSqr(Vec3 p) { return position().distanceToSqr(p); }

    public double distanceToSqr(Entity e) { return distanceToSqr(e.position()); }

    public boolean isAlive() { return !removed; }

    public boolean isRemoved() { return removed; }

    public void discard() { removed = true; }

    public boolean onGround() { return onGround; }

    public void setOnGround(boolean onGround) { this.onGround = onGround; }

    public boolean isShiftKeyDown() { return shift; }

    public void setShiftKeyDown(boolean shift) { this.shift = shift; }

    public boolean isSpectator() { return false; }

    /**
     * Only the block at the feet is checked; vanilla tests for water touching the whole box.
     */
    public boolean isInWater() { return level.getFluidState(blockPosition()).is(Fluids.WATER); }

    public boolean isInWaterOrRain() { return isInWater() || level.isRainingAt(blockPosition()); }

    public Set<String> getTags() { return tags; }

    /**
     * No cap here; vanilla refuses a new tag once an entity has 1024.
     */
    public boolean addTag(String tag) { return tags.add(tag); }

    public boolean removeTag(String tag) { return tags.remove(tag); }

    public void igniteForSeconds(float seconds) { fireTicks = Math.max(fireTicks, (int) (seconds * 20)); }

    public void setRemainingFireTicks(int ticks) { fireTicks = ticks; }

    public int getRemainingFireTicks() { return fireTicks; }

    public boolean isOnFire() { return fireTicks > 0; }

    public void clearFire() { fireTicks = 0; }

    /**
     * Always false here; vanilla takes it from the entity type.
     */
    public boolean fireImmune() { return false; }

    public boolean hurt(DamageSource source, float amount) { return false; }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        level.playSound(null, x, y, z, sound, SoundSource.NEUTRAL, volume, pitch);
    }

    public void tick() {
        baseTick();
        // Every entity travels here; vanilla's plain Entity.tick only runs baseTick, and movement
        // lives in subclasses.
        travel();
    }

    /** Age, fire (1 damage a second unless immune or fire resistant; water and rain put it out). */
    public void baseTick() {
        tickCount++;
        if (fireTicks <= 0) return;
        if (isInWaterOrRain()) { clearFire(); return; }
        if (fireTicks % 20 == 0 && !fireImmune()
                && !(this instanceof LivingEntity l && l.hasEffect(MobEffects.FIRE_RESISTANCE))) {
            hurt(damageSources().onFire(), 1);
        }
        // Fire-immune entities lose one fire tick per tick here, where vanilla takes four.
        fireTicks--;
    }

    /**
     * One value for all entities; in vanilla a plain Entity has no gravity and living ones default
     * to 0.08.
     */
    protected double getGravity() { return 0.04; }

    /** Moves by the motion, then gravity and drag (ground friction 0.546, air 0.91, vertical 0.98). */
    protected void travel() {
        move(motion);
        double f = onGround ? 0.546 : 0.91;
        motion = new Vec3(motion.x * f, (motion.y - getGravity()) * 0.98, motion.z * f);
    }

    /** Moves by d, stopped by solid blocks axis by axis (y, x, z); sets onGround and horizontalCollision. */
    public void move(Vec3 d) {
        // Only full solid cubes stop motion, with no step-up and no entity collisions; vanilla
        // also moves along the larger of x and z first.
        AABB b = getBoundingBox();
        double dy = collide(b, 1, d.y);
        b = b.move(0, dy, 0);
        double dx = collide(b, 0, d.x);
        b = b.move(dx, 0, 0);
        double dz = collide(b, 2, d.z);
        setPos(x + dx, y + dy, z + dz);
        onGround = d.y < 0 && dy != d.y;
        horizontalCollision = dx != d.x || dz != d.z;
        // Landing clears fall distance without the fall damage vanilla applies at that point.
        if (onGround) fallDistance = 0;
        else if (dy < 0) fallDistance -= dy;
        motion = new Vec3(dx != d.x ? 0 : motion.x, dy != d.y ? 0 : motion.y, dz != d.z ? 0 : motion.z);
    }

    private double collide(AABB b, int axis, double d) {
        if (d == 0) return 0;
        double[] lo = {b.minX, b.minY, b.minZ}, hi = {b.maxX, b.maxY, b.maxZ};
        double[] slo = lo.clone(), shi = hi.clone();
        if (d > 0) shi[axis] += d; else slo[axis] += d;
        for (int i = (int) Math.floor(slo[0]); i < Math.ceil(shi[0]); i++)
            for (int j = (int) Math.floor(slo[1]); j < Math.ceil(shi[1]); j++)
                for (int k = (int) Math.floor(slo[2]); k < Math.ceil(shi[2]); k++) {
                    if (!level.getBlockState(new BlockPos(i, j, k)).isSolid()) continue;
                    double[] c = {i, j, k};
                    boolean overlap = true;
                    for (int a = 0; a < 3; a++)
                        if (a != axis && (c[a] + 1 <= lo[a] || c[a] >= hi[a])) overlap = false;
                    if (!overlap) continue;
                    if (d > 0 && c[axis] >= hi[axis] - 1e-7) d = Math.min(d, c[axis] - hi[axis]);
                    else if (d < 0 && c[axis] + 1 <= lo[axis] + 1e-7) d = Math.max(d, c[axis] + 1 - lo[axis]);
                }
        return d;
    }
}
