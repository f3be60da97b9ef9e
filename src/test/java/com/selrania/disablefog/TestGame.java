/*
 * Test harness shared by the client tests. start boots the mod with a temporary config directory
 * and a chosen mod list, and then enters the nether. The other helpers drive whichever screen is
 * open the way a player would: they find rows by label and click the centres of widgets. call
 * reaches mixin handlers by name through reflection, so tests invoke hooks directly instead of
 * through their woven targets.
 */
package com.selrania.disablefog;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Stream;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_638;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.resources.*;
import net.minecraft.world.level.Level;

/** The game's side: the host, the woven hooks and the open screen as the player sees it. */
public final class TestGame {
    public static final Minecraft mc = Minecraft.getInstance();

    /** Starts the mod and enters the nether; the connection reports the vanilla levels and the given ones. */
    public static void start(Path configDir, List<String> mods, String... levels) {
        // Runs before init so that the mod reads its config, and detects mods, using the test's
        // values.
        FabricLoader.getInstance().set(configDir, mods);
        new DisableFogMod().init();
        Set<ResourceKey<Level>> keys = new LinkedHashSet<>();
        // The three vanilla ids come first and the extras after them; the LinkedHashSet keeps that
        // order and drops duplicates, and the Dimensions section shows that order.
        for (String id : Stream.concat(Stream.of("overworld", "the_nether", "the_end"), Stream.of(levels)).toList()) {
            keys.add(ResourceKey.create(Identifier.parse(id)));
        }
        mc.setLevel(new class_638(ResourceKey.create(Identifier.parse("the_nether"))), new ClientPacketListener(keys));
    }

    public static Object call(Class<?> mixin, Object self, String handler, Object... args) throws Exception {
        // The first declared method with that name wins, so overloads cannot be told apart;
        // orElseThrow throws NoSuchElementException when no method matches.
        Method method = Arrays.stream(mixin.getDeclaredMethods()).filter(m -> m.getName().equals(handler)).findFirst().orElseThrow();
        method.setAccessible(true);
        return method.invoke(self, args);
    }

    public static OptionsList list() {
        // Assumes the options list is the screen's first child.
        return (OptionsList) mc.gui.screen().children().get(0);
    }

    /** Rendered first, so the widgets have positions. */
    public static List<List<AbstractWidget>> rows() {
        mc.gui.screen().extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0);
        // Entries with no child widgets are dropped; every remaining child is cast to
        // AbstractWidget, so a child that is not a widget throws ClassCastException.
        return list().children().stream().filter(e -> !e.children().isEmpty())
                .map(e -> e.children().stream().map(AbstractWidget.class::cast).toList()).toList();
    }

    public static List<String> labels() {
        return rows().stream().map(row -> text(row.get(0))).toList();
    }

    /** Label, value and reset, or a section header alone. */
    public static List<AbstractWidget> row(String label) {
        // A leading "+ " or "- " is stripped before matching, so "Global" finds its header whether
        // the section is collapsed or expanded.
        return rows().stream().filter(row -> text(row.get(0)).replaceFirst("^[+-] ", "").equals(label)).findFirst().orElseThrow();
    }

    public static AbstractWidget value(String label) {
        return row(label).get(1);
    }

    public static void toggle(String section) {
        click(row(section).get(0));
    }

    public static String text(AbstractWidget widget) {
        return widget.getMessage().getString();
    }

    public static void click(AbstractWidget widget) {
        // The press goes through the screen at the widget's centre with button 0, using positions
        // from the last render; false means it is not a double click.
        mc.gui.screen().mouseClicked(new MouseButtonEvent(widget.getX() + widget.getWidth() / 2.0, widget.getY() + widget.getHeight() / 2.0, 0), false);
    }
}
