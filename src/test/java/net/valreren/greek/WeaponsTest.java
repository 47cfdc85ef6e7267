/*
 * Tests the six weapons' normal and sneaking powers and their hit effects. Before each test,
 * Host.start builds a new server on flat terrain, while the mod itself is set up only while
 * Greek.ICHOR is null. arm puts a player at block centre (.5, .5), facing south, with the weapon
 * in hand. use sets sneaking first, since that flag picks the second power. Damage is read through
 * health from 20, knockback through velocity vectors and effects as duration/amplifier. cd counts
 * the cooldown by ticking it away, so each call also moves the world on and clears the cooldown
 * for the next use.
 */
package net.valreren.greek;

import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.entity.EntityType.*;
import static net.valreren.greek.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;

class WeaponsTest {
    ServerPlayer p;
    ItemStack s;

    @BeforeEach
    void world() {
        start(new ChunkGenerator());
    }

    void arm(Item i) {
        // Standing at block centre puts mobs placed at .5 offsets a whole number of blocks away.
        p = player(.5, .5);
        s = hold(p, i);
    }

    void use(boolean sneak) {
        p.setShiftKeyDown(sneak);
        s.use(level(), p, InteractionHand.MAIN_HAND);
    }

    /**
     * Returns 0 without ticking when no cooldown is active.
     */
    int cd() {
        int n = 0;
        for (; p.getCooldowns().isOnCooldown(s.getItem()); n++) tick(1);
        return n;
    }

    static Zombie z(double x, double z) {
        return mob(ZOMBIE, x, z);
    }

    static void assertVec(Vec3 v, double x, double y, double z) {
        assertEquals(0, v.distanceTo(new Vec3(x, y, z)), 1e-6);
    }

    static void fx(LivingEntity e, Holder<MobEffect> h, int dur, int amp) {
        MobEffectInstance i = e.getEffect(h);
        assertEquals(dur + "/" + amp, i.getDuration() + "/" + i.getAmplifier());
    }

    static void hp(float h, LivingEntity... es) {
        for (var e : es) assertEquals(h, e.getHealth());
    }

    /**
     * Wraps TIME_STOP as a holder so hasEffect and getEffect can take it.
     */
    static Holder<MobEffect> stop() {
        return BuiltInRegistries.MOB_EFFECT.wrapAsHolder(Greek.TIME_STOP.get());
    }

    static List<LightningBolt> bolts() {
        return level().getEntitiesOfClass(LightningBolt.class, new AABB(-99, 0, -99, 99, 199, 99));
    }

    @Test
    void zeus() {
        arm(Greek.ZEUS_SWORD.get());
        // The stone at z 12 stands between the zombie at 8.5 and the one behind at 14.5.
        level().setBlock(new BlockPos(0, 66, 12), Blocks.STONE.defaultBlockState(), 3);
        Zombie on = z(.5, 8.5), side = z(3.5, 8.5), behind = z(.5, 14.5), far = z(.5, -16.5);
        use(false);
        hp(6, on);
        assertEquals(60, on.getRemainingFireTicks());
        hp(20, side, behind);
        // The bolt stops at z 12, the near face of the stone, and the zombie beyond it is unhurt.
        assertVec(bolts().get(0).position(), .5, 66.62, 12);
        assertEquals(2, s.getDamageValue());
        assertEquals(60, cd());
        use(true);
        // The sneaking strike takes side and behind from 20 to 2, but misses far, 16.5 blocks
        // behind the player.
        hp(2, side, behind);
        hp(20, far);
        // three foes struck, then one random strike to make four
        assertEquals(4, bolts().size());
        assertEquals(400, cd());
        // Attacks fresh golems until one catches fire. A plain hit leaves 84, while a hit with
        // lightning leaves 78, 6 more, plus fire.
        for (boolean bolt = false; !bolt; ) {
            var g = mob(IRON_GOLEM, -3.5, .5);
            p.attack(g);
            bolt = g.isOnFire();
            assertEquals(bolt ? 78 : 84, g.getHealth());
        }
    }

    @Test
    void olympus() {
        arm(Greek.OLYMPUS_SWORD.get());
        Creeper c = mob(CREEPER, .5, 5.5);
        Zombie u = z(1.5, 5.5), side = z(8.5, 1.5);
        use(false);
        hp(6, c);
        // The creeper goes from 20 to 6 and is thrown south, away from the player, with 0.35
        // upward.
        assertVec(c.getDeltaMovement(), 0, .35, 1.2);
        assertFalse(u.isAlive());
        hp(20, side);
        assertEquals(2, s.getDamageValue());
        assertEquals(100, cd());
        Creeper near = mob(CREEPER, -3.5, -3.5);
        // Hits zombies beside the creeper until it is hurt. Each zombie drops to 1, and the
        // creeper to 14 when the splash lands.
        while (near.getHealth() == 20) {
            Zombie t = z(-3.5, -1.5);
            p.attack(t);
            hp(1, t);
        }
        hp(14, near);
        use(true);
        fx(p, ABSORPTION, 600, 2);
        fx(p, REGENERATION, 120, 1);
        fx(p, DAMAGE_BOOST, 300, 0);
        assertEquals(600, cd());
    }

