/*
 * Exercises the two divine bows on a test server. shoot() starts using the held bow, advances the
 * world the given number of ticks, releases, and collects the DivineArrows within one block of the
 * shooter. Each test places its player at its own x (0, 100, 200, 300, 400). The tests check draw
 * time, spread, speed, damage, slowness, homing and the sun arrow's ground burst.
 */
package net.valreren.greek;

import static net.minecraft.world.effect.MobEffects.MOVEMENT_SLOWDOWN;
import static net.minecraft.world.entity.EntityType.*;
import static net.valreren.greek.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.valreren.greek.entity.DivineArrow;
import org.junit.jupiter.api.Test;

class BowTest {
    static List<DivineArrow> shoot(ServerPlayer p, int ticks) {
        p.getMainHandItem().use(p.level(), p, InteractionHand.MAIN_HAND);
        tick(ticks);
        p.releaseUsingItem();
        // Arrows are gathered straight after release, so only the freshly spawned ones beside the
        // shooter are counted.
        return p.level().getEntitiesOfClass(DivineArrow.class, p.getBoundingBox().inflate(1));
    }

    @Test
    void quickReleaseShootsNothingThenArtemisFansThree() {
        ServerPlayer p = player(0, 0);
        ItemStack bow = hold(p, Greek.ARTEMIS_BOW.get());
        // A 2-tick draw gives no arrow, while a 3-tick draw gives three.
        assertTrue(shoot(p, 2).isEmpty());
        List<DivineArrow> a = shoot(p, 3);
        // Yaws are sorted so the test does not depend on spawn order; the fan is -7, 0 and 7
        // degrees.
        assertEquals(List.of(-7f, 0f, 7f), a.stream().map(DivineArrow::getYRot).sorted().toList());
        for (DivineArrow x : a) {
            // power (0.15² + 0.3) / 3 = 0.1075, × 3.2
            assertEquals(0.344, x.getDeltaMovement().length(), 1e-5);
            assertEquals(3.5, x.getBaseDamage());
            assertFalse(x.sun() || x.isCritArrow() || x.isOnFire());
            assertEquals(AbstractArrow.Pickup.DISALLOWED, x.pickup);
        }
        // All three arrows together cost one point of durability.
        assertEquals(1, bow.getDamageValue());
    }

    @Test
    void apolloFullDrawHitsAndBursts() {
        ServerPlayer p = player(100, 0);
        hold(p, Greek.APOLLO_BOW.get());
        // The target is 10 blocks straight ahead, with a zombie 2 blocks to its east and a creeper
        // 2 blocks to its west.
        LivingEntity target = mob(ZOMBIE, 100, 10), near = mob(ZOMBIE, 102, 10), c = mob(CREEPER, 98, 10);
        DivineArrow a = shoot(p, 20).get(0);
        assertTrue(a.sun() && a.isOnFire() && a.isCritArrow());
        assertEquals(5, a.getBaseDamage());
        tick(5);
        // ceil(3.14 speed × 5) = 16 from the arrow, then 8 from the burst
        assertFalse(target.isAlive());
        // The near zombie takes only the burst: 20 - 8 = 12.
        assertEquals(12, near.getHealth());
        assertEquals(16, c.getHealth());
        assertTrue(near.isOnFire() && c.isOnFire());
    }

    @Test
    void silverHitSlows() {
        ServerPlayer p = player(200, 0);
        hold(p, Greek.ARTEMIS_BOW.get());
        LivingEntity z = mob(ZOMBIE, 200, 10);
        shoot(p, 20);
        // Waits up to 10 ticks for the hit, since the flight takes a few ticks.
        for (int i = 0; i < 10 && !z.hasEffect(MOVEMENT_SLOWDOWN); i++) tick(1);
        // Amplifier 1 is Slowness II, lasting 60 ticks.
        assertEquals(1, z.getEffect(MOVEMENT_SLOWDOWN).getAmplifier());
        assertEquals(60, z.getEffect(MOVEMENT_SLOWDOWN).getDuration());
        // ceil(3.14 × 3.5) = 11
        assertEquals(9, z.getHealth());
    }

    @Test
    void silverArrowTurnsTowardFoeKeepingSpeed() {
        ServerPlayer p = player(300, 0);
        hold(p, Greek.ARTEMIS_BOW.get());
        mob(ZOMBIE, 303, 17);
        // Only the middle arrow is followed; the zombie sits 3 blocks east of its line.
        DivineArrow a = shoot(p, 20).stream().filter(x -> x.getYRot() == 0).findFirst().get();
        tick(2);
        Vec3 v = a.getDeltaMovement();
        // For the first two ticks the arrow still flies straight, with no sideways speed.
        assertEquals(0, v.x, 1e-9);
        tick(1);
        Vec3 n = a.getDeltaMovement();
        assertTrue(n.x > 0.1);
        // On the third tick it turns east, but its speed is exactly what drag (×0.99) and gravity
        // (-0.05 y) alone give, so homing changes only direction.
        assertEquals(v.scale(0.99).subtract(0, 0.05, 0).length(), n.length(), 1e-9);
    }

    @Test
    void sunArrowBurstsOnGroundUnlessOwnerlessThenVanishes() {
        ServerPlayer p = player(400, 0);
        hold(p, Greek.APOLLO_BOW.get());
        // The ownerless stray falls at -3 per tick beside the lone zombie, while the player looks
        // straight down so its own arrow lands by the other zombie.
        LivingEntity z = mob(ZOMBIE, 401.5, 0), lone = mob(ZOMBIE, 411.5, 0);
        DivineArrow stray = Greek.SUN_ARROW.get().create(p.level());
        stray.setPos(410, 66, 0);
        stray.setDeltaMovement(new Vec3(0, -3, 0));
        p.level().addFreshEntity(stray);
        p.setXRot(90);
        DivineArrow a = shoot(p, 20).get(0);
        tick(1);
        // The owned arrow's burst takes 8 from the zombie next to it; the lone zombie stays at 20,
        // so the stray arrow did not burst.
        assertEquals(12, z.getHealth());
        assertEquals(20, lone.getHealth());
        tick(29);
        assertFalse(a.isRemoved());
        tick(1);
        // The landed arrow is still there 30 ticks after release and gone one tick later.
        assertTrue(a.isRemoved());
    }
}
