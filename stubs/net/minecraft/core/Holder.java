// Stand-in for Minecraft's net.minecraft.core.Holder.
package net.minecraft.core;

import java.util.Objects;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    boolean is(TagKey<T> tag);

    /** A holder without an id: it is in no tag. */
    static <T> Holder<T> direct(T value) {
        return new Reference<>(null, value);
    }

    /** A value with its registry key, if it has one; holders of the same value are equal. */
    final class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;

        Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        ResourceKey<T> key() {
            return key;
        }

        @Override
        public T value() {
            return value;
        }

        @Override
        public boolean is(TagKey<T> tag) {
            return key != null && tag.registry().location().equals(key.registry()) && tag.contains(key.location());
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Reference<?> r && Objects.equals(r.value, value);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(value);
        }

        @Override
        public String toString() {
            return "Holder[" + (key == null ? value : key.location()) + "]";
        }
    }
}
