// Stand-in for Minecraft's net.minecraft.tags.EntityTypeTags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;

public final class EntityTypeTags {
    private EntityTypeTags() {}

    /**
     * Fixed in code; vanilla reads this tag from data packs.
     */
    public static final TagKey<EntityType<?>> UNDEAD = TagKey.fixed(Registries.ENTITY_TYPE, "undead",
            "zombie", "husk", "drowned", "zombie_villager", "zombified_piglin", "skeleton", "stray",
            "wither_skeleton", "wither", "phantom", "zoglin", "skeleton_horse", "zombie_horse");
}
