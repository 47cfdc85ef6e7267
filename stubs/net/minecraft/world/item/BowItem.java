// Stand-in for Minecraft's net.minecraft.world.item.BowItem.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Drawn while used (no arrows are shot by the stand-in's bow itself). */
public class BowItem extends Item {
    public BowItem(Properties p) {
        super(p);
    }

    /** Draw power after the ticks: ((t/20)² + 2·t/20) / 3, at most 1. */
    public static float getPowerForTime(int ticks) {
        float t = ticks / 20f;
        return Math.min(1f, (t * t + t * 2f) / 3f);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 72000; }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) { return UseAnim.BOW; }
}
