/*
 * Creates the shared logger named after the mod id and logs two startup messages when the mod
 * loader runs the common initializer.
 */
package me.zalrilia.modernregsyncfix;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModernRegSyncFix implements ModInitializer {
    public static final String MOD_ID = "modernregsyncfix";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing ModernRegSyncFix");
        LOGGER.info("To report issues, please visit https://git.example/mod-author/mod-project");
    }
}
