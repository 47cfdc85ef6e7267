// Stand-in for Minecraft's net.minecraft.world.InteractionResultHolder.
package net.minecraft.world;

/** A result with the object (usually the stack) that comes out of the use. */
public class InteractionResultHolder<T> {
    private final InteractionResult result;
    /**
     * Kept but never returned here; vanilla exposes it through getObject.
     */
    private final T object;

    public InteractionResultHolder(InteractionResult result, T object) {
        this.result = result;
        this.object = object;
    }

    public static <T> InteractionResultHolder<T> consume(T object) {
        return new InteractionResultHolder<>(InteractionResult.CONSUME, object);
    }

    public static <T> InteractionResultHolder<T> pass(T object) {
        return new InteractionResultHolder<>(InteractionResult.PASS, object);
    }

    public static <T> InteractionResultHolder<T> fail(T object) {
        return new InteractionResultHolder<>(InteractionResult.FAIL, object);
    }

    public static <T> InteractionResultHolder<T> sidedSuccess(T object, boolean client) {
        return new InteractionResultHolder<>(InteractionResult.sidedSuccess(client), object);
    }

    public InteractionResult getResult() {
        return result;
    }
}
