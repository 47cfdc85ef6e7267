/*
 * While the shield is raised, every 20 ticks on the server it gives 60 ticks of petrification to
 * each living entity from Powers.cone(p, 8, 45) that is not already petrified. When at least one
 * entity was newly affected, it shows a particle fan, plays a stone sound and costs the shield one
 * point of durability.
 */
package net.valreren.greek.item;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.valreren.greek.Greek;
import net.valreren.greek.Mc;
import net.valreren.greek.Powers;

/** Aegis: blocks like any shield; while raised, petrifies living targets in a cone in front of the holder. */
public class AegisItem extends ShieldItem {
    public AegisItem(Properties p) {
        super(p);
    }

    @Override
    public void onUseTick(Level level, LivingEntity user, ItemStack s, int remaining) {
        // Client side, non-player users and the 19 ticks out of every 20 in between are all
        // skipped.
        if (!(level instanceof ServerLevel l) || !(user instanceof Player p) || user.tickCount % 20 != 0) return;
        int n = 0;
        for (LivingEntity e : Powers.cone(p, 8, 45)) {
            // Already petrified entities are neither refreshed nor counted.
            if (Mc.has(e, Greek.PETRIFIED.get())) continue;
            e.addEffect(Mc.effect(Greek.PETRIFIED.get(), 60, 0));
            n++;
        }
        if (n > 0) {
            Powers.fan(l, ParticleTypes.WAX_OFF, p, 8, 45, 40);
            Powers.sound(p, SoundEvents.STONE_PLACE, 1f, 0.6f);
            // Wear is charged only in pulses that petrified something.
            Mc.hurt(s, p, p.getUsedItemHand(), 1);
        }
    }

    @Override
    public boolean isValidRepairItem(ItemStack s, ItemStack repair) {
        return repair.is(Greek.CELESTIAL_BRONZE.get());
    }

    @Override
    public void appendHoverText(ItemStack s, TooltipContext c, List<Component> l, TooltipFlag f) {
        Divine.tips(this, l);
    }
}
