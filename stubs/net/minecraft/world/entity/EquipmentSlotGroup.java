// Stand-in for Minecraft's net.minecraft.world.entity.EquipmentSlotGroup.
package net.minecraft.world.entity;

import java.util.List;

/**
 * Only single-slot groups exist here, while Minecraft also has groups spanning several slots, such
 * as any hand or any armour slot.
 */
public final class EquipmentSlotGroup {
    public static final EquipmentSlotGroup MAINHAND = new EquipmentSlotGroup(EquipmentSlot.MAINHAND);
    public static final EquipmentSlotGroup OFFHAND = new EquipmentSlotGroup(EquipmentSlot.OFFHAND);
    public static final EquipmentSlotGroup FEET = new EquipmentSlotGroup(EquipmentSlot.FEET);
    public static final EquipmentSlotGroup LEGS = new EquipmentSlotGroup(EquipmentSlot.LEGS);
    public static final EquipmentSlotGroup CHEST = new EquipmentSlotGroup(EquipmentSlot.CHEST);
    public static final EquipmentSlotGroup HEAD = new EquipmentSlotGroup(EquipmentSlot.HEAD);
    public static final EquipmentSlotGroup BODY = new EquipmentSlotGroup(EquipmentSlot.BODY);

    private final List<EquipmentSlot> slots;

    private EquipmentSlotGroup(EquipmentSlot... slots) {
        this.slots = List.of(slots);
    }

    public boolean test(EquipmentSlot slot) { return slots.contains(slot); }

    public static EquipmentSlotGroup bySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> MAINHAND;
            case OFFHAND -> OFFHAND;
            case FEET -> FEET;
            case LEGS -> LEGS;
            case CHEST -> CHEST;
            case HEAD -> HEAD;
            case BODY -> BODY;
        };
    }
}
