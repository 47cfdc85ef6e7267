// Stand-in for Fabric's net.fabricmc.loader.api.FabricLoader.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.fabricmc.api.EnvType;

/**
 * The loader as a mod sees it. The side comes from the system property {@code fabric.side}
 * ("client" or "server", set by the launcher), the config dir from {@code fabric.configDir},
 * else {@code config} under the working directory.
 */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {}

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public EnvType getEnvironmentType() {
        return "client".equals(System.getProperty("fabric.side")) ? EnvType.CLIENT : EnvType.SERVER;
    }

    public Path getConfigDir() {
        return Path.of(System.getProperty("fabric.configDir", "config"));
    }
}
