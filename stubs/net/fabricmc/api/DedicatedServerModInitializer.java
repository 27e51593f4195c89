// Stands in for the mod loader's entrypoint type run on a dedicated server.
package net.fabricmc.api;

public interface DedicatedServerModInitializer {
    void onInitializeServer();
}
