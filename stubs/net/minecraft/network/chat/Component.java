// Stand-in for Minecraft's net.minecraft.network.chat.Component.
package net.minecraft.network.chat;

/** Chat text: literal or translated. */
public interface Component {
    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    /** The plain English text. */
    String getString();
}
