// Stands in for the loader's networking API reply that ends a registry sync.
package net.fabricmc.fabric.impl.registry.sync;

public final class SyncCompletePayload {
    public static final SyncCompletePayload INSTANCE = new SyncCompletePayload();
}
