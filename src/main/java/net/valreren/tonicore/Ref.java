package net.valreren.tonicore;

import java.util.function.Supplier;

/** A registered object. Registration is immediate, so the value is there from the start. */
public final class Ref<T> implements Supplier<T> {
    private final T value;

    Ref(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }
}
