// Stand-in for Minecraft's net.minecraft.world.entity.monster.Creeper.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** The fuse runs by the swell direction each tick, between 0 and 30 (no explosion in the stand-in). */
public class Creeper extends Monster {
    private int swell, swellDir = -1;

    public Creeper(EntityType<? extends Creeper> type, Level level) {
        super(type, level);
    }

    public void setSwellDir(int dir) { swellDir = dir; }

    public int getSwell() { return swell; }

    @Override
    public void tick() {
        super.tick();
        swell = Math.max(0, Math.min(30, swell + swellDir));
    }
}
