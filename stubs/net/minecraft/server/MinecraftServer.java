// Stand-in for Minecraft's net.minecraft.server.MinecraftServer.
package net.minecraft.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkGenerator;

/** The overworld first; add more levels (a nether, say) to getAllLevels(). */
public class MinecraftServer {
    static {
        // Vanilla content registers itself on first use; a server needs all of it.
        List.of(Blocks.AIR, Items.COAL, Biomes.PLAINS);
    }

    private final List<ServerLevel> levels = new ArrayList<>();
    private Commands commands;

    public MinecraftServer(ChunkGenerator overworld) {
        levels.add(new ServerLevel(this, overworld));
    }

    public ServerLevel overworld() {
        return levels.get(0);
    }

    public List<ServerLevel> getAllLevels() {
        return levels;
    }

    public void tickServer() {
        for (ServerLevel l : List.copyOf(levels)) l.tickEntities();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** Made on first use, after the mods have registered their command callbacks. */
    public Commands getCommands() {
        if (commands == null) commands = new Commands();
        return commands;
    }

    /** A data-pack JSON from the class path: data/<ns>/<dir>/<path>.json (stand-in helper). */
    public static JsonObject data(String dir, ResourceLocation id) {
        String file = "data/" + id.getNamespace() + "/" + dir + "/" + id.getPath() + ".json";
        InputStream in = MinecraftServer.class.getClassLoader().getResourceAsStream(file);
        if (in == null) throw new IllegalStateException("Missing " + file);
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
