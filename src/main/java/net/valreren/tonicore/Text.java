/*
 * Wraps building a translatable chat component from a key and arguments, and sending a component
 * to a player as a system message.
 */
package net.valreren.tonicore;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.player.Player;

/** Translated chat text. */
public final class Text {
    private Text() {}

    public static MutableComponent tr(String key, Object... args) {
        return Component.translatable(key, args);
    }

    public static void send(Player player, Component message) {
        player.sendSystemMessage(message);
    }
}
