/*
 * Builds the shared ConfigManager over disablefog.json in the platform config directory, loads it,
 * then registers the keybinds.
 */
package com.selrania.disablefog;

import com.selrania.disablefog.config.ConfigManager;
import com.selrania.disablefog.config.JsonConfigSerializer;
import com.selrania.disablefog.services.PlatformRuntimeInformation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DisableFogMod {
    public static final String MODID = "disablefog";
    public static final String MOD_NAME = "Disable Fog";
    public static final Logger LOGGER = LogManager.getLogger("DisableFog");
    /**
     * This stays null until init runs, and KeybindManager.tick reads it, so loading has to happen
     * before the key handling is registered.
     */
    public static ConfigManager configManager;

    public void init() {
        configManager = new ConfigManager(
                PlatformRuntimeInformation.getInstance().getConfigDir().resolve(MODID + ".json"),
                new JsonConfigSerializer());
        configManager.load();
        KeybindManager.init();
        LOGGER.info("{} initialized", MOD_NAME);
    }
}