    @Test
    void hades() {
        arm(Greek.HADES_CLAWS.get());
        // A sneaking use with no mob present does nothing: no cooldown and no wear.
        use(true);
        assertEquals(0, cd());
        assertEquals(0, s.getDamageValue());
        Zombie[] zs = new Zombie[8];
        for (int i = 0; i < 8; i++) zs[i] = z(i - 3.5, 4.5);
        z(.5, -2.5);
        p.setHealth(2);
        use(false);
        // The eight zombies in the row ahead drop to 13, and the player rises from 2 to 14.
        hp(13, zs);
        hp(14, p);
        assertEquals(240, cd());
        zs[4].setYRot(180);
        use(true);
        // zs[4] stands at (.5, 4.5) facing north, and the player lands 1.6 blocks behind it, at z
        // 6.1.
        assertVec(p.position(), .5, 65, 6.1);
        assertEquals(4, s.getDamageValue());
        assertEquals(100, cd());
        Zombie t = z(.5, 8.5);
        p.setHealth(10);
        p.attack(t);
        hp(11, t);
        // The hit deals 9 and heals the player from 10 to 12.5.
        hp(12.5f, p);
        fx(t, WITHER, 60, 0);
    }

    @Test
    void cestus() {
        arm(Greek.CESTUS.get());
        Zombie a = z(.5, 3.5), far = z(.5, 7.5);
        p.setOnGround(false);
        // In the air the cestus power does nothing: no damage and no cooldown.
        use(false);
        assertEquals(0, cd());
        hp(20, a);
        p.setOnGround(true);
        use(false);
        hp(8, a);
        assertVec(a.getDeltaMovement(), 0, .6, 1.4);
        hp(20, far);
        assertEquals(2, s.getDamageValue());
        assertEquals(160, cd());
        // Resistance still shows 40 ticks after the 160-tick cooldown was ticked away. Moving to
        // slot 1 lets it run out within 40 ticks.
        fx(p, DAMAGE_RESISTANCE, 40, 0);
        Zombie t;
        // Keeps hitting new zombies until one gets Slowness. Every hit deals 11 with the same
        // knockback.
        do {
            p.attack(t = z(.5, 2.5));
            hp(9, t);
            assertVec(t.getDeltaMovement(), 0, .35, 1.6);
        } while (!t.hasEffect(MOVEMENT_SLOWDOWN));
        fx(t, MOVEMENT_SLOWDOWN, 40, 4);
        Zombie r = z(.5, 9.5);
        use(true);
        // The sneaking power reaches the zombie 9 blocks ahead.
        fx(r, WEAKNESS, 160, 1);
        assertEquals(300, cd());
        p.getInventory().selected = 1;
        tick(40);
        assertFalse(p.hasEffect(DAMAGE_RESISTANCE));
    }

    @Test
    void trident() {
        arm(Greek.TRIDENT.get());
        Zombie t = z(.5, 5.5), dry = z(-3.5, .5), wet = z(-6.5, .5);
        t.igniteForSeconds(5);
        use(false);
        hp(10, t);
        assertVec(t.getDeltaMovement(), 0, .45, 2.2);
        assertFalse(t.isOnFire());
        assertEquals(120, cd());
        fx(p, WATER_BREATHING, 60, 0);
        // Water at the player's feet turns the next use into a launch with spin attack and a
        // 20-tick cooldown.
        level().setBlock(p.blockPosition(), Blocks.WATER.defaultBlockState(), 3);
        use(false);
        assertVec(p.getDeltaMovement(), 0, .2, 2.4);
        assertTrue(p.isAutoSpinAttack());
        assertEquals(20, cd());
        level().setBlock(wet.blockPosition(), Blocks.WATER.defaultBlockState(), 3);
        p.attack(dry);
        p.attack(wet);
        hp(8, dry);
        // The same attack deals 12 to the dry zombie and 18 to the one standing in water.
        hp(2, wet);
        // Placed 3 blocks east of wherever the launch left the player.
        Zombie q = z(p.getX() + 3, p.getZ());
        p.setOnGround(false);
        // Off the ground the sneaking power does nothing and sets no cooldown.
        use(true);
        assertEquals(0, cd());
        p.setOnGround(true);
        use(true);
        hp(10, q);
        fx(q, MOVEMENT_SLOWDOWN, 80, 2);
        assertEquals(300, cd());
    }

