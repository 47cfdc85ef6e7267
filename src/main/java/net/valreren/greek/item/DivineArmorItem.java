package net.valreren.greek.item;

import java.util.EnumMap;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.valreren.greek.Greek;
import net.valreren.greek.Mc;

/**
 * A single demigod armor piece. The {@code kind} picks the slot, the material and the perk
 * granted while the piece is worn:
 * <ul>
 *   <li>Hermes boots — no fall damage, speed and jump boost.</li>
 *   <li>Golden Fleece chest — regeneration when hurt, cures poison and wither.</li>
 *   <li>Heracles chest — strength, plus resistance when the Heracles legs are worn too.</li>
 *   <li>Heracles legs — no perk of their own.</li>
 * </ul>
 */
public class DivineArmorItem extends ArmorItem {
    /**
     * Order matters: mult, toughness, knockback and defense test kind >= HERACLES_CHEST, so the
     * two Heracles pieces must keep the highest values.
     */
    public static final int HERMES = 0;
    public static final int FLEECE = 1;
    public static final int HERACLES_CHEST = 2;
    public static final int HERACLES_LEGS = 3;

    private final int kind;

    public DivineArmorItem(Properties p, int kind) {
        // Durability is the slot's base multiplied by mult. For example, boots at 13 × 40 = 520,
        // and a Heracles chest at 16 × 80 = 1280.
        super(material(kind), type(kind), p.durability(type(kind).getDurability(mult(kind))));
        this.kind = kind;
    }

    static Type type(int kind) {
        // Any other kind value, including FLEECE, gives a chestplate.
        return kind == HERMES ? Type.BOOTS : kind == HERACLES_LEGS ? Type.LEGGINGS : Type.CHESTPLATE;
    }

    static int mult(int kind) {
        return kind >= HERACLES_CHEST ? 80 : 40;
    }

    static String name(int kind) {
        // Both Heracles pieces share the "heracles" texture layer.
        return kind == HERMES ? "hermes" : kind == FLEECE ? "fleece" : "heracles";
    }

    static int defense(int kind, Type t) {
        boolean h = kind >= HERACLES_CHEST;
        // Boots and helmet 4. Chest 10 for Heracles, 9 for Fleece, otherwise 8. Legs 8 for
        // Heracles, otherwise 7.
        return t == Type.BOOTS ? 4 : t == Type.CHESTPLATE ? (h ? 10 : kind == FLEECE ? 9 : 8)
                : t == Type.LEGGINGS ? (h ? 8 : 7) : 4;
    }

    static float toughness(int kind) {
        return kind >= HERACLES_CHEST ? 5f : 3f;
    }

    static float knockback(int kind) {
        return kind >= HERACLES_CHEST ? 0.25f : 0.1f;
    }

    private static Holder<ArmorMaterial> material(int kind) {
        EnumMap<Type, Integer> def = new EnumMap<>(Type.class);
        for (Type t : new Type[] { Type.BOOTS, Type.LEGGINGS, Type.CHESTPLATE, Type.HELMET }) {
            def.put(t, defense(kind, t));
        }
        // BODY is filled too, so every Type has an entry.
        def.put(Type.BODY, 11);
        // Each call builds a fresh unregistered material with enchantability 20.
        return Holder.direct(new ArmorMaterial(def, 20, SoundEvents.ARMOR_EQUIP_GOLD,
                () -> Ingredient.of(Greek.CELESTIAL_BRONZE.get()),
                List.of(new ArmorMaterial.Layer(Mc.id(name(kind)))),
                toughness(kind), knockback(kind)));
    }

    /** Is this player wearing the piece of this kind in its slot? */
    public static boolean wears(Player p, int kind) {
        ItemStack s = p.getItemBySlot(type(kind).getSlot());
        // Kind is compared too, so a different divine piece in that slot does not count.
        return s.getItem() instanceof DivineArmorItem d && d.kind == kind;
    }

    @Override
    public void inventoryTick(ItemStack s, Level level, Entity e, int slot, boolean selected) {
        // Acts only when this exact stack is worn in its own slot. Carried in the inventory it
        // does nothing.
        if (!(e instanceof Player p) || p.getItemBySlot(type(kind).getSlot()) != s) return;
        if (kind == HERMES) {
            // Reset every tick on both sides, before the client check, so landing never hurts.
            p.fallDistance = 0; // winged sandals
            if (!level.isClientSide && e.tickCount % 20 == 0) {
                // Speed III and Jump Boost II, 40 ticks refreshed every 20.
                p.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 40, 2, true, false, true));
                p.addEffect(new MobEffectInstance(MobEffects.JUMP, 40, 1, true, false, true));
            }
            return;
        }
        // The remaining perks are server only, once every 20 ticks.
        if (level.isClientSide || e.tickCount % 20 != 0) return;
        if (kind == HERACLES_CHEST) {
            p.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 40, 0, true, false, true));
            if (wears(p, HERACLES_LEGS)) { // the legs add resistance
                p.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 40, 0, true, false, true));
            }
        } else if (kind == HERACLES_LEGS) {
            // the legs give no effect on their own
        } else {
            // Golden Fleece: regeneration when hurt, and poison and wither washed away.
            if (p.getHealth() < p.getMaxHealth()) {
                p.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 60, 0, true, false, true));
            }
            // Cleared only on each pulse, so poison or wither can act for up to 20 ticks first.
            p.removeEffect(MobEffects.POISON);
            p.removeEffect(MobEffects.WITHER);
        }
    }

    @Override
    public void appendHoverText(ItemStack s, TooltipContext c, List<Component> l, TooltipFlag f) {
        Divine.tips(this, l);
    }
}
