// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

/** A damage kind by its vanilla message id, with the direct and the causing entity. */
public class DamageSource {
    private final String msgId;
    @Nullable private final Entity direct, causing;

    public DamageSource(String msgId, @Nullable Entity direct, @Nullable Entity causing) {
        this.msgId = msgId;
        this.direct = direct;
        this.causing = causing;
    }

    @Nullable
    public Entity getEntity() { return causing; }

    @Override
    public String toString() { return "DamageSource (" + msgId + ")"; }
}
