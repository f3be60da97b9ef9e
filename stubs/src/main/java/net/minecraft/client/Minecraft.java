// Stand-in for the Minecraft client: one game state (screen, options, world, camera) that the host drives.
package net.minecraft.client;

import net.minecraft.class_310;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.LivingEntity;

public class Minecraft {
    private static final Minecraft INSTANCE = new class_310();

    public final Options options = new Options();
    public final Gui gui = new Gui(this);
    public final Font font = new Font();
    public final GameRenderer gameRenderer = new GameRenderer();
    private final GameNarrator narrator = new GameNarrator();
    private final SoundManager soundManager = new SoundManager();
    public ClientLevel level;
    public LivingEntity player;
    private ClientPacketListener connection;

    public static Minecraft getInstance() { return INSTANCE; }

    public void setScreen(Screen screen) { gui.setScreen(screen); }

    public ClientPacketListener getConnection() { return connection; }

    public GameNarrator getNarrator() { return narrator; }

    public SoundManager getSoundManager() { return soundManager; }

    /** Host side: joins a world through the connection, with the player as the camera's entity. */
    public void setLevel(ClientLevel level, ClientPacketListener connection) {
        this.level = level;
        this.connection = connection;
        // Minecraft's player is a LocalPlayer, while this stub makes a plain LivingEntity on every
        // setLevel call and drops the previous one.
        this.player = new LivingEntity(level);
        gameRenderer.mainCamera().setEntity(player);
    }
}
