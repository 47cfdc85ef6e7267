package net.valreren.tonicore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Registers a mod's content straight into the built-in registries, under the mod's namespace. */
public final class Reg {
    private final String modId;
    private final List<Ref<? extends Item>> items = new ArrayList<>();

    private Reg(String modId) {
        this.modId = modId;
    }

    public static Reg of(String modId) {
        return new Reg(modId);
    }

    /** Registers an object made now by the factory. */
    @SuppressWarnings("unchecked")
    public <T, V extends T> Ref<V> register(ResourceKey<? extends Registry<T>> registry, String name, Supplier<V> factory) {
        Registry<T> r = (Registry<T>) BuiltInRegistries.REGISTRY.get(registry.location());
        if (r == null) throw new IllegalArgumentException("No registry " + registry.location());
        return new Ref<>(Registry.register(r, Ids.of(modId, name), factory.get()));
    }

    /** Registers an item made from fresh properties; it joins items() and the tabs. */
    public <T extends Item> Ref<T> item(String name, Function<Item.Properties, T> factory) {
        Ref<T> ref = register(Registries.ITEM, name, () -> factory.apply(new Item.Properties()));
        items.add(ref);
        return ref;
    }

    public <T extends Entity> Ref<EntityType<T>> entity(String name, Supplier<EntityType.Builder<T>> builder) {
        return register(Registries.ENTITY_TYPE, name, () -> builder.get().build(modId + ":" + name));
    }

    /** A creative tab titled "itemGroup.<modid>.<name>" that lists every item of this Reg in order. */
    public Ref<CreativeModeTab> tab(String name, Supplier<ItemStack> icon) {
        return register(Registries.CREATIVE_MODE_TAB, name, () -> CreativeModeTab.builder()
                .title(Component.translatable("itemGroup." + modId + "." + name))
                .icon(icon)
                .displayItems((params, output) -> items.forEach(ref -> output.accept(new ItemStack(ref.get()))))
                .build());
    }

    /** The items registered so far, in order. */
    public List<Ref<? extends Item>> items() {
        return Collections.unmodifiableList(items);
    }
}
