/*
 * Exercises the mod's divine items on one server level shared through Host, placing each test's
 * entities at its own x (0, 100, 200, 300, 400, 500) so one test's mobs stay apart from another's.
 * Each test builds players and mobs, uses or equips an item, advances the server with tick, then
 * asserts on effects, wear, cooldowns, armour attributes or tooltips. The small helpers reduce a
 * player's state to one string or boolean, so each assertion compares a single value. use must put
 * the stack in the main hand before calling it, and eat adds the ticks the eating needs to finish.
 */
package net.valreren.greek;

import static net.minecraft.ChatFormatting.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.entity.EntityType.*;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static net.valreren.greek.Greek.*;
import static net.valreren.greek.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;

class DivineItemsTest {
    static boolean stoned(LivingEntity e) {
        return Mc.has(e, PETRIFIED.get());
    }

    /**
     * Joins armour and toughness as doubles, so a player wearing armour 4 and toughness 3 gives
     * "4.0/3.0", the form the helms and armour tests compare.
     */
    static String armour(Player p) {
        return p.getAttributeValue(Attributes.ARMOR) + "/" + p.getAttributeValue(Attributes.ARMOR_TOUGHNESS);
    }

    /**
     * Builds "amplifier/duration" for each effect in argument order, separated by spaces; Speed at
     * amplifier 2 for 40 ticks plus Jump at 1 for 40 gives "2/40 1/40". An absent effect makes
     * getEffect return null, so the test fails with an exception rather than an assertion.
     */
    static String fx(Player p, Holder<MobEffect>... hs) {
        String s = "";
        for (var h : hs) s += p.getEffect(h).getAmplifier() + "/" + p.getEffect(h).getDuration() + " ";
        return s.trim();
    }

    static ItemStack of(Supplier<? extends Item> r) {
        return new ItemStack(r.get());
    }

    /**
     * The stack goes into the main hand first because use is called for that hand on this player.
     */
    static InteractionResult use(Player p, ItemStack s) {
        p.setItemInHand(MAIN_HAND, s);
        return s.use(level(), p, MAIN_HAND).getResult();
    }

    /**
     * The 31 ticks let the eating finish only when the food's use duration is 31 ticks or less.
     */
    static void eat(Player p, ItemStack s) {
        use(p, s);
        tick(31);
    }

    @Test
    void aegis() {
        var p = player(0, 0);
        var s = of(AEGIS);
        var a = mob(ZOMBIE, 0, 4);
        var b = mob(ZOMBIE, 3, 5);
        var far = mob(ZOMBIE, 0, 8.5);
        var wide = mob(ZOMBIE, 5, 4);
        // The player faces south, so a (z 4) and b (3 to the side, z 5) are ahead, far is 8.5
        // blocks out and wide is 5 blocks to the side.
        use(p, s);
        tick(19);
        // Petrification lands on the 20th tick after use, not earlier.
        assertFalse(stoned(a));
        tick(1);
        assertTrue(stoned(a) && stoned(b));
        assertFalse(stoned(far) || stoned(wide));
        assertEquals(1, s.getDamageValue());
        // still stoned at 40 and 60
        tick(40);
        assertEquals(1, s.getDamageValue());
        tick(20);
        // The second point of wear comes between tick 60 and tick 80 after use.
        assertEquals(2, s.getDamageValue());
        assertTrue(AEGIS.get().isValidRepairItem(s, of(CELESTIAL_BRONZE)));
    }

