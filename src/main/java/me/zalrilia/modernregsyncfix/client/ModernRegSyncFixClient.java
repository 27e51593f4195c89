/*
 * Logs two startup messages when the client starts, through the logger shared with the common
 * initializer.
 */
package me.zalrilia.modernregsyncfix.client;

import me.zalrilia.modernregsyncfix.ModernRegSyncFix;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;

public class ModernRegSyncFixClient implements ClientModInitializer {
    /**
     * Same instance as the common logger, so client messages carry the mod id name.
     */
    public static final Logger LOGGER = ModernRegSyncFix.LOGGER;

    @Override
    public void onInitializeClient() {
        LOGGER.info("ModernRegSyncFix has been applied on the client.");
        LOGGER.info("ModernRegSyncFix prevents invalid entries in S2C registry syncs from disconnecting the client.");
    }
}
