package net.valreren.tonicore.client;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/** Client-side hooks; call only on the client. */
public final class ClientEvents {
    private ClientEvents() {}

    /** Registers the renderer at once; the entity type must be registered already. */
    public static <T extends Entity> void entityRenderer(Supplier<EntityType<T>> type, EntityRendererProvider<T> provider) {
        EntityRendererRegistry.register(type.get(), provider);
    }

    /** Runs once when the client has started. */
    public static void onSetup(Runnable setup) {
        ClientLifecycleEvents.CLIENT_STARTED.register(client -> setup.run());
    }

    /** Runs at the end of every client tick. */
    public static void onTick(Runnable tick) {
        ClientTickEvents.END_CLIENT_TICK.register(client -> tick.run());
    }
}
