// Stand-in for Minecraft's net.minecraft.client.Minecraft.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.player.LocalPlayer;

/** The client: its local player and options. Making one makes it the instance. */
public class Minecraft {
    private static Minecraft instance;
    public final Options options = new Options();
    public LocalPlayer player;

    public Minecraft(LocalPlayer player) {
        this.player = player;
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    /** One client tick: the local player moves, then END_CLIENT_TICK. */
    public void tick() {
        if (player != null) player.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
