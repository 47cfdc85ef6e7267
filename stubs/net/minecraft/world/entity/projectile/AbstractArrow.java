// Stand-in for Minecraft's net.minecraft.world.entity.projectile.AbstractArrow.
package net.minecraft.world.entity.projectile;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

/** Flies by its motion (drag 0.99, gravity 0.05), hits the first living thing on its path, else sticks in a block. */
public abstract class AbstractArrow extends Entity {
    public Pickup pickup = Pickup.DISALLOWED;
    protected boolean inGround;
    @Nullable private Entity owner;
    private double baseDamage = 2;
    private boolean crit;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected abstract ItemStack getDefaultPickupItem();

    public void setOwner(@Nullable Entity owner) { this.owner = owner; }

    @Nullable
    public Entity getOwner() { return owner; }

    public void setBaseDamage(double damage) { baseDamage = damage; }

    public double getBaseDamage() { return baseDamage; }

    public void setCritArrow(boolean crit) { this.crit = crit; }

    public boolean isCritArrow() { return crit; }

    /** Aims along the rotation at the given speed (roll and inaccuracy are not applied). */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        // The shooter's own motion is not added here, as Minecraft does.
        setDeltaMovement(Vec3.directionFromRotation(xRot, yRot).scale(velocity));
        setYRot(yRot);
        setXRot(xRot);
    }

    @Override
    public void tick() {
        baseTick();
        if (inGround || isRemoved()) return;
        Vec3 from = position(), v = getDeltaMovement(), to = from.add(v);
        BlockHitResult block = level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (block.getType() != HitResult.Type.MISS) to = block.getLocation();
        Entity hit = null;
        Vec3 at = null;
        for (Entity e : level().getEntities(this, new AABB(from, to).inflate(1))) {
            // The shooter is safe while the arrow leaves him.
            if (!(e instanceof LivingEntity) || !e.isAlive() || e == owner && tickCount < 5) continue;
            Optional<Vec3> c = e.getBoundingBox().inflate(0.3).clip(from, to);
            if (c.isPresent() && (at == null || from.distanceToSqr(c.get()) < from.distanceToSqr(at))) {
                hit = e;
                at = c.get();
            }
        }
        if (hit != null) {
            setPos(at.x, at.y, at.z);
            onHitEntity(new EntityHitResult(hit, at));
            return;
        }
        if (block.getType() != HitResult.Type.MISS) {
            onHitBlock(block);
            return;
        }
        setPos(to.x, to.y, to.z);
        setDeltaMovement(v.scale(0.99).subtract(0, 0.05, 0));
    }

    /** ceil(speed × base damage) through an arrow source; a burning arrow sets the target alight; the arrow is gone. */
    protected void onHitEntity(EntityHitResult r) {
        Entity e = r.getEntity();
        // Critical arrows get no random bonus damage here, unlike in Minecraft.
        int dmg = (int) Math.ceil(getDeltaMovement().length() * baseDamage);
        if (isOnFire()) e.igniteForSeconds(5);
        e.hurt(damageSources().arrow(this, owner), dmg);
        if (owner instanceof LivingEntity l) l.setLastHurtMob(e);
        discard();
    }

    protected void onHitBlock(BlockHitResult r) {
        Vec3 at = r.getLocation();
        setPos(at.x, at.y, at.z);
        setDeltaMovement(Vec3.ZERO);
        inGround = true;
        crit = false;
    }

    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
}
