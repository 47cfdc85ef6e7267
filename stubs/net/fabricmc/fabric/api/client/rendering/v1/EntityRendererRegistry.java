// Stand-in for Fabric API's net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public final class EntityRendererRegistry {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    private EntityRendererRegistry() {}

    public static <E extends Entity> void register(EntityType<? extends E> type, EntityRendererProvider<E> provider) {
        PROVIDERS.put(type, provider);
    }

    /** Stand-in lookup: a renderer made by the type's provider, or null when none is registered. */
    @SuppressWarnings("unchecked")
    public static <E extends Entity> EntityRenderer<E> getRenderer(EntityType<E> type) {
        EntityRendererProvider<E> p = (EntityRendererProvider<E>) PROVIDERS.get(type);
        // Each call builds a new renderer from an empty context, whereas Minecraft's context
        // carries the model set and other render resources.
        return p == null ? null : p.create(new EntityRendererProvider.Context());
    }
}
