/*
 * Turns a relic into a right-click ability, but only for the Medusa kind. On the server it
 * petrifies and weakens every living entity that Powers.cone returns in an 18-block, 30-degree
 * cone, draws matching particle fans and sounds, sets a cooldown and calls Mc.hurt on the stack.
 * The glint flag adds the enchantment shimmer on top of the default foil check.
 */
package net.valreren.greek.item;

import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.valreren.greek.Greek;
import net.valreren.greek.Mc;
import net.valreren.greek.Powers;

import org.joml.Vector3f;

/** Relic items. The Medusa kind petrifies and weakens foes in front of the holder. */
public class RelicItem extends Item {
    /**
     * This is the only kind value that enables the ability; any other kind makes use pass without
     * effect.
     */
    public static final int MEDUSA = 1;
    private final int kind;
    private final boolean glint;

    public RelicItem(Properties props, int kind, boolean glint) {
        super(props);
        this.kind = kind;
        this.glint = glint;
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        return glint || super.isFoil(stack);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (kind != MEDUSA) {
            return InteractionResultHolder.pass(stack);
        }
        // Effects, particles, cooldown and Mc.hurt run only on the server, while the client goes
        // straight to the arm swing and result.
        if (level instanceof ServerLevel sl) {
            double range = 18.0, angle = 30.0;
            int hit = 0;
            for (LivingEntity e : Powers.cone(player, range, angle)) {
                // Both effects last 100 ticks (5 seconds), and amplifier 1 on weakness makes it
                // Weakness II.
                e.addEffect(Mc.effect(Greek.PETRIFIED.get(), 100, 0));
                e.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 100, 1));
                hit++;
            }
            Powers.fan(sl, new DustParticleOptions(new Vector3f(0.45f, 0.9f, 0.4f), 1.3f), player, range, angle, 160);
            Powers.fan(sl, ParticleTypes.WAX_OFF, player, range, angle, 40);
            Powers.sound(player, SoundEvents.EVOKER_PREPARE_ATTACK, 1.0f, 0.6f);
            Powers.sound(player, SoundEvents.STONE_BREAK, 1.2f, 0.5f);
            // At least one hit sets a 300-tick (15 second) cooldown, while a miss costs only 60
            // ticks (3 seconds).
            player.getCooldowns().addCooldown(this, hit > 0 ? 300 : 60);
            Mc.hurt(stack, player, hand, 1);
        }
        player.swing(hand, true);
        // sidedSuccess gives success on the client and consume on the server, so both sides agree
        // the use was handled.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext ctx, List<Component> tip, TooltipFlag flag) {
        Divine.tips(this, tip);
    }
}
