/*
 * Builds the mod's fog settings screen as a scrolling list of collapsible sections, with rows
 * bound directly to the live ModConfig. Each row pairs a cycle button with a reset button through
 * getter and setter lambdas, and most setters are wrapped by saving(), so every change saves the
 * config and refreshes the reset-all button. rebuild() first records the scroll offset and which
 * sections were open, then clears the list. It then adds the root, Iris, global and per-dimension
 * rows in that order and restores the recorded scroll offset.
 */
package com.selrania.disablefog.gui.screens;

import com.selrania.disablefog.DisableFogMod;
import com.selrania.disablefog.config.DimensionConfig;
import com.selrania.disablefog.config.EarlyConfig;
import com.selrania.disablefog.config.FogSettings;
import com.selrania.disablefog.config.FogState;
import com.selrania.disablefog.config.IrisUniformPatches;
import com.selrania.disablefog.config.ModConfig;
import com.selrania.disablefog.gui.components.CustomOptionsList;
import com.selrania.disablefog.utils.ModDetection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsSubScreen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class ConfigurationScreen extends OptionsSubScreen {

    /**
     * Translation keys are joined from these pieces, e.g. ROOT + IRIS_UNIFORM + "water" gives
     * "config.disablefog.iris_uniform.water", and appending TOOLTIP gives its tooltip key.
     */
    private static final String ROOT = "config.disablefog.";
    private static final String TOOLTIP = ".tooltip";
    private static final String IRIS_UNIFORM = "iris_uniform.";
    private static final String GROUP = "group.";
    private static final String STATE = "state.";

    private static final Component TITLE = Component.translatable(ROOT + "title");

    private static final Component STATE_ENABLED = Component.translatable(ROOT + STATE + "enabled").withStyle(ChatFormatting.GREEN);
    private static final Component STATE_DISABLED = Component.translatable(ROOT + STATE + "disabled").withStyle(ChatFormatting.RED);
    private static final Component STATE_DEFAULT = Component.translatable(ROOT + STATE + "default").withStyle(ChatFormatting.WHITE);

    /**
     * Stays null until addContents runs, which is why rebuild and repositionElements check it
     * first.
     */
    private CustomOptionsList list;
    private Button resetAllButton;
    /**
     * The three section fields are replaced on every rebuild; captureState reads the previous
     * instances before they are replaced. irisUniformsSection is only assigned when Iris is
     * detected.
     */
    private CustomOptionsList.CollapsibleSection irisUniformsSection;
    private CustomOptionsList.CollapsibleSection globalSection;
    private CustomOptionsList.CollapsibleSection dimensionsSection;
    /**
     * Maps each dimension id to its section from the current build; captureState copies their
     * expanded flags into savedDimExpanded before this map is cleared.
     */
    private final Map<Identifier, CustomOptionsList.CollapsibleSection> dimSections = new HashMap<>();
    /**
     * These fields hold the state captured just before a rebuild, so the new list reopens the same
     * sections at the same scroll position.
     */
    private double savedScrollAmount;
    private boolean savedIrisUniforms;
    private boolean savedGlobal;
    private boolean savedDimensions;
    private final Map<Identifier, Boolean> savedDimExpanded = new HashMap<>();

    public ConfigurationScreen(Screen lastScreen) {
        super(lastScreen, Minecraft.getInstance().options, TITLE);
    }

    @Override
    protected void addContents() {
        list = layout.addToContents(new CustomOptionsList(minecraft, width, this));
        rebuild();
    }

    @Override
    protected void addFooter() {
        LinearLayout footer = layout.addToFooter(LinearLayout.horizontal().spacing(8));
        // Resets every config field except the early Iris mixin flag, which lives in EarlyConfig.
        // Clearing dimensions is enough because buildDimensions recreates a default
        // DimensionConfig for each listed dimension.
        resetAllButton = Button.builder(Component.translatable(ROOT + "reset_all"), btn -> {
            ModConfig config = DisableFogMod.configManager.get();
            config.enabled = true;
            config.enablePatchIrisUniforms = true;
            config.irisUniforms = new IrisUniformPatches();
            config.global = FogSettings.createGlobal();
            config.dimensions.clear();
            onConfigChanged();
            // Scrolling to zero before rebuild means captureState records 0, so the rebuilt list
            // opens at the top rather than at the old offset.
            list.setScrollAmount(0.0);
            rebuild();
        }).width(120).build();
        // Sets the button's initial active state: it starts disabled when the loaded config
        // already matches every default.
        updateResetAllButton();
        footer.addChild(resetAllButton);
        footer.addChild(Button.builder(CommonComponents.GUI_DONE, btn -> onClose()).width(120).build());
    }

    @Override
    protected void addOptions() {}

    @Override
    public void onClose() {
        // Nothing needs saving here, because each edit has already been written by
        // onConfigChanged.
        minecraft.gui.setScreen(lastScreen);
    }

    @Override
    public void repositionElements() {
        super.repositionElements();
        // Resizing can run before addContents has created the list, hence the null check.
        if (list != null) list.updateSize(width, layout);
    }

    // -------------------------------------------------------------------------
    // List building
    // -------------------------------------------------------------------------

    private void rebuild() {
        if (list == null) return;
        // Must run before clearEntries and dimSections.clear, because it reads the old sections'
        // expanded flags and the current scroll offset.
        captureState();
        list.clearEntries();
        dimSections.clear();

        ModConfig config = DisableFogMod.configManager.get();
        buildRoot(config);
        buildIris(config);
        buildGlobal(config);
        buildDimensions(config);

        // Restores the offset captured above, or 0 after reset-all, once all rows exist again.
        list.setScrollAmount(savedScrollAmount);
    }

    private void captureState() {
        // On the first build every section field is still null, so everything is recorded as
        // collapsed and the scroll offset as 0.
        savedScrollAmount = list != null ? list.scrollAmount() : 0.0;
        savedIrisUniforms = irisUniformsSection != null && irisUniformsSection.isExpanded();
        savedGlobal = globalSection != null && globalSection.isExpanded();
        savedDimensions = dimensionsSection != null && dimensionsSection.isExpanded();
        savedDimExpanded.clear();
        dimSections.forEach((id, s) -> savedDimExpanded.put(id, s.isExpanded()));
    }

    private void buildRoot(ModConfig config) {
        // The master switch defaults to true, so its reset button is active only while it is
        // false.
        addRootRow("enabled", BOOLEAN_UI, () -> config.enabled, saving(v -> config.enabled = v), true);
    }

    private void buildIris(ModConfig config) {
        // Without Iris none of its rows or its section are added, and irisUniformsSection stays
        // null, so savedIrisUniforms stays false.
        if (!ModDetection.IRIS) return;

        // This row reads and writes through EarlyConfig instead of saving(), so changing it
        // neither saves ModConfig nor updates the reset-all button.
        addRootRow("enable_iris_mixins", BOOLEAN_UI, EarlyConfig::readEnableIrisMixins, EarlyConfig::write, true);
        addRootRow("enable_patch_iris_uniforms", BOOLEAN_UI, () -> config.enablePatchIrisUniforms, saving(v -> config.enablePatchIrisUniforms = v), true);

        irisUniformsSection = list.addSection(Component.translatable(ROOT + GROUP + "iris_uniforms"), 0);
        addIrisUniformsRows(irisUniformsSection, config.irisUniforms, 1);
        // The fresh section is toggled only when its predecessor was expanded, so it matches the
        // state captured before the rebuild.
        if (savedIrisUniforms) irisUniformsSection.toggle();
    }

    private void buildGlobal(ModConfig config) {
        globalSection = list.addSection(Component.translatable(ROOT + GROUP + "global"), 0);
        addFogSettingsRows(globalSection, config.global, false, 1);
        if (savedGlobal) globalSection.toggle();
    }

    private void buildDimensions(ModConfig config) {
        dimensionsSection = list.addSection(Component.translatable(ROOT + GROUP + "dimensions"), 0);

        for (Identifier dimId : getDimensions()) {
            // computeIfAbsent inserts a DimensionConfig for any listed dimension that has none, so
            // opening the screen can add entries to config.dimensions. They are written to disk
            // with the next save.
            DimensionConfig dimConfig = config.dimensions.computeIfAbsent(dimId, k -> new DimensionConfig());
            // A dimension with no recorded state, such as one seen for the first time, is treated
            // as collapsed.
            boolean dimExpanded = savedDimExpanded.getOrDefault(dimId, false);

            CustomOptionsList.CollapsibleSection dimSection = list.addSection(Component.literal(dimId.toString()), 1);
            // Dimension sections sit at indent 1 as children of the dimensions header, and their
            // rows sit at indent 2.
            dimensionsSection.addChild(dimSection);
            dimSections.put(dimId, dimSection);

            addRow(dimSection, BOOLEAN_UI, "dimension.enabled", () -> dimConfig.enabled, saving(v -> dimConfig.enabled = v), true, 2);
            addFogSettingsRows(dimSection, dimConfig.fog, true, 2);
            if (dimExpanded) dimSection.toggle();
        }
        // The parent header is toggled after its children, once all dimension sections have been
        // added to it.
        if (savedDimensions) dimensionsSection.toggle();
    }

    // -------------------------------------------------------------------------
    // Row helpers
    // -------------------------------------------------------------------------

    private Component createLabelComponent(String labelKey) {
        return Component.translatable(ROOT + labelKey).withStyle(ChatFormatting.GRAY);
    }

    private Component createTooltipComponent(String labelKey) {
        return Component.translatable(ROOT + labelKey + TOOLTIP);
    }

    /**
     * The callback reads resetBtnRef[0] only when clicked; by then the reset button has been
     * stored there, although it does not exist yet when this button is built.
     */
    private <T> CycleButton<T> createCycleButton(ButtonBuilderData<T> uiData, Component labelComp, Component tooltipComp, Supplier<T> get, Consumer<T> set, Button[] resetBtnRef, T defaultValue) {
        return CycleButton.builder(uiData.valueStringifier(), get)
                .withValues(uiData.values())
                .displayOnlyValue()
                .withTooltip(value -> Tooltip.create(tooltipComp))
                .create(0, 0, 0, 0, labelComp, (btn, value) -> {
                    set.accept(value);
                    // Example: for a Boolean row whose default is true, choosing false activates
                    // the reset button, and choosing true again deactivates it.
                    resetBtnRef[0].active = value != defaultValue;
                });
    }

    private <T> Button createResetButton(Supplier<T> get, Consumer<T> set, Button[] resetBtnRef, CycleButton<T>[] btnRef, T defaultValue) {
        Button resetBtn = Button.builder(Component.translatable(ROOT + "reset"), btn -> {
            // set is usually a saving() wrapper, so a reset also saves the config and refreshes
            // reset-all. setValue then makes the cycle button show the default value.
            set.accept(defaultValue);
            btnRef[0].setValue(defaultValue);
            resetBtnRef[0].active = false;
        }).build();
        // Sets the starting state from the current value, so a row already at its default shows a
        // disabled reset button.
        resetBtn.active = get.get() != defaultValue;
        return resetBtn;
    }

    private <T> void addRootRow(String labelKey, ButtonBuilderData<T> uiData, Supplier<T> get, Consumer<T> set, T defaultValue) {
        Component labelComp = createLabelComponent(labelKey);
        Component tooltipComp = createTooltipComponent(labelKey);

        // One-element arrays let the two buttons' lambdas refer to each other even though each
        // button is built separately. They are filled in order: cycle button first, reset button
        // second.
        Button[] resetBtnRef = new Button[1];
        @SuppressWarnings("unchecked")
        CycleButton<T>[] btnRef = new CycleButton[1];

        btnRef[0] = createCycleButton(uiData, labelComp, tooltipComp, get, set, resetBtnRef, defaultValue);
        resetBtnRef[0] = createResetButton(get, set, resetBtnRef, btnRef, defaultValue);

        list.addRootRow(labelComp, tooltipComp, btnRef[0], resetBtnRef[0]);
    }

    /**
     * Same wiring as addRootRow, but the row is attached under parent at the given indent level.
     */
    private <T> void addRow(CustomOptionsList.CollapsibleItem parent, ButtonBuilderData<T> uiData, String labelKey, Supplier<T> get, Consumer<T> set, T defaultValue, int indentLevel) {
        Component labelComp = createLabelComponent(labelKey);
        Component tooltipComp = createTooltipComponent(labelKey);

        Button[] resetBtnRef = new Button[1];
        @SuppressWarnings("unchecked")
        CycleButton<T>[] btnRef = new CycleButton[1];

        btnRef[0] = createCycleButton(uiData, labelComp, tooltipComp, get, set, resetBtnRef, defaultValue);
        resetBtnRef[0] = createResetButton(get, set, resetBtnRef, btnRef, defaultValue);

        list.addRow(parent, labelComp, tooltipComp, btnRef[0], resetBtnRef[0], indentLevel);
    }

    /**
     * Every Iris uniform patch defaults to true, matching the check in isIrisUniformsDefault.
     */
    private void addIrisUniformsRows(CustomOptionsList.CollapsibleItem parent, IrisUniformPatches patches, int level) {
        addRow(parent, BOOLEAN_UI, IRIS_UNIFORM + "water", () -> patches.water, saving(v -> patches.water = v), true, level);
        addRow(parent, BOOLEAN_UI, IRIS_UNIFORM + "lava", () -> patches.lava, saving(v -> patches.lava = v), true, level);
        addRow(parent, BOOLEAN_UI, IRIS_UNIFORM + "powder_snow", () -> patches.powderSnow, saving(v -> patches.powderSnow = v), true, level);
        addRow(parent, BOOLEAN_UI, IRIS_UNIFORM + "blindness", () -> patches.blindness, saving(v -> patches.blindness = v), true, level);
        addRow(parent, BOOLEAN_UI, IRIS_UNIFORM + "darkness", () -> patches.darkness, saving(v -> patches.darkness = v), true, level);
    }

    private void addFogSettingsRows(CustomOptionsList.CollapsibleItem parent, FogSettings fog, boolean allowDefault, int level) {
        // Dimension rows (allowDefault) take their defaults from createDimension and can cycle
        // through all FogState values. Global rows use createGlobal and offer only ENABLED and
        // DISABLED.
        FogSettings defaults = allowDefault ? FogSettings.createDimension() : FogSettings.createGlobal();
        ButtonBuilderData<FogState> uiData = allowDefault ? FOG_STATE_UI : FOG_STATE_NON_DEFAULT_UI;

        addRow(parent, uiData, "terrain", () -> fog.terrain, saving(v -> fog.terrain = v), defaults.terrain, level);
        addRow(parent, uiData, "atmospheric", () -> fog.atmospheric, saving(v -> fog.atmospheric = v), defaults.atmospheric, level);
        addRow(parent, uiData, "water", () -> fog.water, saving(v -> fog.water = v), defaults.water, level);
        addRow(parent, uiData, "lava", () -> fog.lava, saving(v -> fog.lava = v), defaults.lava, level);
        addRow(parent, uiData, "powder_snow", () -> fog.powderSnow, saving(v -> fog.powderSnow = v), defaults.powderSnow, level);
        addRow(parent, uiData, "blindness", () -> fog.blindness, saving(v -> fog.blindness = v), defaults.blindness, level);
        addRow(parent, uiData, "darkness", () -> fog.darkness, saving(v -> fog.darkness = v), defaults.darkness, level);
    }

    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------

    private void updateResetAllButton() {
        if (resetAllButton == null) return;
        ModConfig config = DisableFogMod.configManager.get();
        // The reset-all button is disabled only when the master switch, the Iris uniform flag and
        // every patch, the global fog, and every stored dimension entry all match their defaults.
        // Any one difference enables it.
        boolean allDefault = config.enabled
                && config.enablePatchIrisUniforms
                && isIrisUniformsDefault(config.irisUniforms)
                && isAllDefault(config.global, false)
                && config.dimensions.values().stream()
                        .allMatch(d -> d.enabled && isAllDefault(d.fog, true));
        resetAllButton.active = !allDefault;
    }

    private boolean isIrisUniformsDefault(IrisUniformPatches p) {
        return p.water && p.lava && p.powderSnow && p.blindness && p.darkness;
    }

    private boolean isAllDefault(FogSettings fog, boolean isDimension) {
        // Builds a new default object on each call and compares each of the seven fog fields
        // against it.
        FogSettings def = isDimension ? FogSettings.createDimension() : FogSettings.createGlobal();
        return fog.terrain == def.terrain
                && fog.atmospheric == def.atmospheric
                && fog.water == def.water
                && fog.lava == def.lava
                && fog.powderSnow == def.powderSnow
                && fog.blindness == def.blindness
                && fog.darkness == def.darkness;
    }

    /**
     * The three vanilla dimensions always come first, in fixed order, followed by any other ids
     * sorted and without duplicates. Inside a world those ids come from the connection's level
     * list; otherwise they come from the dimension keys saved in the config.
     */
    private List<Identifier> getDimensions() {
        List<Identifier> result = new ArrayList<>();
        result.add(Identifier.parse("minecraft:overworld"));
        result.add(Identifier.parse("minecraft:the_nether"));
        result.add(Identifier.parse("minecraft:the_end"));
        if (minecraft.level != null) {
            minecraft.getConnection().levels().stream().map(ResourceKey::identifier).filter(id -> !result.contains(id)).sorted().forEach(result::add);
        } else {
            DisableFogMod.configManager.get().dimensions.keySet().stream().filter(id -> !result.contains(id)).sorted().forEach(result::add);
        }
        return result;
    }

    /**
     * Wraps a field setter so the value is stored first and then saved, keeping the reset-all
     * button and the file in step with the edit.
     */
    private <T> Consumer<T> saving(Consumer<T> setter) {
        return v -> {
            setter.accept(v);
            onConfigChanged();
        };
    }

    private void onConfigChanged() {
        // Refreshes the reset-all button before saving, so it reflects the value just stored.
        updateResetAllButton();
        DisableFogMod.configManager.save();
    }

    /**
     * Pairs the ordered values a cycle button steps through with the function that turns each
     * value into its coloured label.
     */
    private static final class ButtonBuilderData<T> {
        private final List<T> values;
        private final Function<T, Component> valueStringifier;

        public ButtonBuilderData(List<T> values, Function<T, Component> valueStringifier) {
            this.values = values;
            this.valueStringifier = valueStringifier;
        }

        public List<T> values() {
            return values;
        }

        public Function<T, Component> valueStringifier() {
            return valueStringifier;
        }
    }

    /**
     * Cycles true then false, labelled enabled in green and disabled in red.
     */
    private static final ButtonBuilderData<Boolean> BOOLEAN_UI = new ButtonBuilderData<>(List.of(true, false), v -> v ? STATE_ENABLED : STATE_DISABLED);

    private static final ButtonBuilderData<FogState> FOG_STATE_UI = new ButtonBuilderData<>(List.of(FogState.values()), state -> {
        return switch (state) {
            case ENABLED -> STATE_ENABLED;
            case DISABLED -> STATE_DISABLED;
            case DEFAULT -> STATE_DEFAULT;
        };
    });

    /**
     * DEFAULT is not among the cycle values, but the switch expression must cover every constant.
     * Its case also supplies a label should a global setting already hold DEFAULT.
     */
    private static final ButtonBuilderData<FogState> FOG_STATE_NON_DEFAULT_UI = new ButtonBuilderData<>(List.of(FogState.ENABLED, FogState.DISABLED), state -> {
        return switch (state) {
            case ENABLED -> STATE_ENABLED;
            case DISABLED -> STATE_DISABLED;
            case DEFAULT -> STATE_DEFAULT;
        };
    });
}
