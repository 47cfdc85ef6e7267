/*
 * Builds the Star Sword of Zeus on GodWeapon. Each hit has a 30% chance to call lightning for
 * extra damage and fire. The active power is a storm around the player when sneaking, or otherwise
 * a straight bolt along the aim. The storm strikes up to twelve nearby entities and adds random
 * ground strikes until four bolts have fallen. The bolt traces particles from the eyes to an aimed
 * point, hurts every entity near that line and ends with lightning there. Each branch returns an
 * int to GodWeapon.
 */
package net.valreren.greek.item;

import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.valreren.greek.Mc;
import net.valreren.greek.Powers;

import org.joml.Vector3f;

/** Fate of Thunder — the Star Sword of Zeus. Breaks the sky into strikes. */
public class ZeusSwordItem extends GodWeapon {
    /**
     * This light-blue dust is shared by the storm's outer ring and the bolt trail.
     */
    static final DustParticleOptions SKY = new DustParticleOptions(new Vector3f(0.55f, 0.85f, 1.0f), 1.4f);

    public ZeusSwordItem(Item.Properties props) {
        super(props, 16f, 0.9f);
    }

    @Override
    protected void onHit(ItemStack stack, LivingEntity target, Player attacker, ServerLevel sl) {
        if (sl.random.nextFloat() < 0.3f) {
            Mc.bolt(sl, target.position());
            Powers.hit(target, Powers.melee(attacker), Powers.dmg(6f));
            Mc.ignite(target, 3);
        }
        sl.sendParticles(ParticleTypes.ELECTRIC_SPARK, target.getX(), target.getY()
                + target.getBbHeight() * 0.5, target.getZ(), 12, 0.3, 0.4, 0.3, 0.2);
    }

    @Override
    protected int power(ItemStack stack, Player player, ServerLevel sl, boolean sneak) {
        if (sneak) {
            // Celestial Storm
            List<LivingEntity> foes = Powers.around(player, player.position(), 16);
            Powers.ring(sl, ParticleTypes.ELECTRIC_SPARK, player.position().add(0, 0.2, 0), 3, 40);
            Powers.ring(sl, SKY, player.position().add(0, 0.2, 0), 6, 60);
            int hit = 0;
            for (LivingEntity e : foes) {
                // The increment runs before the check, so with more than twelve foes hit ends at
                // 13; afterwards it is only compared with 4 and 0.
                if (hit++ >= 12) break;
                Mc.bolt(sl, e.position());
                Powers.hit(e, Powers.melee(player), Powers.dmg(18f));
                Mc.ignite(e, 4);
            }
            // With two foes, for example, hit is 2 and this loop adds two random strikes; from
            // four foes up it adds none.
            for (int i = hit; i < 4; i++) {                  // fewer than four targets: strike random spots nearby
                double a = sl.random.nextDouble() * Math.PI * 2.0;
                // The distance is random in the range 4 to 12 blocks, at an angle spread over the
                // full circle.
                double d = 4 + sl.random.nextDouble() * 8;
                Vec3 s = player.position().add(Math.cos(a) * d, 0, Math.sin(a) * d);
                // Y comes from the MOTION_BLOCKING heightmap at that column, so the bolt lands on
                // the top surface instead of at the player's height.
                Mc.bolt(sl, new Vec3(s.x, sl.getHeight(Heightmap.Types.MOTION_BLOCKING,
                        Mc.pos(s.x, 0, s.z).getX(), Mc.pos(s.x, 0, s.z).getZ()), s.z));
            }
            Powers.sound(player, SoundEvents.LIGHTNING_BOLT_THUNDER, 2.0f, 0.8f);
            // Returns 400 when any foe was struck, otherwise 200.
            return hit > 0 ? 400 : 200;
        }
        // Bolt of Fate
        Vec3 a = player.getEyePosition().subtract(0, 0.2, 0), b = Powers.aim(player, 40);
        Powers.trail(sl, ParticleTypes.ELECTRIC_SPARK, a, b, 0.35);
        Powers.trail(sl, SKY, a, b, 0.5);
        // Every entity Powers.line finds within 1.2 of the segment takes 14 damage and 3 of fire
        // plus a flash, and the bolt at b falls whether or not anything was hit.
        for (LivingEntity e : Powers.line(player, a, b, 1.2)) {
            Powers.hit(e, Powers.melee(player), Powers.dmg(14f));
            Mc.ignite(e, 3);
            sl.sendParticles(ParticleTypes.FLASH, e.getX(), e.getY() + 1, e.getZ(), 1, 0, 0, 0, 0);
        }
        Mc.bolt(sl, b);
        Powers.sound(player, SoundEvents.LIGHTNING_BOLT_IMPACT, 1.5f, 1.2f);
        return 60;
    }
}
