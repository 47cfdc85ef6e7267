package net.valreren.greek;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.valreren.greek.fabric.GreekFabric;

/** Test host: the mod started once per JVM through its Fabric start, on a flat plains server. */
public final class Host {
    /** A config dir of this JVM's own, so tests never read or write ./config. */
    public static final Path CONFIG;
    private static MinecraftServer server;

    static {
        try {
            CONFIG = Files.createTempDirectory("tonigreek-config");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("fabric.configDir", CONFIG.toString());
    }

    private Host() {}

    /** Starts the mod (once) and a server on the given terrain. */
    public static MinecraftServer start(ChunkGenerator terrain) {
        if (Greek.ICHOR == null) new GreekFabric().onInitialize();
        server = new MinecraftServer(terrain);
        server.getCommands();
        return server;
    }

    public static ServerLevel level() {
        if (server == null) start(new ChunkGenerator());
        return server.overworld();
    }

    /** A survival player standing on the ground at x, z, facing south. */
    public static ServerPlayer player(double x, double z) {
        return add(new ServerPlayer(server == null ? start(new ChunkGenerator()) : server, level()), x, z);
    }

    /** A mob of the type standing on the ground at x, z. */
    public static <T extends Entity> T mob(EntityType<T> type, double x, double z) {
        return add(type.create(level()), x, z);
    }

    private static <T extends Entity> T add(T e, double x, double z) {
        e.moveTo(x, level().getHeight(Heightmap.Types.MOTION_BLOCKING, (int) Math.floor(x), (int) Math.floor(z)), z);
        e.setOnGround(true);
        level().addFreshEntity(e);
        return e;
    }

    /** The player holding the item in the main hand. */
    public static ItemStack hold(ServerPlayer p, Item item) {
        ItemStack s = new ItemStack(item);
        p.setItemInHand(InteractionHand.MAIN_HAND, s);
        return s;
    }

    public static void tick(int n) {
        for (int i = 0; i < n; i++) server.tickServer();
    }
}
