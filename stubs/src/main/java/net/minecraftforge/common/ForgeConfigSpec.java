// Stand-in for Forge's ForgeConfigSpec: only the members this mod calls, over a flat key space.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.InMemoryFormat;
import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.core.file.FileConfig;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ForgeConfigSpec {
    // key -> ConfigValue and key -> ValueSpec, in definition order; the views below read through them.
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> specs = new LinkedHashMap<>();
    private final UnmodifiableConfig valuesView = Config.wrap(values, InMemoryFormat.withUniversalSupport()).unmodifiable();
    private final UnmodifiableConfig specsView = Config.wrap(specs, InMemoryFormat.withUniversalSupport()).unmodifiable();
    private CommentedConfig config;

    private ForgeConfigSpec() {
    }

    public UnmodifiableConfig getValues() {
        return valuesView;
    }

    public UnmodifiableConfig getSpec() {
        return specsView;
    }

    // Binds the config: missing or wrong-typed values become their defaults and each value gets its
    // comment. A file config is written back if anything had to change.
    public void setConfig(CommentedConfig config) {
        boolean changed = false;
        // Only defined keys are checked and any unknown entries are kept, while Forge's correction
        // also removes entries the spec does not define.
        for (Map.Entry<String, Object> entry : specs.entrySet()) {
            String key = entry.getKey();
            ValueSpec spec = (ValueSpec) entry.getValue();
            if (!spec.test(config.get(key))) {
                config.set(key, spec.defaultValue);
                changed = true;
            }
            if (!Objects.equals(config.getComment(key), spec.comment)) {
                config.setComment(key, spec.comment);
                changed = true;
            }
        }
        this.config = config;
        if (changed && config instanceof FileConfig file) file.save();
    }

    // Writes the bound config out; an in-memory config has nowhere to write.
    public void save() {
        if (bound() instanceof FileConfig file) file.save();
    }

    // A flat spec has no sections, so no level carries a comment or a translation key.
    public String getLevelComment(List<String> path) {
        return null;
    }

    public String getLevelTranslationKey(List<String> path) {
        return null;
    }

    private CommentedConfig bound() {
        if (config == null) throw new IllegalStateException("the config has not been loaded yet");
        return config;
    }

    public static final class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private String comment;
        private String translationKey;
        private boolean built;

        // Comment and translation key apply to the next define; a later call replaces an unused one.
        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder translation(String translationKey) {
            this.translationKey = translationKey;
            return this;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            if (built) throw new IllegalStateException("the spec has already been built");
            // A dotted key is refused, whereas Forge splits it into nested sections.
            if (key.contains(".") || spec.values.containsKey(key)) {
                throw new IllegalArgumentException("not a new top-level key: " + key);
            }
            ValueSpec valueSpec = new ValueSpec(defaultValue, Boolean.class, null, comment, translationKey);
            comment = null;
            translationKey = null;
            BooleanValue value = new BooleanValue(spec, key, valueSpec);
            spec.values.put(key, value);
            spec.specs.put(key, valueSpec);
            return value;
        }

        public ForgeConfigSpec build() {
            built = true;
            return spec;
        }
    }

    public static final class ValueSpec {
        private final Object defaultValue;
        private final Class<?> type;
        private final Range<?> range;
        private final String comment;
        private final String translationKey;

        private ValueSpec(Object defaultValue, Class<?> type, Range<?> range, String comment, String translationKey) {
            this.defaultValue = defaultValue;
            this.type = type;
            this.range = range;
            this.comment = comment;
            this.translationKey = translationKey;
        }

        public String getComment() {
            return comment;
        }

        public String getTranslationKey() {
            return translationKey;
        }

        public Range<?> getRange() {
            return range;
        }

        public boolean test(Object value) {
            return type.isInstance(value) && (range == null || range.test(value));
        }
    }

    public static final class Range<V extends Comparable<? super V>> {
        private final Class<V> type;
        private final V min;
        private final V max;

        private Range(Class<V> type, V min, V max) {
            this.type = type;
            this.min = min;
            this.max = max;
        }

        public V getMin() {
            return min;
        }

        public V getMax() {
            return max;
        }

        public boolean test(Object value) {
            if (!type.isInstance(value)) return false;
            V v = type.cast(value);
            return v.compareTo(min) >= 0 && v.compareTo(max) <= 0;
        }

        @Override
        public String toString() {
            return min + " ~ " + max;
        }
    }

    // Reads and writes its key in the bound config.
    public static class ConfigValue<T> {
        private final ForgeConfigSpec owner;
        private final String key;
        private final ValueSpec spec;

        private ConfigValue(ForgeConfigSpec owner, String key, ValueSpec spec) {
            this.owner = owner;
            this.key = key;
            this.spec = spec;
        }

        public T get() {
            // The bound config is read on every call, whereas Forge caches the value until the
            // config reloads.
            return owner.bound().get(key);
        }

        public void set(T value) {
            owner.bound().set(key, value);
        }

        @SuppressWarnings("unchecked")
        public T getDefault() {
            return (T) spec.defaultValue;
        }
    }

    public static final class BooleanValue extends ConfigValue<Boolean> {
        private BooleanValue(ForgeConfigSpec owner, String key, ValueSpec spec) {
            super(owner, key, spec);
        }
    }

    // The kinds below are only told apart by the config screen; this spec defines none of them.
    public static final class IntValue extends ConfigValue<Integer> {
        private IntValue(ForgeConfigSpec owner, String key, ValueSpec spec) {
            super(owner, key, spec);
        }
    }

    public static final class LongValue extends ConfigValue<Long> {
        private LongValue(ForgeConfigSpec owner, String key, ValueSpec spec) {
            super(owner, key, spec);
        }
    }

    public static final class DoubleValue extends ConfigValue<Double> {
        private DoubleValue(ForgeConfigSpec owner, String key, ValueSpec spec) {
            super(owner, key, spec);
        }
    }
}
