/*
 * Builds namespaced resource ids, and registry keys that wrap the same id for a given registry.
 */
package net.valreren.tonicore;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Ids and registry keys. */
public final class Ids {
    private Ids() {}

    public static ResourceLocation of(String ns, String path) {
        return ResourceLocation.fromNamespaceAndPath(ns, path);
    }

    public static <T> ResourceKey<T> key(ResourceKey<? extends Registry<T>> registry, String ns, String path) {
        return ResourceKey.create(registry, of(ns, path));
    }
}
