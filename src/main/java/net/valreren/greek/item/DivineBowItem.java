/*
 * A bow that fires DivineArrows without needing ammo. use() starts drawing unconditionally.
 * releaseUsing turns the draw time into power and, on the server, spawns the arrows. The Apollo
 * variant fires one burning sun arrow with base damage 5. The other variant fans three silver
 * arrows 7 degrees apart with base damage 3.5. Each release costs one durability and plays a shot
 * sound whose pitch depends on the variant.
 */
package net.valreren.greek.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.valreren.greek.Greek;
import net.valreren.greek.Mc;
import net.valreren.greek.entity.DivineArrow;

/** Shared bow behaviour for Artemis (silver, homing) and Apollo (burning sun arrows). */
public class DivineBowItem extends BowItem {
    private final boolean apollo;

    public DivineBowItem(Properties p, boolean apollo) {
        super(p);
        this.apollo = apollo;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player p, InteractionHand hand) {
        // No ammo check, so the bow draws with an empty quiver.
        p.startUsingItem(hand);
        return InteractionResultHolder.consume(p.getItemInHand(hand));
    }

    @Override
    public int getUseDuration(ItemStack s, LivingEntity e) {
        // A very long use time; 72000 - timeLeft gives the ticks drawn.
        return 72000;
    }

    @Override
    public void releaseUsing(ItemStack s, Level level, LivingEntity user, int timeLeft) {
        if (!(user instanceof Player p)) return;
        float power = getPowerForTime(72000 - timeLeft);
        // With the vanilla draw curve, a 2-tick draw gives 0.07 and fires nothing, while 3 ticks
        // gives about 0.11 and fires.
        if (power < 0.1f) return;
        if (!level.isClientSide) {
            int n = apollo ? 1 : 3; // Artemis fans three silver arrows
            for (int i = 0; i < n; i++) {
                DivineArrow a = DivineArrow.create(apollo ? Greek.SUN_ARROW.get() : Greek.SILVER_ARROW.get(),
                        level, p);
                // The yaw offset (i - (n - 1) / 2) * 7 gives -7, 0 and +7 degrees for three
                // arrows, and 0 for one; speed scales with power up to 3.2.
                a.shootFromRotation(p, p.getXRot(), p.getYRot() + (i - (n - 1) / 2f) * 7f,
                        0, power * 3.2f, 0.5f);
                a.setBaseDamage(apollo ? 5 : 3.5);
                // Only a full draw makes critical arrows.
                if (power >= 1.0f) a.setCritArrow(true);
                if (apollo) Mc.ignite(a, 100);
                level.addFreshEntity(a);
            }
            // One durability per release, however many arrows it fires.
            Mc.hurt(s, p, p.getUsedItemHand(), 1);
        }
        level.playSound(null, p.getX(), p.getY(), p.getZ(), SoundEvents.ARROW_SHOOT, SoundSource.PLAYERS,
                1f, apollo ? 0.8f : 1.4f);
        if (apollo && power >= 1.0f) { // a fully drawn Apollo shot adds a blaze sound
            level.playSound(null, p.getX(), p.getY(), p.getZ(), SoundEvents.BLAZE_SHOOT, SoundSource.PLAYERS,
                    0.6f, 1.5f);
        }
    }

    @Override
    public void appendHoverText(ItemStack s, TooltipContext c, List<Component> l, TooltipFlag f) {
        Divine.tips(this, l);
    }
}
