/*
 * Logs two messages through the shared logger when a dedicated server starts; the method does
 * nothing besides logging.
 */
package me.zalrilia.modernregsyncfix.server;

import me.zalrilia.modernregsyncfix.ModernRegSyncFix;

import net.fabricmc.api.DedicatedServerModInitializer;

import org.slf4j.Logger;

public class ModernRegSyncFixServer implements DedicatedServerModInitializer {
    /**
     * Same instance as the common logger, so server messages carry the mod id name.
     */
    public static final Logger LOGGER = ModernRegSyncFix.LOGGER;

    @Override
    public void onInitializeServer() {
        LOGGER.info("ModernRegSyncFix has been applied on the server");
        LOGGER.info("ModernRegSyncFix prevents registry syncs from being sent to the client.");
    }
}
