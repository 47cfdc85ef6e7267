/*
 * Defines a food item with three variants chosen by two constructor flags: a nectar drink, a
 * pomegranate, or plain divine food. Each variant can be eaten at any hunger level and always
 * shows the enchantment glint. When eating finishes on the server, nectar heals and removes
 * harmful effects and fire, the pomegranate gives long fire resistance and night vision, and the
 * plain food gives strong combat buffs. After the base class consumes the item, nectar hands a
 * glass bottle back to players who are not in creative mode.
 */
package net.valreren.greek.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.valreren.greek.Mc;

/** Divine food. Nectar (a drink) heals, wipes harmful effects and puts out fire. */
public class GodFoodItem extends Item {

    /**
     * Nectar takes precedence: if both flags are true, finishUsingItem runs only the nectar
     * branch, so the pomegranate flag has no effect.
     */
    private final boolean nectar;
    private final boolean pomegranate;

    public GodFoodItem(Properties p, boolean nectar) {
        // The two-argument form always builds a non-pomegranate item.
        this(p, nectar, false);
    }

    public GodFoodItem(Properties p, boolean nectar, boolean pomegranate) {
        // The food component depends only on the nectar flag, so a pomegranate gets the same
        // nutrition as the plain food.
        super(p.food(food(nectar)));
        this.nectar = nectar;
        this.pomegranate = pomegranate;
    }

    /**
     * Nectar gives 4 nutrition with a 0.6 saturation modifier, and the other variants give 10 with
     * 1.2. alwaysEdible lets the item be eaten even when hunger is full.
     */
    private static FoodProperties food(boolean nectar) {
        return new FoodProperties.Builder()
                .nutrition(nectar ? 4 : 10)
                .saturationModifier(nectar ? 0.6f : 1.2f)
                .alwaysEdible()
                .build();
    }

    @Override
    public boolean isFoil(ItemStack s) {
        return true;
    }

    @Override
    public UseAnim getUseAnimation(ItemStack s) {
        return nectar ? UseAnim.DRINK : UseAnim.EAT;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack s, Level level, LivingEntity e) {
        // Effects are applied only on the server, but the base consumption further down still runs
        // on both sides.
        if (!level.isClientSide) {
            if (nectar) {
                e.heal(10f);
                // Harmful effects are gathered into a separate list first, because removing them
                // inside the first loop would change the collection that loop is iterating.
                List<MobEffectInstance> bad = new ArrayList<>();
                for (MobEffectInstance i : e.getActiveEffects()) {
                    if (i.getEffect().value().getCategory() == MobEffectCategory.HARMFUL) bad.add(i);
                }
                for (MobEffectInstance i : bad) {
                    e.removeEffect(i.getEffect());
                }
                e.clearFire();
            } else if (pomegranate) {
                // Fire resistance and night vision last 6000 ticks (5 minutes) and regeneration
                // lasts 100 ticks (5 seconds); amplifier 0 means level I.
                e.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 6000, 0));
                e.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 6000, 0));
                e.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 100, 0));
            } else {
                e.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 200, 1));
                e.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 2400, 2));
                e.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 1200, 0));
                e.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 1200, 0));
            }
        }
        // r is the stack the base class leaves behind after applying the food; it is what gets
        // returned unless nectar substitutes a bottle.
        ItemStack r = super.finishUsingItem(s, level, e);
        if (nectar && e instanceof Player player && !player.getAbilities().instabuild) {
            // If the last nectar was just drunk, the bottle replaces the empty stack in hand.
            // Otherwise the bottle is given separately and the remaining nectar stays in hand.
            if (r.isEmpty()) return new ItemStack(Items.GLASS_BOTTLE);
            Mc.give(player, new ItemStack(Items.GLASS_BOTTLE));
        }
        return r;
    }

    @Override
    public void appendHoverText(ItemStack s, Item.TooltipContext c, List<Component> l, TooltipFlag f) {
        Divine.tips(this, l);
    }
}
