// Stand-in for Fabric's net.fabricmc.api.ModInitializer.
package net.fabricmc.api;

/** The main entrypoint a mod names in fabric.mod.json. */
public interface ModInitializer {
    void onInitialize();
}
