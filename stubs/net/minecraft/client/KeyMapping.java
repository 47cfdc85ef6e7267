// Stand-in for Minecraft's net.minecraft.client.KeyMapping.
package net.minecraft.client;

/** A key binding; the stand-in's keys are pressed and released with setDown. */
public class KeyMapping {
    private boolean down;

    public boolean isDown() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }
}
