// Stand-in for Minecraft's net.minecraft.world.entity.item.ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A dropped stack; any damage destroys it, fire none when the item resists fire. */
public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        this.item = item;
    }

    public ItemStack getItem() { return item; }

    @Override
    public boolean fireImmune() { return item.getItem().isFireResistant(); }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (isRemoved() || fireImmune() && source == damageSources().onFire()) return false;
        // Minecraft instead gives a dropped item 5 health and removes it only once damage uses
        // that up.
        discard();
        return true;
    }
}
