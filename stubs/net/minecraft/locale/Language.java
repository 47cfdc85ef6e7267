// Stand-in for Minecraft's net.minecraft.locale.Language.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * English translations, read per namespace from assets/<ns>/lang/en_us.json on the class path;
 * the namespace of a key is its second dotted part ("item.tonigreek.ichor").
 */
public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, Map<String, String>> byNamespace = new ConcurrentHashMap<>();

    public static Language getInstance() {
        return INSTANCE;
    }

    public boolean has(String key) {
        return lookup(key) != null;
    }

    /** The translation, or the key itself when there is none. */
    public String getOrDefault(String key) {
        String s = lookup(key);
        return s != null ? s : key;
    }

    private String lookup(String key) {
        String[] parts = key.split("\\.");
        return parts.length < 2 ? null : byNamespace.computeIfAbsent(parts[1], Language::load).get(key);
    }

    private static Map<String, String> load(String ns) {
        Map<String, String> out = new HashMap<>();
        try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + ns + "/lang/en_us.json")) {
            if (in == null) return out;
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                out.put(e.getKey(), e.getValue().getAsString());
            }
        } catch (IOException ex) {
            throw new IllegalStateException("Can't read the " + ns + " lang file", ex);
        }
        return out;
    }
}