    @Test
    void scytheAndFreeze() {
        arm(Greek.SCYTHE.get());
        Zombie a = z(.5, 8.5), far = z(.5, 13.5), up = z(3.5, .5), down = z(-3.5, .5), idle = z(.5, -3.5);
        Creeper c = mob(CREEPER, 3.5, 3.5);
        c.setSwellDir(1);
        // The creeper is primed and ticked 5 times, and up and down are then given rising and
        // falling motion.
        tick(5);
        up.setPos(3.5, 70, .5);
        up.setDeltaMovement(.3, .4, .3);
        down.setPos(-3.5, 70, .5);
        down.setDeltaMovement(.3, -.5, .3);
        idle.setNoAi(true);
        a.setTarget(p);
        a.getNavigation().moveTo(0, 0, 0, 1);
        use(false);
        fx(a, stop(), 120, 0);
        assertFalse(far.hasEffect(stop()));
        assertEquals(2, s.getDamageValue());
        tick(1);
        assertVec(up.position(), 3.5, 70, .5);
        // After one tick up has not risen, and down has fallen 0.5 but not moved sideways.
        assertVec(down.position(), -3.5, 69.5, .5);
        assertTrue(a.isNoAi() && a.getTags().contains("tonigreek_statue") && a.getNavigation().isDone());
        assertNull(a.getTarget());
        assertEquals(4, c.getSwell());
        tick(118);
        assertTrue(a.isNoAi());
        tick(1);
        // The freeze ends on the 120th tick after use, and idle keeps the no-AI flag it had
        // before.
        assertFalse(a.isNoAi() || c.isNoAi());
        assertEquals(Set.of(), a.getTags());
        assertTrue(idle.isNoAi());
        // 600 less the 120 ticks waited
        assertEquals(480, cd());
        Zombie t;
        // Every hit deals 14 and gives Slowness. The loop stops at the first hit that also
        // freezes.
        do {
            p.attack(t = z(.5, 2.5));
            hp(6, t);
            fx(t, MOVEMENT_SLOWDOWN, 60, 2);
        } while (!t.hasEffect(stop()));
        fx(t, stop(), 40, 0);
        Zombie[] zs = new Zombie[7];
        for (int i = 0; i < 7; i++) zs[i] = z(i - 2.5, -1.5);
        p.setHealth(2);
        use(true);
        // The seven zombies behind the player at z -1.5 drop to 8.
        hp(8, zs);
        // six heals of 1.5 at most
        hp(11, p);
        assertEquals(120, cd());
    }

    /**
     * Writes the player-hit option and reloads the config, so powers may or may not reach other
     * survival players.
     */
    void pvp(boolean on) throws Exception {
        Files.writeString(ConfigTest.FILE, "powers_hit_players=" + on);
        GreekConfig.load();
    }

    @Test
    void foes() throws Exception {
        arm(Greek.SCYTHE.get());
        ServerPlayer other = player(2.5, .5), creative = player(-2.5, .5), spectator = player(.5, -2.5);
        creative.setGameMode(GameType.CREATIVE);
        spectator.setGameMode(GameType.SPECTATOR);
        var tame = mob(WOLF, .5, 3.5);
        tame.setTame(true, false);
        Mob aims = mob(PIG, 3.5, 3.5), last = mob(PIG, -3.5, 3.5);
        aims.setTarget(p);
        p.setLastHurtMob(last);
        // The foes are a pig aiming at the player, the pig the player last hurt, and a zombie.
        // Everything in the spared list is left alone.
        var foes = List.of(aims, last, z(.5, 5.5));
        var spared = List.of(p, other, creative, spectator, tame, mob(PIG, 3.5, -3.5),
                mob(VILLAGER, -3.5, -3.5), mob(IRON_GOLEM, 5.5, .5), mob(ARMOR_STAND, -5.5, .5));
        use(false);
        spared.forEach(e -> assertFalse(e.hasEffect(stop())));
        foes.forEach(e -> assertTrue(e.hasEffect(stop())));
        // Runs out the cooldown so the second use is allowed.
        cd();
        pvp(true);
        use(false);
        // Turned off again right after the use, so the setting applies only to that use.
        pvp(false);
        assertTrue(other.hasEffect(stop()));
        assertFalse(creative.hasEffect(stop()) || spectator.hasEffect(stop()) || p.hasEffect(stop()));
    }

    @Test
    void creativeTakesNoWear() {
        arm(Greek.OLYMPUS_SWORD.get());
        p.setGameMode(GameType.CREATIVE);
        use(false);
        // Creative use causes no wear but still starts the normal cooldown.
        assertEquals(0, s.getDamageValue());
        assertEquals(100, cd());
    }
}
