// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootTable.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Pools of weighted item and empty entries; rolls and counts are numbers or {min, max}; set_count is the one function. */
public class LootTable {
    private final JsonArray pools;

    private LootTable(JsonArray pools) {
        this.pools = pools;
    }

    /** Reads data/<ns>/loot_table/<path>.json (stand-in accessor). */
    public static LootTable load(ResourceKey<LootTable> key) {
        JsonObject j = MinecraftServer.data("loot_table", key.location());
        return new LootTable(j.has("pools") ? j.getAsJsonArray("pools") : new JsonArray());
    }

    public List<ItemStack> getRandomItems(RandomSource r) {
        List<ItemStack> out = new ArrayList<>();
        for (JsonElement p : pools) {
            JsonObject pool = p.getAsJsonObject();
            JsonArray entries = pool.getAsJsonArray("entries");
            int total = 0;
            for (JsonElement e : entries) total += weight(e.getAsJsonObject());
            for (int n = number(pool.get("rolls"), r); n > 0 && total > 0; n--) {
                int pick = r.nextInt(total);
                // Entry and pool conditions are never checked, so each entry competes by weight
                // alone; Minecraft leaves out entries whose conditions fail.
                for (JsonElement e : entries) {
                    JsonObject o = e.getAsJsonObject();
                    if ((pick -= weight(o)) >= 0) continue;
                    // Non-item entries yield nothing here, so a tag or nested-table entry acts as
                    // empty, unlike in Minecraft.
                    if (is(o, "type", "item")) out.add(stack(o, r));
                    break;
                }
            }
        }
        return out;
    }

    private static ItemStack stack(JsonObject entry, RandomSource r) {
        String name = entry.get("name").getAsString();
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(name));
        if (item == null) throw new IllegalStateException("No item " + name);
        int count = 1;
        if (entry.has("functions")) {
            for (JsonElement f : entry.getAsJsonArray("functions")) {
                // Functions other than set_count are skipped; Minecraft applies each one.
                if (is(f.getAsJsonObject(), "function", "set_count")) count = number(f.getAsJsonObject().get("count"), r);
            }
        }
        return new ItemStack(item, count);
    }

    private static boolean is(JsonObject o, String field, String minecraftId) {
        return ResourceLocation.parse(o.get(field).getAsString()).equals(ResourceLocation.withDefaultNamespace(minecraftId));
    }

    private static int weight(JsonObject entry) {
        return entry.has("weight") ? entry.get("weight").getAsInt() : 1;
    }

    /** A number, {"value": n}, or a uniform {"min": a, "max": b} with both ends included. */
    private static int number(JsonElement n, RandomSource r) {
        if (n.isJsonPrimitive()) return n.getAsInt();
        JsonObject o = n.getAsJsonObject();
        if (o.has("value")) return o.get("value").getAsInt();
        int min = o.get("min").getAsInt(), max = o.get("max").getAsInt();
        return min + r.nextInt(max - min + 1);
    }
}
