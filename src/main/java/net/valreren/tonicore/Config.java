/*
 * Turns typed settings declared by a mod into an ordered list of Value objects and keeps them in
 * step with the mod's properties file. Each bool() or integer() call wraps a parser that returns
 * null for unusable text, appends the Value and returns it, so the caller can keep it and read it
 * with get(). Only Values declared before load() runs are read and written, and they are written
 * in declaration order.
 */
package net.valreren.tonicore;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.fabricmc.loader.api.FabricLoader;

/**
 * One file per mod, {@code <config dir>/<modid>.properties}: {@code key=value} lines, each after
 * {@code #} lines giving its comment, its range (ints) and its default. load() reads what is set,
 * keeps the default for a missing or bad value, clamps ints to their range, then writes the file
 * back with every key.
 */
public final class Config {
    private static final Log LOG = Log.of("tonicore");
    private final String modId;
    private final List<Value<?>> values = new ArrayList<>();

    private Config(String modId) {
        this.modId = modId;
    }

    public static Config of(String modId) {
        return new Config(modId);
    }

    public Value<Boolean> bool(String key, boolean def, String comment) {
        // Matching ignores case, so TRUE and False both parse; any other text, such as yes or 1,
        // gives null, which read() treats as a bad value.
        return add(new Value<>(key, def, comment, null, s -> switch (s.toLowerCase()) {
            case "true" -> true;
            case "false" -> false;
            default -> null;
        }));
    }

    public Value<Integer> integer(String key, int def, int min, int max, String comment) {
        return add(new Value<>(key, def, comment, "range: " + min + ".." + max, s -> {
            try {
                // Out-of-range numbers are clamped, not rejected: with min 10 and max 500, 900
                // becomes 500 and no warning is logged. Only non-numeric text yields null.
                return Math.max(min, Math.min(max, Integer.parseInt(s)));
            } catch (NumberFormatException e) {
                return null;
            }
        }));
    }

    private <T> Value<T> add(Value<T> v) {
        values.add(v);
        return v;
    }

    public void load() {
        Path file = FabricLoader.getInstance().getConfigDir().resolve(modId + ".properties");
        try {
            Map<String, String> set = new HashMap<>();
            if (Files.exists(file)) {
                for (String line : Files.readAllLines(file)) {
                    int eq = line.indexOf('=');
                    // A line counts only if it is not a comment and has at least one character
                    // before its first '='. Key and value are stripped, and a later duplicate
                    // overwrites an earlier one. Keys that no Value declares are ignored and
                    // dropped from the rewritten file.
                    if (!line.strip().startsWith("#") && eq > 0) set.put(line.substring(0, eq).strip(), line.substring(eq + 1).strip());
                }
            }
            StringBuilder out = new StringBuilder();
            for (Value<?> v : values) {
                // A missing key passes null, which resets the Value to its default even if an
                // earlier load() had set it.
                v.read(set.get(v.key));
                out.append("# ").append(v.comment).append('\n');
                if (v.range != null) out.append("# ").append(v.range).append('\n');
                out.append("# default: ").append(v.def).append('\n');
                // The resolved value is written, so a bad or clamped entry is replaced in the file
                // by the value actually in use.
                out.append(v.key).append('=').append(v.value).append("\n\n");
            }
            Files.createDirectories(file.getParent());
            Files.writeString(file, out);
        } catch (IOException e) {
            // I/O failures surface as unchecked exceptions, so callers of load() need not declare
            // IOException.
            throw new UncheckedIOException(e);
        }
    }

    /** A config entry; its default until load(). */
    public static final class Value<T> {
        private final String key, comment, range;
        private final T def;
        private final Function<String, T> parse;
        private T value;

        private Value(String key, T def, String comment, String range, Function<String, T> parse) {
            this.key = key;
            this.def = def;
            this.comment = comment;
            this.range = range;
            this.parse = parse;
            this.value = def;
        }

        private void read(String text) {
            T v = text == null ? null : parse.apply(text);
            if (text != null && v == null) LOG.warn("Config {}: bad value '{}', using {}", key, text, def);
            value = v == null ? def : v;
        }

        public T get() {
            return value;
        }
    }
}
