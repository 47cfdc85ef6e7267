/*
 * Serves as the abstract base for sword-type weapons that add a server-side hit hook and a
 * right-click power move. hurtEnemy runs normal sword handling and then calls onHit, but only when
 * a player attacks in a server level. use calls power with the player's sneak state. A positive
 * return value becomes an item cooldown and costs 2 durability, while a zero or negative value
 * makes the use pass. Subclasses must implement power and may override onHit, whose default does
 * nothing.
 */
package net.valreren.greek.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.valreren.greek.Mc;

/** Base for the gods' blades — hits get an effect, right-click (or sneak-right-click) unleashes a power move. */
public abstract class GodWeapon extends SwordItem {

    public GodWeapon(Properties p, float damage, float speed) {
        // The constructor takes absolute stats. One is subtracted from the damage and 4 from the
        // attack speed, so the createAttributes modifiers land on those values over the player's
        // base damage of 1 and base speed of 4, before the tier's own damage bonus is added. For
        // example, 13 and 1.6 become modifiers of 12 and -2.4.
        super(Divine.TIER, p.attributes(createAttributes(Divine.TIER, (int) damage - 1, speed - 4.0f)));
    }

    /** Extra per-weapon on-hit effect. */
    protected void onHit(ItemStack s, LivingEntity target, Player attacker, ServerLevel level) {
    }

    /** Unleash the power move. Return the cooldown in ticks (0 = nothing happened). */
    protected abstract int power(ItemStack s, Player player, ServerLevel level, boolean sneaking);

    @Override
    public boolean hurtEnemy(ItemStack s, LivingEntity target, LivingEntity attacker) {
        // The base result is computed first and returned unchanged; onHit only adds to the hit.
        boolean r = super.hurtEnemy(s, target, attacker);
        if (attacker instanceof Player p && Mc.level(attacker) instanceof ServerLevel sl) {
            onHit(s, target, p, sl);
        }
        return r;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player p, InteractionHand hand) {
        ItemStack s = p.getItemInHand(hand);
        if (level instanceof ServerLevel sl) {
            // On the client this block is skipped, so the client always swings and reports
            // success, while the server decides whether anything happened.
            int cd = power(s, p, sl, p.isShiftKeyDown());
            // A zero cooldown means the power did nothing, so no cooldown is set, no durability is
            // spent and no swing is sent from the server.
            if (cd <= 0) return InteractionResultHolder.pass(s);
            // The cooldown is in ticks, so 100 means 5 seconds.
            p.getCooldowns().addCooldown(this, cd);
            Mc.hurt(s, p, hand, 2);
        }
        p.swing(hand, true);
        return InteractionResultHolder.sidedSuccess(s, level.isClientSide);
    }

    @Override
    public void appendHoverText(ItemStack s, Item.TooltipContext c, List<Component> l, TooltipFlag f) {
        Divine.tips(this, l);
    }
}
