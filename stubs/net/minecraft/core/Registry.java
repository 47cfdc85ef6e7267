// Stand-in for Minecraft's net.minecraft.core.Registry.
package net.minecraft.core;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Entries by id, in registration order. */
public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> holders = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T register(Registry<V> r, ResourceLocation id, T value) {
        return register(r, ResourceKey.create(r.key, id), value);
    }

    /**
     * Entries can be added at any time here, while Minecraft freezes its built-in registries after
     * bootstrap and then rejects new ones.
     */
    public static <V, T extends V> T register(Registry<V> r, ResourceKey<V> key, T value) {
        if (r.byId.putIfAbsent(key.location(), value) != null) {
            throw new IllegalStateException("Duplicate id " + key.location() + " in " + r.key.location());
        }
        r.holders.put(value, new Holder.Reference<>(key, value));
        return value;
    }

    /** The id of a value, or null when it isn't registered. */
    public ResourceLocation getKey(T value) {
        Holder.Reference<T> h = holders.get(value);
        return h == null ? null : h.key().location();
    }

    /**
     * Unknown ids give null, unlike Minecraft's defaulted registries such as blocks and items,
     * which give their default entry.
     */
    public T get(ResourceLocation id) {
        return byId.get(id);
    }

    public boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }

    public Set<ResourceLocation> keySet() {
        return Collections.unmodifiableSet(byId.keySet());
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    /** The registered holder (which knows its id, so tags work), or a direct one. */
    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> h = holders.get(value);
        return h != null ? h : Holder.direct(value);
    }

    @Override
    public Iterator<T> iterator() {
        return Collections.unmodifiableCollection(byId.values()).iterator();
    }
}
