// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.Property.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/** A block state property and its allowed values; the first value is every block's default. */
public class Property<T> {
    private final String name;
    public final List<T> values;

    @SafeVarargs
    Property(String name, T... values) {
        this.name = name;
        this.values = List.of(values);
    }

    @Override
    public String toString() {
        return name;
    }
}
