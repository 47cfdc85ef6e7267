// Stand-in for Minecraft's net.minecraft.world.entity.ExperienceOrb.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
    private int value;

    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) {
        super(type, level);
    }

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        this(EntityType.EXPERIENCE_ORB, level);
        setPos(x, y, z);
        this.value = value;
    }

    public int getValue() { return value; }

    /** Adds one orb holding the whole amount. */
    public static void award(ServerLevel level, Vec3 at, int amount) {
        // Minecraft instead splits the amount into several orbs of standard sizes.
        level.addFreshEntity(new ExperienceOrb(level, at.x, at.y, at.z, amount));
    }
}