    @Test
    void medusaAndRelics() {
        var p = player(100, 0);
        var s = of(MEDUSA_HEAD);
        var in = mob(ZOMBIE, 100, 17);
        var wide = mob(ZOMBIE, 104, 6);
        var back = mob(ZOMBIE, 100, -6);
        use(p, s);
        // Unlike the Aegis, the head petrifies at once and reaches the zombie 17 blocks ahead, but
        // not the one 4 to the side at z 6 or the one behind.
        assertTrue(stoned(in));
        assertEquals(1, in.getEffect(WEAKNESS).getAmplifier());
        assertFalse(stoned(wide) || stoned(back));
        // The first use is followed by a 300-tick cooldown. The second use, facing west (yaw 90)
        // with every mob level with or east of the player, is followed by a 60-tick cooldown.
        for (int t : new int[] {300, 60}) {
            tick(t - 1);
            assertTrue(p.getCooldowns().isOnCooldown(s.getItem()));
            tick(1);
            assertFalse(p.getCooldowns().isOnCooldown(s.getItem()));
            p.setYRot(90);
            use(p, s);
        }
        // Three uses in all, so each use costs one point of wear.
        assertEquals(3, s.getDamageValue());
        assertEquals(InteractionResult.PASS, use(p, of(ICHOR)));
        assertTrue(of(ICHOR).isFoil() && of(SIGIL_ZEUS).isFoil());
        assertFalse(of(CELESTIAL_BRONZE).isFoil());
        // Slot 0 holds the head in the selected hand, so the 20 sigils fill slot 1 to a stack of
        // 16 and the rest go on.
        p.getInventory().add(new ItemStack(SIGIL_HADES.get(), 20));
        assertEquals(16, p.getInventory().items.get(1).getCount());
    }

    @Test
    void helms() {
        var p = player(200, 0);
        // Using the helm puts it on. The Helios head only goes into the inventory, so the
        // "4.0/3.0" comes from the helm alone.
        use(p, of(HADES_HELM));
        p.getInventory().add(of(HELIOS_HEAD));
        assertEquals("4.0/3.0", armour(p));
        tick(20);
        // Wearing the helm without sneaking gives no Invisibility, and the carried Helios head
        // gives no Night Vision.
        assertFalse(p.hasEffect(INVISIBILITY) || p.hasEffect(NIGHT_VISION));
        p.setShiftKeyDown(true);
        tick(10);
        assertTrue(p.hasEffect(INVISIBILITY));
        var near = mob(ZOMBIE, 200, 10);
        var far = mob(ZOMBIE, 200, 30);
        near.setTarget(p);
        far.setTarget(p);
        // Waits up to 400 ticks for the near zombie, 10 blocks off, to drop its target. The one 30
        // blocks off still keeps it.
        for (int i = 0; i < 400 && near.getTarget() != null; i++) tick(1);
        assertNull(near.getTarget());
        assertSame(p, far.getTarget());
        var q = player(300, 0);
        var s = of(HELIOS_HEAD);
        var z = mob(ZOMBIE, 300, 5);
        var pig = mob(PIG, 300, -30);
        use(q, s);
        // The zombie 5 blocks ahead goes from 20 to 8, and the pig 30 blocks behind still gets
        // Glowing.
        assertEquals(8, z.getHealth());
        assertTrue(z.hasEffect(BLINDNESS) && z.isOnFire() && pig.hasEffect(GLOWING));
        tick(299);
        assertTrue(q.getCooldowns().isOnCooldown(s.getItem()));
        tick(1);
        q.setShiftKeyDown(true);
        // A sneaking use puts the head on, shown by the helm's own armour "3.0/2.0" and the
        // effects 10 ticks later.
        use(q, s);
        assertEquals("3.0/2.0", armour(q));
        tick(10);
        assertTrue(q.hasEffect(NIGHT_VISION) && q.hasEffect(FIRE_RESISTANCE));
    }

    @Test
    void armour() {
        var a = player(400, 0);
        var b = player(402, 0);
        var c = player(404, 0);
        a.setItemSlot(FEET, of(HERMES_BOOTS));
        a.setItemSlot(CHEST, of(GOLDEN_FLEECE));
        // b wears only the greaves and carries the other three pieces, so carried pieces can be
        // checked to do nothing.
        c.setItemSlot(CHEST, of(HERACLES_CHESTPLATE));
        b.setItemSlot(LEGS, of(HERACLES_GREAVES));
        for (var i : List.of(HERMES_BOOTS, GOLDEN_FLEECE, HERACLES_CHESTPLATE))
            b.getInventory().add(of(i));
        for (var p : List.of(a, b)) {
            // a and b are lifted to y 100 to fall, hurt to 10 health and poisoned, so fall damage,
            // Regeneration and the removal of Poison show.
            p.moveTo(p.getX(), 100, 0);
            p.setHealth(10);
            p.addEffect(new MobEffectInstance(POISON, 100, 0));
        }
        tick(20);
        assertEquals(0, a.fallDistance);
        assertEquals("2/40 1/40", fx(a, MOVEMENT_SPEED, JUMP));
        assertTrue(a.hasEffect(REGENERATION) && !a.hasEffect(POISON));
        // b's single effect is its own Poison, so neither carried armour nor the greaves alone
        // grant anything.
        assertEquals(1, b.getActiveEffects().size());
        assertTrue(c.hasEffect(DAMAGE_BOOST) && !c.hasEffect(DAMAGE_RESISTANCE));
        c.setItemSlot(LEGS, of(HERACLES_GREAVES));
        tick(20);
        // Resistance comes only once the Heracles chestplate and greaves are worn together.
        assertTrue(c.hasEffect(DAMAGE_RESISTANCE));
        assertEquals("13.0/6.0", armour(a));
        assertEquals("18.0/10.0", armour(c));
        assertEquals(520, a.getItemBySlot(FEET).getMaxDamage());
        assertEquals(1280, c.getItemBySlot(CHEST).getMaxDamage());
    }

