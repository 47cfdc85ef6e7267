// Stand-in for Minecraft's net.minecraft.world.item.ArmorItem.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;

/** Worn in its type's slot, where it gives the material's defence, toughness and knockback resistance. */
public class ArmorItem extends Item implements Equipable {
    private final Holder<ArmorMaterial> material;
    private final Type type;

    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties p) {
        super(p);
        this.material = material;
        this.type = type;
        ArmorMaterial m = material.value();
        EquipmentSlotGroup g = EquipmentSlotGroup.bySlot(type.getSlot());
        String n = "armor." + type.name().toLowerCase();
        // Knockback resistance is always added here, even at zero, whereas the game adds that
        // modifier only for a material whose resistance is above zero.
        attributes = ItemAttributeModifiers.builder()
                .add(Attributes.ARMOR, mod(n, m.getDefense(type)), g)
                .add(Attributes.ARMOR_TOUGHNESS, mod(n, m.toughness()), g)
                .add(Attributes.KNOCKBACK_RESISTANCE, mod(n, m.knockbackResistance()), g)
                .build();
    }

    private static AttributeModifier mod(String id, double amount) {
        return new AttributeModifier(ResourceLocation.withDefaultNamespace(id), amount, AttributeModifier.Operation.ADD_VALUE);
    }

    @Override
    public EquipmentSlot getEquipmentSlot() { return type.getSlot(); }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return swapWithEquipmentSlot(this, level, player, hand);
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD, 11),
        CHESTPLATE(EquipmentSlot.CHEST, 16),
        LEGGINGS(EquipmentSlot.LEGS, 15),
        BOOTS(EquipmentSlot.FEET, 13),
        BODY(EquipmentSlot.BODY, 16);

        private final EquipmentSlot slot;
        private final int durability;

        Type(EquipmentSlot slot, int durability) {
            this.slot = slot;
            this.durability = durability;
        }

        public EquipmentSlot getSlot() { return slot; }

        /** The slot's base durability times the multiplier. */
        public int getDurability(int mult) { return durability * mult; }
    }
}
