/*
 * Defines wearable head gear with a numeric kind that selects between Hades and Helios behaviour.
 * Static helpers give the armour and toughness values and build head-slot attribute modifiers for
 * each kind. use fires Helios's sun-ray power on the server when the player is not sneaking; every
 * other use equips the item through head-slot swapping. inventoryTick refreshes effects every 10
 * ticks while this exact stack sits in the head slot: constant buffs for Helios, and for Hades,
 * invisibility plus a chance to make mobs drop their target while the wearer sneaks.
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.valreren.greek.Mc;
import net.valreren.greek.Powers;

import org.joml.Vector3f;

/**
 * Olympus head gear, worn in the head slot.
 *
 * <ul>
 *   <li><b>Helm of Hades</b> — sneaking while wearing it makes you invisible, and mobs targeting you
 *       may lose track of you.
 *   <li><b>Head of Helios</b> — grants night vision and fire resistance while worn. Right-click (not sneaking)
 *       fires a 16-block fan of sun-rays that blinds, ignites and damages (more to undead), and makes
 *       every mob within 32 blocks glow.
 * </ul>
 */
public class HeadItem extends Item implements Equipable {

    /**
     * In use, armor, toughness and attributes, any kind other than HADES acts as Helios, but
     * inventoryTick applies the Helios buffs only for exactly HELIOS.
     */
    public static final int HADES = 0;
    public static final int HELIOS = 1;

    private final int kind;

    public HeadItem(Properties p, int kind) {
        super(p);
        this.kind = kind;
    }

    /**
     * Hades gives 4 armour and 3 toughness; every other kind gives 3 and 2.
     */
    public static float armor(int kind) {
        return kind == HADES ? 4f : 3f;
    }

    public static float toughness(int kind) {
        return kind == HADES ? 3f : 2f;
    }

    /**
     * Modifier ids are built from a per-kind name, so the two helmets' modifiers have distinct ids
     * and apply only in the head slot.
     */
    public static ItemAttributeModifiers attributes(int kind) {
        String n = kind == HADES ? "helm_of_hades" : "head_of_helios";
        return ItemAttributeModifiers.builder()
                .add(Attributes.ARMOR, new AttributeModifier(Mc.id(n + "_armor"),
                        armor(kind), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.HEAD)
                .add(Attributes.ARMOR_TOUGHNESS, new AttributeModifier(Mc.id(n + "_toughness"),
                        toughness(kind), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.HEAD)
                .build();
    }

    @Override
    public EquipmentSlot getEquipmentSlot() {
        return EquipmentSlot.HEAD;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player p, InteractionHand hand) {
        ItemStack s = p.getItemInHand(hand);
        // helios + right-click = ability; anything else falls through to normal head-slot swapping
        if (kind != HADES && !p.isShiftKeyDown()) {
            if (level instanceof ServerLevel sl) {
                // the sun-ray fan: a frontal cone of blinding light
                for (LivingEntity e : Powers.cone(p, 16, 40)) {
                    // Each entity in the cone gets Blindness for 100 ticks (5 s), is ignited, and
                    // takes 12 magic damage if undead or 6 otherwise.
                    e.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 100, 0));
                    Mc.ignite(e, 5);
                    Powers.hit(e, Powers.magic(p), Powers.dmg(Mc.undead(e) ? 12f : 6f));
                }
                // every mob within 32 blocks glows
                for (Entity e : sl.getEntities(p, new AABB(p.blockPosition()).inflate(32))) {
                    if (e instanceof Mob m) m.addEffect(new MobEffectInstance(MobEffects.GLOWING, 200, 0));
                }
                Powers.fan(sl, new DustParticleOptions(new Vector3f(1f, 0.75f, 0.2f), 2f), p, 16, 40, 160);
                Powers.fan(sl, ParticleTypes.FLAME, p, 16, 40, 60);
                sl.sendParticles(ParticleTypes.FLASH, p.getX(), p.getEyeY(), p.getZ(), 1, 0, 0, 0, 0);
                Powers.sound(p, SoundEvents.BLAZE_SHOOT, 1.2f, 0.7f);
                Powers.sound(p, SoundEvents.BEACON_ACTIVATE, 1.0f, 2.0f);
                // The 300-tick (15 s) cooldown is set only on the server, but both sides swing and
                // report success.
                p.getCooldowns().addCooldown(this, 300);
            }
            p.swing(hand, true);
            return InteractionResultHolder.sidedSuccess(s, level.isClientSide);
        }
        return swapWithEquipmentSlot(this, level, p, hand);
    }

    @Override
    public void inventoryTick(ItemStack s, Level level, Entity e, int slot, boolean selected) {
        // Runs on the server every 10 ticks, only when the head slot holds this very stack object;
        // an identical copy elsewhere in the inventory does not count.
        if (!level.isClientSide && e instanceof Player p && e.tickCount % 10 == 0
                && p.getItemBySlot(EquipmentSlot.HEAD) == s) {
            if (kind == HELIOS) {
                // while worn: night vision and fire resistance
                p.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 260, 0, true, false, true));
                p.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 60, 0, true, false, true));
            } else if (p.isShiftKeyDown()) {
                // the shadow cloak: invisible, and mobs targeting the wearer may lose track
                p.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 30, 0, true, false, true));
                // Multiples of 20 are also multiples of 10, so this runs on every other pass, once
                // a second.
                if (e.tickCount % 20 == 0) {
                    for (Mob m : level.getEntitiesOfClass(Mob.class,
                            new AABB(p.blockPosition()).inflate(24))) {
                        // Each mob within the 24-block cube that targets the wearer has a 50%
                        // chance per second to drop its target.
                        if (m.getTarget() == p && level.random.nextFloat() < 0.5f) m.setTarget(null);
                    }
                    ((ServerLevel) level).sendParticles(ParticleTypes.SMOKE, p.getX(), p.getY() + 0.2, p.getZ(),
                            3, 0.3, 0.1, 0.3, 0f);
                }
            }
        }
    }

    @Override
    public void appendHoverText(ItemStack s, Item.TooltipContext c, List<Component> l, TooltipFlag f) {
        Divine.tips(this, l);
    }
}
