/*
 * Builds Poseidon's trident on GodWeapon. A melee hit splashes and deals bonus damage to wet
 * targets, and holding the item grants water effects once per second. The active power picks one
 * of three moves. Sneaking on the ground shakes the earth around the player, standing in water or
 * rain launches the player along the look direction, and anything else sends a water cone that
 * damages, knocks back and extinguishes entities in front. Each branch returns an int to
 * GodWeapon, and the earth-shaker returns 0 when refused in the air.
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.valreren.greek.Mc;
import net.valreren.greek.Powers;

/** Hand of the Deep — the Trident of Poseidon. Rules the sea. */
public class TridentItem extends GodWeapon {
    public TridentItem(Item.Properties props) {
        super(props, 12f, 1.1f);
    }

    @Override
    protected void onHit(ItemStack stack, LivingEntity target, Player attacker, ServerLevel sl) {
        // The bonus 6 damage applies only when the target is in water or rain, on top of the
        // normal strike.
        if (target.isInWaterOrRain()) {
            Powers.hit(target, Powers.melee(attacker), Powers.dmg(6f));
        }
        sl.sendParticles(ParticleTypes.SPLASH, target.getX(), target.getY()
                + target.getBbHeight() * 0.5, target.getZ(), 20, 0.3, 0.4, 0.3, 0.1);
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        if (level.isClientSide || !(entity instanceof Player player)) return;
        // This runs once every 20 ticks, and each effect lasts 60 ticks, so refreshing every
        // second keeps them from lapsing while the trident is held.
        if (entity.tickCount % 20 != 0) return;
        // The identity check requires this exact stack in the main or off hand, not merely
        // somewhere in the inventory.
        if (player.getMainHandItem() != stack && player.getOffhandItem() != stack) return;
        // While held: water breathing, plus dolphin's grace and conduit power in water.
        player.addEffect(new MobEffectInstance(MobEffects.WATER_BREATHING, 60, 0, true, false, true));
        // The true, false, true arguments mark the effects as ambient, hide their particles and
        // keep the icon; dolphin's grace and conduit power are added only while the player is in
        // water, not in rain.
        if (player.isInWater()) {
            player.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 60, 0, true, false, true));
            player.addEffect(new MobEffectInstance(MobEffects.CONDUIT_POWER, 60, 0, true, false, true));
        }
    }

    @Override
    protected int power(ItemStack stack, Player player, ServerLevel sl, boolean sneak) {
        if (sneak) {
            // Earth-Shaker — only works on the ground
            if (!player.onGround()) return 0;
            // The rings sit at radii 2, 4, 6 and 8 with 18, 36, 54 and 72 particles, textured from
            // the block under the player's feet.
            for (double r = 2; r <= 8; r += 2) {
                Powers.ring(sl, new BlockParticleOption(ParticleTypes.BLOCK,
                        sl.getBlockState(player.blockPosition().below())), player.position().add(0, 0.1, 0), r, (int) (r * 9));
            }
            for (LivingEntity e : Powers.around(player, player.position(), 8)) {
                Powers.hit(e, Powers.melee(player), Powers.dmg(10f));
                e.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 80, 2));
                Powers.knock(e, player.position(), 0.4, 0.8);
            }
            Powers.sound(player, SoundEvents.WARDEN_SONIC_BOOM, 0.7f, 0.5f);
            return 300;
        }
        // Leap when in water or rain, otherwise a torrent
        if (player.isInWaterOrRain()) {
            // Launch speed is 2.4 times the look vector, with 0.2 added upward so a level look
            // still lifts the player.
            Vec3 launch = player.getLookAngle().scale(2.4);
            player.setDeltaMovement(launch.x, launch.y + 0.2, launch.z);
            // This marks the new velocity to be sent to the client; without it the client would
            // not show the launch.
            player.hurtMarked = true;
            Mc.spin(player, 20, stack);
            Powers.sound(player, SoundEvents.DOLPHIN_SPLASH, 1.5f, 0.8f);
            return 20;
        }
        // The 12-block, 40-degree cone is shared by all three particle fans and the hit test, so
        // the visuals match the area hit.
        double r = 12, ang = 40;
        Powers.fan(sl, ParticleTypes.SPLASH, player, r, ang, 220);
        Powers.fan(sl, ParticleTypes.BUBBLE_POP, player, r, ang, 80);
        Powers.fan(sl, ParticleTypes.FALLING_WATER, player, r, ang, 80);
        for (LivingEntity e : Powers.cone(player, r, ang)) {
            Powers.hit(e, Powers.melee(player), Powers.dmg(10f));
            Powers.knock(e, player.position(), 2.2, 0.45);
            e.clearFire();
        }
        Powers.sound(player, SoundEvents.GENERIC_SPLASH, 1.5f, 0.6f);
        Powers.sound(player, SoundEvents.ELDER_GUARDIAN_CURSE, 0.4f, 1.5f);
        return 120;
    }
}
