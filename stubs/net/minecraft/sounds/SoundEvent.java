// Stand-in for Minecraft's net.minecraft.sounds.SoundEvent.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvent {
    /**
     * Vanilla also keeps an optional fixed range.
     */
    public final ResourceLocation location;

    SoundEvent(String path) {
        this.location = ResourceLocation.withDefaultNamespace(path);
    }

    @Override
    public String toString() {
        return location.toString();
    }
}
