package net.valreren.tonicore;

import java.util.function.Consumer;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;

/** Server-side hooks. */
public final class Events {
    private Events() {}

    /** Called with the dispatcher each time the server builds its command tree. */
    public static void onCommands(Consumer<CommandDispatcher<CommandSourceStack>> register) {
        CommandRegistrationCallback.EVENT.register((dispatcher, context, selection) -> register.accept(dispatcher));
    }

    /** Called once at the end of every server tick. */
    public static void onServerTick(Consumer<MinecraftServer> tick) {
        ServerTickEvents.END_SERVER_TICK.register(tick::accept);
    }
}
