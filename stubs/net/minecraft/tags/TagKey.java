// Stand-in for Minecraft's net.minecraft.tags.TagKey.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * A named set of registry ids. Vanilla tags made in code have fixed members; the others are read
 * from data/<ns>/tags/<registry path>/<path>.json on the class path ("#ns:tag" values nest).
 */
public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<TagKey<?>, Set<ResourceLocation>> MEMBERS = new ConcurrentHashMap<>();

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    /** A minecraft tag whose members are given here. */
    static <T> TagKey<T> fixed(ResourceKey<? extends Registry<T>> registry, String path, String... members) {
        TagKey<T> tag = create(registry, ResourceLocation.withDefaultNamespace(path));
        MEMBERS.put(tag, Arrays.stream(members).map(ResourceLocation::withDefaultNamespace).collect(Collectors.toSet()));
        return tag;
    }

    /**
     * Vanilla keys hold no members and offer no such lookup; there, membership comes from a
     * registry holder.
     */
    public boolean contains(ResourceLocation memberId) {
        return members().contains(memberId);
    }

    private Set<ResourceLocation> members() {
        Set<ResourceLocation> s = MEMBERS.get(this);
        if (s == null) {
            MEMBERS.put(this, Collections.emptySet()); // guards against a tag that includes itself
            s = load();
            MEMBERS.put(this, s);
        }
        return s;
    }

    private Set<ResourceLocation> load() {
        Set<ResourceLocation> out = new HashSet<>();
        String file = "data/" + location.getNamespace() + "/tags/" + registry.location().getPath() + "/" + location.getPath() + ".json";
        try {
            // Every matching file is merged and "replace" is not read, unlike vanilla data packs.
            for (URL url : Collections.list(TagKey.class.getClassLoader().getResources(file))) {
                try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    for (JsonElement e : JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("values")) {
                        // Entries are never checked against a registry, and "required" is not
                        // read.
                        String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                        if (v.startsWith("#")) out.addAll(create(registry, ResourceLocation.parse(v.substring(1))).members());
                        else out.add(ResourceLocation.parse(v));
                    }
                }
            }
        } catch (IOException ex) {
            throw new IllegalStateException("Can't read tag " + file, ex);
        }
        return out;
    }
}
