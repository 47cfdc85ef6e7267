// Stand-in for Minecraft's net.minecraft.core.particles.ParticleType.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

/** A kind of particle, named by its vanilla id (toString). */
public class ParticleType<T extends ParticleOptions> {
    private final ResourceLocation id;

    ParticleType(String path) {
        this.id = ResourceLocation.withDefaultNamespace(path);
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
