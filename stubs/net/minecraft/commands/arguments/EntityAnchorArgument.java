// Stand-in for Minecraft's net.minecraft.commands.arguments.EntityAnchorArgument.
package net.minecraft.commands.arguments;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntityAnchorArgument {
    /** The point of an entity that looks or is looked at. */
    public enum Anchor {
        FEET,
        EYES;

        public Vec3 apply(Entity e) {
            return this == EYES ? e.getEyePosition() : e.position();
        }
    }
}
