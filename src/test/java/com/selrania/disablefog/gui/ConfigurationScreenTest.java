/*
 * Drives ConfigurationScreen the way a player would, in a game started in the nether with one
 * extra level, mymod:sky_realm. It covers opening the screen by key, expanding and collapsing
 * sections, cycling a value, per-row and full resets, and checking that every visible text is
 * translated. Each test closes any open screen and deletes the config file before reloading, so it
 * starts from defaults. Changes made on screen are checked by reading the saved file back with a
 * fresh serializer.
 */
package com.selrania.disablefog.gui;

import static com.selrania.disablefog.TestGame.*;
import static com.selrania.disablefog.config.FogState.*;
import static org.junit.jupiter.api.Assertions.*;

import com.selrania.disablefog.DisableFogMod;
import com.selrania.disablefog.KeybindManager;
import com.selrania.disablefog.config.JsonConfigSerializer;
import com.selrania.disablefog.config.ModConfig;
import com.selrania.disablefog.gui.screens.ConfigurationScreen;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class ConfigurationScreenTest {
    /**
     * Row labels when nothing is expanded: the master switch and two collapsed sections.
     */
    private static final List<String> COLLAPSED = List.of("Fog Removal", "+ Global", "+ Dimensions");

    @TempDir
    static Path configDir;

    @BeforeAll
    static void startInTheNether() {
        start(configDir, List.of(), "mymod:sky_realm");
    }

    @BeforeEach
    void defaults() throws Exception {
        // The previous test's screen is closed before the config is reset.
        mc.gui.setScreen(null);
        Files.delete(configDir.resolve("disablefog.json"));
        DisableFogMod.configManager.load();
    }

    private static void open() {
        mc.gui.setScreen(new ConfigurationScreen(null));
    }

    private static ModConfig saved() throws Exception {
        // Reads the file directly, bypassing the manager, so it shows only what a click actually
        // saved.
        return new JsonConfigSerializer().load(configDir.resolve("disablefog.json"));
    }

    private static void expandAll() {
        // Clicks the first collapsed header until none is left; rows are rendered again on each
        // pass, so headers revealed by an expansion, such as each dimension's, are opened too.
        for (Optional<List<AbstractWidget>> header; (header = rows().stream().filter(r -> text(r.get(0)).startsWith("+ ")).findFirst()).isPresent(); ) {
            click(header.get().get(0));
        }
    }

    @Test
    void openKeyShowsRowsBuiltFromTheConfig() {
        // These values are changed in memory without saving, so the screen must build its rows
        // from the live config.
        DisableFogMod.configManager.get().enabled = false;
        DisableFogMod.configManager.get().global.water = DISABLED;
        mc.options.keyMappings.stream().filter(k -> k.getName().endsWith(".open_config")).findFirst().orElseThrow().click();
        // The key press takes effect only when the manager ticks.
        KeybindManager.tick();
        assertEquals(COLLAPSED, labels());
        assertEquals("Disabled", text(value("Fog Removal")));

        toggle("Dimensions");
        // Dimensions lists the three vanilla levels followed by the extra one, in the order start
        // gave them, each collapsed.
        assertEquals(List.of("- Dimensions", "+ minecraft:overworld", "+ minecraft:the_nether", "+ minecraft:the_end",
                "+ mymod:sky_realm"), labels().subList(2, 7));
        toggle("Global");
        assertEquals("Disabled", text(value("Water Fog")));
        // The third widget is the reset button, active only when the value differs from its
        // default; water was set to DISABLED, while lava is still at its default of Enabled.
        assertTrue(row("Water Fog").get(2).active);
        assertEquals("Enabled", text(value("Lava Fog")));
        assertFalse(row("Lava Fog").get(2).active);
    }

    @Test
    void sectionsShowAndHideTheirRows() {
        open();
        toggle("Global");
        // Global expands into seven fog rows in a fixed order, placed between its header and the
        // next section.
        assertEquals(List.of("Fog Removal", "- Global", "Terrain Fog", "Atmospheric Fog", "Water Fog", "Lava Fog",
                "Powder Snow Fog", "Blindness Fog", "Darkness Fog", "+ Dimensions"), labels());
        toggle("Global");
        assertEquals(COLLAPSED, labels());

        toggle("Dimensions");
        toggle("minecraft:the_end");
        // The end's header lands at index 5, after Fog Removal, Global, Dimensions, the overworld
        // and the nether; its first rows are the per-dimension switch and terrain.
        assertEquals(List.of("- minecraft:the_end", "Fog Removal Here", "Terrain Fog"), labels().subList(5, 8));
        toggle("Dimensions");
        // Collapsing Dimensions also hides the dimension sections nested inside it.
        assertEquals(COLLAPSED, labels());
        toggle("Dimensions");
        // Reopening keeps the end expanded: 3 top rows, plus 4 dimension headers, plus the end's 8
        // rows make 15.
        assertEquals(15, labels().size());
    }

    @Test
    void clickCyclesAndSavesAndResetRestoresTheDefault() throws Exception {
        open();
        toggle("Global");
        List<AbstractWidget> water = row("Water Fog");
        // One click moves water from Enabled to Disabled and saves immediately.
        click(water.get(1));
        assertEquals("Disabled", text(water.get(1)));
        assertTrue(water.get(2).active);
        assertEquals(DISABLED, saved().global.water);

        // Reset restores the default of Enabled, deactivates itself and saves again.
        click(water.get(2));
        assertEquals("Enabled", text(water.get(1)));
        assertFalse(water.get(2).active);
        assertEquals(ENABLED, saved().global.water);
    }

    @Test
    void resetAllRestoresEveryDefaultAndScrollsToTheTop() throws Exception {
        open();
        // Reset All is a child of the screen outside the list, and is inactive while every value
        // is at its default.
        AbstractWidget resetAll = mc.gui.screen().children().stream().filter(w -> text(w).equals("Reset All")).findFirst().orElseThrow();
        assertFalse(resetAll.active);
        click(value("Fog Removal"));
        expandAll();
        // After expandAll, value takes the first matching row: Terrain Fog under Global, and Fog
        // Removal Here of the overworld, the first dimension listed.
        click(value("Terrain Fog"));
        click(value("Fog Removal Here"));
        assertFalse(saved().dimensions.get(Identifier.parse("minecraft:overworld")).enabled);
        assertTrue(resetAll.active);
        // An oversized amount moves the list away from the top, so the scroll check after Reset
        // All means something.
        list().setScrollAmount(10_000);
        assertTrue(list().scrollAmount() > 0);

        // Reset All must restore every default, including each dimension's switch, save the result
        // and scroll back to 0.
        click(resetAll);
        assertEquals(0, list().scrollAmount());
        assertFalse(resetAll.active);
        assertEquals("Enabled", text(value("Fog Removal")));
        assertEquals("Enabled", text(value("Fog Removal Here")));
        ModConfig saved = saved();
        assertTrue(saved.enabled && saved.dimensions.values().stream().allMatch(d -> d.enabled));
        assertEquals(DISABLED, saved.global.terrain);
    }

    @Test
    void everyKeyIsTranslated() {
        open();
        expandAll();
        List<String> texts = new ArrayList<>(List.of(mc.gui.screen().title.getString()));
        // Collects the row widgets after full expansion together with the screen's own children,
        // plus any tooltips.
        for (AbstractWidget widget : Stream.concat(rows().stream().flatMap(List::stream), mc.gui.screen().children().stream()).toList()) {
            texts.add(text(widget));
            if (widget.getTooltip() != null) texts.add(widget.getTooltip().message().getString());
        }
        for (KeyMapping key : mc.options.keyMappings) {
            texts.add(Component.translatable(key.getName()).getString());
            texts.add(key.getCategory().label().getString());
        }
        for (String text : texts) {
            // A component without a translation shows its raw key, so any text still holding a
            // config.disablefog. or key. prefix is untranslated.
            assertFalse(text.contains("config.disablefog.") || text.contains("key."), text);
        }
    }
}
