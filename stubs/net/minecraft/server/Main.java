// Stand-in for Minecraft's net.minecraft.server.Main.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.neoforged.fml.common.Mod;

/**
 * The stand-in launcher: {@code fabric|neoforge [--client]}. Starts the mod the way that loader
 * finds it, then a server with one operator at spawn, and runs each line of standard input as his
 * command, printing what he is told and ticking the server between lines.
 */
public class Main {
    /** Plains at y 64; deep ocean (floor 33) east of x 200; jagged peaks (about 150) west of x -200. */
    static final ChunkGenerator TERRAIN = new ChunkGenerator() {
        @Override
        public int ground(int x, int z) {
            return x > 200 ? 33 : x < -200 ? 150 + (int) (8 * Math.sin(x * 0.4) * Math.cos(z * 0.3)) : 64;
        }

        @Override
        public ResourceKey<Biome> biome(int x, int z) {
            return x > 200 ? Biomes.DEEP_OCEAN : x < -200 ? Biomes.JAGGED_PEAKS : Biomes.PLAINS;
        }
    };

    public static void main(String[] args) throws Exception {
        // The server logs at info; the event bus's log4j goes to its plain console logger.
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        List<String> a = List.of(args);
        boolean client = a.contains("--client");
        if (client) System.setProperty("fabric.side", "client");
        if (a.contains("neoforge")) neoforge();
        else fabric();
        if (client) {
            LocalPlayer local = new LocalPlayer(new ClientLevel(TERRAIN));
            local.moveTo(0.5, TERRAIN.ground(0, 0) + 1, 0.5);
            ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(new Minecraft(local));
        }
        MinecraftServer server = new MinecraftServer(TERRAIN);
        ServerLevel level = server.overworld();
        ServerPlayer player = new ServerPlayer(server, level);
        player.permissionLevel = 4;
        player.moveTo(0.5, TERRAIN.ground(0, 0) + 1, 0.5);
        level.addFreshEntity(player);
        server.getCommands(); // builds the command tree: fires command registration
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        int told = 0;
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line.strip());
            for (; told < player.messages.size(); told++) System.out.println(player.messages.get(told).getString());
            server.tickServer();
            if (client) Minecraft.getInstance().tick();
        }
    }

    /** Fabric: the main entrypoints named in fabric.mod.json. */
    static void fabric() throws Exception {
        JsonObject mod = json(new InputStreamReader(Main.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8));
        for (JsonElement e : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            String name = e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString();
            ((ModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitialize();
        }
    }

    /**
     * NeoForge: the mod id from META-INF/neoforge.mods.toml; the class in the same class path
     * directory annotated {@code @Mod(id)} is constructed; then the mod's biome modifiers are applied.
     */
    static void neoforge() throws Exception {
        Path toml = Path.of(Main.class.getClassLoader().getResource("META-INF/neoforge.mods.toml").toURI()), root = toml.getParent().getParent();
        Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml));
        if (!m.find()) throw new IllegalStateException("No modId in " + toml);
        String id = m.group(1);
        Class<?> main = null;
        try (Stream<Path> files = Files.walk(root)) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                // Only classes whose constant pool names the annotation are loaded.
                if (!new String(Files.readAllBytes(f), StandardCharsets.ISO_8859_1).contains("Lnet/neoforged/fml/common/Mod;")) continue;
                String name = root.relativize(f).toString().replace(f.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                Mod mod = Class.forName(name, false, Main.class.getClassLoader()).getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(id)) main = Class.forName(name);
            }
        }
        if (main == null) throw new IllegalStateException("No @Mod(\"" + id + "\") class");
        main.getDeclaredConstructor().newInstance();
        Path mods = root.resolve("data/" + id + "/neoforge/biome_modifier");
        if (!Files.isDirectory(mods)) return;
        try (Stream<Path> files = Files.list(mods)) {
            for (Path f : files.sorted().toList()) addFeatures(json(Files.newBufferedReader(f)));
        }
    }

    /** A neoforge:add_features biome modifier: its features go to the biomes of its tag. */
    static void addFeatures(JsonObject o) {
        if (!o.get("type").getAsString().equals("neoforge:add_features")) return;
        String biomes = o.get("biomes").getAsString();
        if (!biomes.startsWith("#")) throw new IllegalArgumentException("Biomes must be a #tag: " + biomes);
        TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse(biomes.substring(1)));
        GenerationStep.Decoration step = GenerationStep.Decoration.valueOf(o.get("step").getAsString().toUpperCase());
        JsonElement fs = o.get("features");
        for (JsonElement f : fs.isJsonArray() ? fs.getAsJsonArray().asList() : List.of(fs)) {
            BiomeModifications.addFeature(BiomeSelectors.tag(tag), step,
                    ResourceKey.create(Registries.PLACED_FEATURE, ResourceLocation.parse(f.getAsString())));
        }
    }

    static JsonObject json(Reader in) throws Exception {
        try (Reader r = in) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }
}
