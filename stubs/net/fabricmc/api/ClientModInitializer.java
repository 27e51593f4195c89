// Stands in for the mod loader's entrypoint type run on a client.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
