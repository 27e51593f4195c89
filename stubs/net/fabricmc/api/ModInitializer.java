// Stands in for the mod loader's entrypoint type run on every side.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
