// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.PathNavigation.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.world.phys.Vec3;

/** Where the mob is headed (the stand-in's mobs have no goals that walk them there). */
public class PathNavigation {
    @Nullable private Vec3 goal;

    public boolean moveTo(double x, double y, double z, double speed) {
        goal = new Vec3(x, y, z);
        return true;
    }

    public void stop() { goal = null; }

    public boolean isDone() { return goal == null; }
}