    @Test
    void foods() {
        var p = player(500, 0);
        var f = p.getFoodData();
        f.setFoodLevel(0);
        var n = new ItemStack(NECTAR.get(), 2);
        eat(p, n);
        // Health, Weakness, Speed and fire are set after eat returns. One tick later health is 15,
        // Weakness and fire are gone and Speed stays.
        p.setHealth(5);
        p.addEffect(new MobEffectInstance(WEAKNESS, 200, 0));
        p.addEffect(new MobEffectInstance(MOVEMENT_SPEED, 200, 0));
        p.setRemainingFireTicks(99);
        tick(1);
        assertEquals(15, p.getHealth());
        assertFalse(p.hasEffect(WEAKNESS) || p.isOnFire());
        assertTrue(p.hasEffect(MOVEMENT_SPEED));
        assertEquals(4, f.getFoodLevel());
        // One of the two nectars is eaten, so the hand keeps the other and the empty bottle goes
        // to slot 1.
        assertTrue(p.getInventory().items.get(1).is(Items.GLASS_BOTTLE));
        eat(p, of(POMEGRANATE));
        tick(1);
        // Pomegranate takes the food level from 4 to 14.
        assertEquals(14, f.getFoodLevel());
        assertEquals("0/6000 0/6000 0/100", fx(p, FIRE_RESISTANCE, NIGHT_VISION, REGENERATION));
        // The food level is set full before the ambrosia, and its effects still apply.
        f.setFoodLevel(20);
        eat(p, of(AMBROSIA));
        tick(1);
        assertEquals("1/200 2/2400 0/1200 0/1200", fx(p, REGENERATION, ABSORPTION, DAMAGE_RESISTANCE, DAMAGE_BOOST));
        eat(p, n);
        tick(1);
        // Eating the last nectar of the stack leaves the bottle in the hand itself.
        assertTrue(p.getMainHandItem().is(Items.GLASS_BOTTLE));
        p.setGameMode(GameType.CREATIVE);
        eat(p, of(NECTAR));
        tick(1);
        // In creative the nectar is not used up, and no second bottle joins slot 1.
        assertTrue(p.getMainHandItem().is(NECTAR.get()));
        assertEquals(1, p.getInventory().items.get(1).getCount());
    }

    @Test
    void lore() {
        level();
        var lang = Language.getInstance();
        int n = 0;
        // Covers each registered item whose description id has the mod's prefix.
        for (Item i : BuiltInRegistries.ITEM) {
            var id = i.getDescriptionId();
            if (!id.startsWith("item.tonigreek.")) continue;
            var l = new ArrayList<Component>();
            i.appendHoverText(new ItemStack(i), Item.TooltipContext.EMPTY, l, TooltipFlag.NORMAL);
            int k = 0;
            // Reads keys tip0, tip1 and so on until the first one missing. Each line shown must
            // equal its translation, and the tooltip must hold exactly that many lines.
            for (; lang.has(id + ".tip" + k); k++) {
                assertEquals(lang.getOrDefault(id + ".tip" + k), l.get(k).getString());
                assertEquals(k == 0 ? GOLD : GRAY, ((MutableComponent) l.get(k)).getStyle());
            }
            assertEquals(k, l.size(), id);
            n++;
        }
        assertEquals(26, n);
    }
}
