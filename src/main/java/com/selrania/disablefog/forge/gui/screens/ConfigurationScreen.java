/*
 * Shows the top-level values of a ForgeConfigSpec as rows of labelled widgets and writes edits
 * straight into the config values. rebuild walks the spec's entries, pairs each with its ValueSpec
 * and picks a widget by type: an on/off button for booleans, a slider or text box for ints, a text
 * box for longs and doubles, a read-only label for anything else. Every widget callback sets the
 * value and marks the screen changed. The reset button restores defaults, and closing runs the
 * save callback only if something changed.
 */
package com.selrania.disablefog.forge.gui.screens;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.selrania.disablefog.forge.gui.components.CustomOptionsList;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.Options;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsSubScreen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModContainer;

import org.apache.logging.log4j.util.Strings;
import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.Nullable;

/**
 * A generic GUI that displays the values of a ForgeConfigSpec.<br><br>
 *
 * Values with their own widgets: ForgeConfigSpec.BooleanValue, ForgeConfigSpec.IntValue, ForgeConfigSpec.LongValue, ForgeConfigSpec.DoubleValue.<br><br>
 *
 * For each config value an "Element" record is created, containing the information used for building the GUI elements for that value.
 */
public class ConfigurationScreen extends OptionsSubScreen {

    protected final Screen lastScreen;

    protected final ForgeConfigSpec spec;
    /**
     * Entries whose raw value is not a ConfigValue are skipped by rebuild, reset and
     * isAnyNonDefault.
     */
    protected final Set<? extends UnmodifiableConfig.Entry> entries;
    /**
     * Maps the same keys to their ValueSpec, which carries the comment, translation key and range;
     * read through getValueSpec.
     */
    protected final Map<String, Object> valueSpecs;

    /**
     * Run by onClose only when changed is set; ForgeConfigManager passes one that writes the file.
     */
    protected final Runnable saveAction;

    /**
     * Set by any widget edit or reset and never cleared, so toggling a boolean twice still leads
     * to a save.
     */
    protected boolean changed = false;
    protected Button resetButton;
    protected final Button doneButton = Button.builder(CommonComponents.GUI_DONE, button -> this.onClose()).width(120).build();
    // Keep track of the chain of parent config entries, if there is any
    protected ArrayList<String> keylist;

    protected final ModContainer mod;

    protected CustomOptionsList list;

    private static final String LANG_PREFIX = "forgeconfigscreen.config.uitext.";
    private static final String RANGE_TOOLTIP = LANG_PREFIX + "rangetooltip"; // formatstring; param 0: range
    private static final ChatFormatting RANGE_TOOLTIP_STYLE = ChatFormatting.GRAY;
    public static final Component RESET = Component.translatable(LANG_PREFIX + "reset");
    public static final Component RESET_TOOLTIP = Component.translatable(LANG_PREFIX + "reset.tooltip");
    public static final Component BUTTON_ON = Component.translatable("options.on").withStyle(ChatFormatting.GREEN);
    public static final Component BUTTON_OFF = Component.translatable("options.off").withStyle(ChatFormatting.RED);
    public static final Component UNSUPPORTED_ELEMENT = Component.translatable(LANG_PREFIX + "unsupportedelement").withStyle(ChatFormatting.RED);
    private static final MutableComponent EMPTY_LINE = Component.literal("\n\n");
    /**
     * Integer spans below this become sliders; wider or unbounded ones get a text box.
     */
    protected static final long MAX_SLIDER_SIZE = 256;

    /**
     * Create a configuration screen for the given mod, last screen and config spec.
     *
     * @param mod        The mod the config belongs to
     * @param lastScreen The screen to return to on exit.
     * @param spec       The config to show.
     */
    public ConfigurationScreen(ModContainer mod, Screen lastScreen, ForgeConfigSpec spec) {
        // Saves through spec::save and builds the title key from the mod id, e.g.
        // "disablefog.config.title" for mod id disablefog.
        this(mod, lastScreen, spec, spec::save, Component.translatable(mod.getModId() + ".config.title"));
    }

