/*
 * Builds the Forge config spec for the fog settings, binds it to disablefog.toml in the game's
 * config directory and registers an in-game config screen that edits the spec and saves through
 * saveConfig. ForgeFogConfig must define its entries on the builder before build() runs, and the
 * file is loaded before the spec is bound to it, so the spec reads the stored values. getConfig
 * returns that ForgeFogConfig, whose getters read the live entry values.
 */
package com.selrania.disablefog.forge.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.selrania.disablefog.DisableFogMod;
import com.selrania.disablefog.config.IConfigManager;
import com.selrania.disablefog.config.IFogConfig;
import com.selrania.disablefog.forge.gui.screens.ConfigurationScreen;

import net.minecraft.network.chat.Component;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.logging.log4j.Logger;

public class ForgeConfigManager implements IConfigManager {

    private final ForgeConfigSpec spec;
    private final IFogConfig config;
    private final CommentedFileConfig fileConfig;

    private static final Logger LOGGER = DisableFogMod.LOGGER;

    public ForgeConfigManager(ModContainer modContainer) {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        this.config = new ForgeFogConfig(builder);
        this.spec = builder.build();

        // REPLACE makes save overwrite the file's content rather than append, and
        // preserveInsertionOrder keeps keys in the order they were defined.
        fileConfig = CommentedFileConfig.builder(FMLPaths.CONFIGDIR.get().resolve("disablefog.toml"))
                .sync()
                .preserveInsertionOrder()
                .writingMode(WritingMode.REPLACE)
                .build();

        // The factory captures spec and this::saveConfig, so every screen opened edits the same
        // values and saves through this manager's file.
        modContainer.registerExtensionPoint(
                ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) ->
                        new ConfigurationScreen(
                                modContainer,
                                parent,
                                spec,
                                this::saveConfig,
                                Component.translatable("config.disablefog.title")
                        ))
        );

        fileConfig.load();
        spec.setConfig(fileConfig);

        LOGGER.debug("Loaded config from file.");
    }

    @Override
    public IFogConfig getConfig() {
        return config;
    }

    public void saveConfig() {
        fileConfig.save();
    }
}
