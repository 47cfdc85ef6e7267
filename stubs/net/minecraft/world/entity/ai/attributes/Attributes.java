// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Attributes {
    public static final Holder<Attribute> ARMOR = reg("armor", 0);
    public static final Holder<Attribute> ARMOR_TOUGHNESS = reg("armor_toughness", 0);
    public static final Holder<Attribute> ATTACK_DAMAGE = reg("attack_damage", 2);
    public static final Holder<Attribute> ATTACK_SPEED = reg("attack_speed", 4);
    public static final Holder<Attribute> JUMP_STRENGTH = reg("jump_strength", 0.42);
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = reg("knockback_resistance", 0);
    public static final Holder<Attribute> MAX_HEALTH = reg("max_health", 20);
    /**
     * Default 0.25 here, while Minecraft's movement speed attribute defaults to 0.7.
     */
    public static final Holder<Attribute> MOVEMENT_SPEED = reg("movement_speed", 0.25);

    private Attributes() {}

    private static Holder<Attribute> reg(String id, double base) {
        Attribute a = new Attribute("attribute.name.generic." + id, base);
        return BuiltInRegistries.ATTRIBUTE.wrapAsHolder(
                Registry.register(BuiltInRegistries.ATTRIBUTE, ResourceLocation.withDefaultNamespace("generic." + id), a));
    }
}
