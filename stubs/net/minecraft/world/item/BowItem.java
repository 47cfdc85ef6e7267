// Stand-in for Minecraft's net.minecraft.world.item.BowItem.
package net.minecraft.world.item;

/** The draw curve; drawing and shooting are the mod's own. */
public class BowItem extends Item {
    public BowItem(Properties p) {
        super(p);
    }

    /** Draw power after the ticks: ((t/20)² + 2·t/20) / 3, at most 1. */
    public static float getPowerForTime(int ticks) {
        float t = ticks / 20f;
        return Math.min(1f, (t * t + t * 2f) / 3f);
    }
}
