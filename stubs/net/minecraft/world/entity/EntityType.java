// Stand-in for Minecraft's net.minecraft.world.entity.EntityType.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = reg("player", null, 0.6f, 1.8f);
    public static final EntityType<Zombie> ZOMBIE = reg("zombie", Zombie::new, 0.6f, 1.95f);
    public static final EntityType<Drowned> DROWNED = reg("drowned", Drowned::new, 0.6f, 1.95f);
    public static final EntityType<WitherSkeleton> WITHER_SKELETON = reg("wither_skeleton", WitherSkeleton::new, 0.7f, 2.4f);
    public static final EntityType<Creeper> CREEPER = reg("creeper", Creeper::new, 0.6f, 1.7f);
    public static final EntityType<IronGolem> IRON_GOLEM = reg("iron_golem", IronGolem::new, 1.4f, 2.7f);
    public static final EntityType<Wolf> WOLF = reg("wolf", Wolf::new, 0.6f, 0.85f);
    public static final EntityType<Pig> PIG = reg("pig", Pig::new, 0.9f, 0.9f);
    public static final EntityType<Villager> VILLAGER = reg("villager", Villager::new, 0.6f, 1.95f);
    public static final EntityType<ArmorStand> ARMOR_STAND = reg("armor_stand", ArmorStand::new, 0.5f, 1.975f);
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = reg("lightning_bolt", LightningBolt::new, 0, 0);
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = reg("experience_orb", ExperienceOrb::new, 0.5f, 0.5f);
    public static final EntityType<ItemEntity> ITEM = reg("item", ItemEntity::new, 0.25f, 0.25f);

    @Nullable private final EntityFactory<T> factory;
    private final float width, height;

    private EntityType(@Nullable EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> reg(String id, EntityFactory<T> f, float w, float h) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(id), new EntityType<>(f, w, h));
    }

    /** A new entity (not yet in the level); null for players, which are made otherwise. */
    @Nullable
    public T create(Level level) { return factory == null ? null : factory.create(this, level); }

    public boolean is(TagKey<EntityType<?>> tag) { return tag.contains(BuiltInRegistries.ENTITY_TYPE.getKey(this)); }

    public float getWidth() { return width; }

    public float getHeight() { return height; }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6f, height = 1.8f;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        /**
         * The category is dropped here, whereas Minecraft's built type keeps it and reports it.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

        public Builder<T> sized(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Tracking range and update interval are ignored here; Minecraft stores both on the built
         * type.
         */
        public Builder<T> clientTrackingRange(int range) { return this; }

        public Builder<T> updateInterval(int interval) { return this; }

        public EntityType<T> build(String id) { return new EntityType<>(factory, width, height); }
    }
}
