// Stand-in for Minecraft's net.minecraft.world.entity.EquipmentSlot.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND(0, false),
    OFFHAND(1, false),
    FEET(0, true),
    LEGS(1, true),
    CHEST(2, true),
    HEAD(3, true),
    BODY(0, false);

    private final int index;
    private final boolean armor;

    EquipmentSlot(int index, boolean armor) {
        this.index = index;
        this.armor = armor;
    }

    /** Index in its compartment (armour: feet 0 .. head 3). */
    public int getIndex() { return index; }
}