    /**
     * Create a configuration screen for the given mod, last screen, config spec and save callback.
     *
     * @param mod        The mod the config belongs to
     * @param lastScreen The screen to return to on exit.
     * @param spec       The config to show.
     * @param saveAction The callback to execute when saving config file changes.
     */
    public ConfigurationScreen(ModContainer mod, Screen lastScreen, ForgeConfigSpec spec, Runnable saveAction, Component title) {
        super(lastScreen, Minecraft.getInstance().options, title);
        this.mod = mod;
        this.lastScreen = lastScreen;
        this.spec = spec;
        this.saveAction = saveAction;
        // Both maps use the entry's key, which lets rebuild pair each value with its ValueSpec.
        this.entries = spec.getValues().entrySet();
        this.valueSpecs = spec.getSpec().valueMap();
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void addFooter() {
        // resetButton is created by rebuild during addContents; when it exists the footer shows
        // Reset and Done side by side, otherwise the superclass footer is used.
        if (resetButton != null) {
            LinearLayout linearlayout = layout.addToFooter(LinearLayout.horizontal().spacing(8));
            if (resetButton != null) linearlayout.addChild(resetButton);
            linearlayout.addChild(doneButton);
        } else super.addFooter();
    }

    @Override
    protected void addContents() {
        list = layout.addToContents(new CustomOptionsList(minecraft, width, this));
        addOptions();
        // If the list holds the narrator option, its button is kept and enabled only while the
        // narrator is active.
        if (list.findOption(options.narrator()) instanceof CycleButton button) {
            this.narratorButton = button;
            this.narratorButton.active = this.minecraft.getNarrator().isActive();
        }
    }

    protected void addOptions() {
        rebuild();
    }

    protected ConfigurationScreen rebuild() {
        // Before addContents has created the list there are no rows to fill, but the reset button
        // is still created below.
        if (list != null) {
            // Clearing first lets reset call rebuild again without duplicating rows.
            list.clearEntries();
            for (var entry : entries) {
                var key = entry.getKey();
                var raw = entry.getRawValue();
                if (raw instanceof ForgeConfigSpec.ConfigValue<?> cv) {
                    var valueSpec = getValueSpec(key);
                    Element element = null;
                    // A value with no ValueSpec under its key gets no row.
                    if (valueSpec != null) {
                        // Cases are matched in order: boolean, int, long and double values get
                        // typed widgets, and any other ConfigValue falls to a read-only label.
                        element = switch (cv) {
                            case ForgeConfigSpec.BooleanValue v -> createBooleanValue(key, valueSpec, v::get, v::set);
                            case ForgeConfigSpec.IntValue v -> createIntegerValue(key, valueSpec, v::get, v::set);
                            case ForgeConfigSpec.LongValue v -> createLongValue(key, valueSpec, v::get, v::set);
                            case ForgeConfigSpec.DoubleValue v -> createDoubleValue(key, valueSpec, v::get, v::set);
                            default -> createOtherValue(key, cv);
                        };
                    }
                    if (element != null) {
                        // A null name still gets an empty label, so the widget stays in the
                        // right-hand column.
                        if (element.name() == null) {
                            list.addSmall(new StringWidget(150, 20, Component.empty(), this.font), element.getWidget(this.options));
                        } else {
                            var label = new StringWidget(150, 20, element.name(), this.font);
                            label.setTooltip(Tooltip.create(element.tooltip));
                            list.addSmall(label, element.getWidget(this.options));
                        }
                    }
                }
            }
        }
        // Created only once, so rebuilds triggered by reset keep the same footer button.
        if (resetButton == null) createResetButton();
        return this;
    }

    @Nullable
    protected Element createLongValue(String key, ForgeConfigSpec.ValueSpec spec, Supplier<Long> source, Consumer<Long> target) {
        // Long::decode accepts decimal, hex and octal text, so typing 0x10 stores 16.
        return createNumberBox(key, spec, source, target, null, Long::decode, 0l);
    }

    @Nullable
    protected Element createDoubleValue(String key, ForgeConfigSpec.ValueSpec spec, Supplier<Double> source, Consumer<Double> target) {
        // Doubles never get a slider; 1e3 parses to 1000.0.
        return createNumberBox(key, spec, source, target, null, Double::parseDouble, 0d);
    }

    @Nullable
    protected Element createIntegerValue(String key, ForgeConfigSpec.ValueSpec spec, Supplier<Integer> source, Consumer<Integer> target) {
        // Without a range the bounds are 0 and Integer.MAX_VALUE, whose span is over the slider
        // limit, so a text box is used.
        var range = (ForgeConfigSpec.Range<Integer>) spec.getRange();
        int min = range != null ? range.getMin().intValue() : 0;
        int max = range != null ? range.getMax().intValue() : Integer.MAX_VALUE;
        // Widening to long keeps the span exact: for the full int range, int subtraction would
        // wrap to -1 and pick a slider, while the long span is 4294967295. A range of 0..100 spans
        // 100 and gets a slider.
        if (max - (long) min < MAX_SLIDER_SIZE)
            return createSlider(key, source, target, range);
        else
            return createNumberBox(key, spec, source, target, null, Integer::decode, 0);
    }

    /**
     * Builds a text box seeded with the current value. Each keystroke is parsed; a value that
     * parses and passes validation is written only when it differs from the stored one. Valid text
     * turns light grey and anything else red, so a half-typed number shows red and leaves the
     * value unchanged.
     */
    @Nullable
    protected <T extends Number & Comparable<? super T>> Element createNumberBox(String key, ForgeConfigSpec.ValueSpec spec, Supplier<T> source, Consumer<T> target, @Nullable Predicate<T> tester, Function<String, T> parser, T zero) {
        ForgeConfigSpec.Range<T> range = (ForgeConfigSpec.Range<T>) spec.getRange();
        var box = new EditBox(this.font, 150, 20, getTranslationComponent(key));
        box.setEditable(true);
        // The box's own tooltip includes the range, while the Element tooltip on the row label
        // leaves it out.
        box.setTooltip(Tooltip.create(getTooltipComponent(key, range)));
        box.setValue("" + source.get());
        box.setResponder(newValueString -> {
            try {
                T newValue = parser.apply(newValueString);
                // With a null tester, which every caller here passes, a value is valid when
                // non-null, inside the range if there is one, and accepted by the ValueSpec.
                if (tester != null ? tester.test(newValue) :
                        (newValue != null &&
                                (range == null || range.test(newValue)) &&
                                spec.test(newValue))) {
                    // Skipping an equal value keeps re-typing the stored number from marking the
                    // screen changed.
                    if (!newValue.equals(source.get())) {
                        target.accept(newValue);
                        onChanged();
                    }
                    box.setTextColor(0xFFE0E0E0);
                    return;
                }
            } catch (NumberFormatException ignored) {
            }
            // Reached when parsing throws NumberFormatException, e.g. for "12a", or when the
            // parsed value fails validation.
            box.setTextColor(0xFFFF0000);
        });
        return new Element(getTranslationComponent(key), getTooltipComponent(key, null), box);
    }

    /**
     * Tells whether text could still become a number while typing, e.g. "-0x" counts only when
     * negatives are allowed.
     */
    protected boolean isPartialNumber(String value, boolean allowNegative) {
        return switch (value) {
            case "" -> true;
            case "#", "0x", "0X", "0" -> true;
            case "-0x", "-0X", "-0" -> allowNegative;
            case "-" -> allowNegative;
            default -> false;
        };
    }

    /**
     * Builds an OptionInstance over the range, or 0..Integer.MAX_VALUE without one, captioned with
     * the bare number. Moving the slider writes and marks changed only when the value differs from
     * the stored one. The button is created later by Element.getWidget.
     */
    @Nullable
    protected Element createSlider(String key, Supplier<Integer> source, Consumer<Integer> target, @Nullable ForgeConfigSpec.Range<Integer> range) {
        return new Element(
                getTranslationComponent(key),
                getTooltipComponent(key, null),
                new OptionInstance<Integer>(getTranslationKey(key),
                        getTooltip(key, range),
                        (caption, displayvalue) -> Component.literal("" + displayvalue),
                        new OptionInstance.IntRange(range != null ? range.getMin() : 0,
                                range != null ? range.getMax() : Integer.MAX_VALUE), null, source.get(),
                        newValue -> {
                            if (!newValue.equals(source.get())) {
                                target.accept(newValue);
                                onChanged();
                            }
                        })
        );
    }

    /**
     * On/off button that starts at the current value and shows only On or Off, since the name sits
     * in the left-hand label; each press flips the value, so it is written and marked changed with
     * no equality check.
     */
    @Nullable
    protected Element createBooleanValue(String key, ForgeConfigSpec.ValueSpec spec, Supplier<Boolean> source, Consumer<Boolean> target) {
        var label = getTranslationComponent(key);
        var tooltip = getTooltipComponent(key, null);
        CycleButton<Boolean> button = CycleButton.booleanBuilder(
                        BUTTON_ON,
                        BUTTON_OFF,
                        source.get())
                .displayOnlyValue()
                .create(0, 0, 150, 20, Component.empty(),
                        (btn, newValue) -> {
                            target.accept(newValue);
                            onChanged();
                        });
        button.setTooltip(Tooltip.create(tooltip));
        return new Element(label, tooltip, button);
    }

    /**
     * Shows the value's text read-only with an unsupported-element tooltip; Objects.toString
     * prints "null" for a null value.
     */
    @Nullable
    protected Element createOtherValue(String key, ForgeConfigSpec.ConfigValue<?> value) {
        var label = new StringWidget(150, 20, Component.literal(Objects.toString(value.get())), this.font);
        label.setTooltip(Tooltip.create(UNSUPPORTED_ELEMENT));
        return new Element(getTranslationComponent(key), getTooltipComponent(key, null), label);
    }

    /**
     * Wraps the tooltip in a supplier that returns the same component for every slider value.
     */
    protected <T> OptionInstance.TooltipSupplier<T> getTooltip(String key, @Nullable ForgeConfigSpec.Range<?> range) {
        return OptionInstance.cachedConstantTooltip(getTooltipComponent(key, range));
    }

    /**
     * Builds the bold name, then, if the spec comment is not blank, a blank line and the text of
     * <translation key>.tooltip falling back to that comment, then a blank line and the range in
     * grey. For the key config.disablefog.water the middle part shows
     * config.disablefog.water.tooltip if translated, else the comment.
     */
    protected Component getTooltipComponent(String key, @Nullable ForgeConfigSpec.Range<?> range) {
        String tooltipKey = getTranslationKey(key) + ".tooltip";
        String comment = getComment(key);
        MutableComponent component = Component.empty().append(getTranslationComponent(key).withStyle(ChatFormatting.BOLD));
        if (!Strings.isBlank(comment)) {
            component = component.append(EMPTY_LINE).append(Component.translatableWithFallback(tooltipKey, comment));
        }
        if (range != null) {
            component = component.append(EMPTY_LINE).append(Component.translatable(RANGE_TOOLTIP, range.toString()).withStyle(RANGE_TOOLTIP_STYLE));
        }
        return component;
    }

    protected String getComment(String key) {
        var valueSpec = getValueSpec(key);
        // A key without a ValueSpec is looked up as a level under the parent key chain.
        return valueSpec != null ? valueSpec.getComment() : spec.getLevelComment(makeKeyList(key));
    }

    protected String getTranslationKey(String key) {
        var valueSpec = getValueSpec(key);
        String result = valueSpec != null ? valueSpec.getTranslationKey() : spec.getLevelTranslationKey(makeKeyList(key));
        // Falls back to <modid>.config.<key> when the spec gives no translation key.
        return result != null ? result : mod.getModId() + ".config." + key;
    }

    protected MutableComponent getTranslationComponent(String key) {
        return Component.translatable(getTranslationKey(key));
    }

    /**
     * Copies the parent key chain and appends this key, giving a level's full path.
     */
    private ArrayList<String> makeKeyList(String key) {
        ArrayList<String> result = new ArrayList<>(keylist);
        result.add(key);
        return result;
    }

    /**
     * Reset sets each value that differs from its default back to the default, marks the screen
     * changed, then rebuilds so every widget shows the restored values.
     */
    protected void createResetButton() {
        resetButton = Button.builder(
                RESET, button -> {
                    for (var entry : entries) {
                        var rawValue = entry.getRawValue();
                        if (rawValue instanceof ForgeConfigSpec.ConfigValue cv) {
                            if (isNonDefault(cv)) {
                                cv.set(cv.getDefault());
                                onChanged();
                            }
                        }
                    }
                    // Needed because existing widgets hold their own displayed state and would not
                    // follow the new values.
                    rebuild();
                }).tooltip(Tooltip.create(RESET_TOOLTIP)).width(120).build();
    }

    protected void setResetButtonState(boolean state) {
        if (resetButton != null) resetButton.active = state;
    }

    protected void onChanged() {
        changed = true;
    }

    /**
     * Objects.equals keeps a null current or default value from throwing.
     */
    protected boolean isNonDefault(ForgeConfigSpec.ConfigValue<?> cv) {
        return !Objects.equals(cv.get(), cv.getDefault());
    }

    /**
     * Stops at the first value that differs from its default; returns false when there are no
     * ConfigValue entries.
     */
    protected boolean isAnyNonDefault() {
        for (var entry : entries) {
            if (entry.getRawValue() instanceof ForgeConfigSpec.ConfigValue<?> cv) {
                if (isNonDefault(cv)) return true;
            }
        }
        return false;
    }

    /**
     * Returns null both for a missing key and for a map entry that is not a ValueSpec.
     */
    @Nullable
    protected ForgeConfigSpec.ValueSpec getValueSpec(String key) {
        var object = valueSpecs.get(key);
        if (object instanceof ForgeConfigSpec.ValueSpec vs) return vs;
        return null;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Recomputed every frame, so the reset button is active exactly while some value differs
        // from its default.
        setResetButtonState(isAnyNonDefault());
        super.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * Saves the config, if anything was changed.
     */
    @Override
    public void onClose() {
        // Values were already written while editing; this only persists them, and skips the save
        // when nothing changed.
        if (changed) saveAction.run();
        this.minecraft.setScreen(lastScreen);
    }

    /**
     * Holds what one row needs: label, tooltip and either a ready widget or an OptionInstance that
     * builds one.
     */
    public record Element(@Nullable Component name, @Nullable Component tooltip, @Nullable AbstractWidget widget,
                          @Nullable OptionInstance<?> option) {
        @ApiStatus.Internal
        public Element {
        }

        @SuppressWarnings("unused")
        public Element(@Nullable Component name, @Nullable Component tooltip, AbstractWidget widget) {
            this(name, tooltip, widget, null);
        }

        public Element(Component name, Component tooltip, OptionInstance<?> option) {
            this(name, tooltip, null, option);
        }

        public AbstractWidget getWidget(Options options) {
            // Each call on an option-backed element creates a new button; a widget-backed one
            // returns the same widget.
            return widget != null ? widget : option.createButton(options);
        }

        /**
         * Returns the widget if there is one, otherwise the option.
         */
        @SuppressWarnings("unused")
        @Nullable
        public Object any() {
            return widget != null ? widget : option;
        }
    }
}
