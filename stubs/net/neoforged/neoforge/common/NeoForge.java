// Stand-in for NeoForge's net.neoforged.neoforge.common.NeoForge.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public final class NeoForge {
    private NeoForge() {}

    /** The game event bus (the real bus from net.neoforged:bus). */
    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
}
