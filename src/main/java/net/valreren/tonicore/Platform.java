package net.valreren.tonicore;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

/** Facts about the running game. */
public final class Platform {
    private Platform() {}

    /** True on the client dist, where client-only classes may load. */
    public static boolean isClient() {
        return FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT;
    }
}
