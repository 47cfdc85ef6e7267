// Stand-in for Minecraft's net.minecraft.world.level.material.Fluid.
package net.minecraft.world.level.material;

public class Fluid {
    /**
     * One state per fluid; Minecraft has levels.
     */
    private final FluidState state = new FluidState(this);

    public FluidState defaultFluidState() {
        return state;
    }
}
