/*
 * Turns ModConfig into JSON and back through a private JsonConfig mirror whose dimension keys are
 * plain strings. On save, toJson copies the config into that mirror and Gson writes it
 * pretty-printed. On load, Gson fills the mirror, and fromJson rebuilds a ModConfig, keeping the
 * ModConfig defaults wherever the JSON left a field null. FogSettingsAdapter writes only the
 * non-DEFAULT categories and reads them back on top of an all-DEFAULT object.
 */
package com.selrania.disablefog.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public final class JsonConfigSerializer implements ConfigSerializer {

    /**
     * Registering FogSettingsAdapter makes both the global object and each dimension's fog object
     * use the compact form.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Identifier.class, new IdentifierAdapter())
            .registerTypeAdapter(FogSettings.class, new FogSettingsAdapter())
            .setPrettyPrinting()
            .create();

    @Override
    public void save(ModConfig config, Path file) throws IOException {
        // irisUniforms, global and the dimension values are shared by reference with the live
        // config, not cloned.
        JsonConfig json = toJson(config);
        try (Writer writer = Files.newBufferedWriter(file)) {
            GSON.toJson(json, writer);
        }
    }

    @Override
    public ModConfig load(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file)) {
            JsonConfig json = GSON.fromJson(reader, JsonConfig.class);
            return fromJson(json);
        } catch (JsonParseException e) {
            // Gson wraps a failed read; I/O failures surface as IOException.
            if (e.getCause() instanceof IOException io) throw io;
            throw e;
        }
    }

    private JsonConfig toJson(ModConfig config) {
        JsonConfig json = new JsonConfig();
        json.enabled = config.enabled;
        json.enablePatchIrisUniforms = config.enablePatchIrisUniforms;
        json.irisUniforms = config.irisUniforms;
        json.global = config.global;

        // Each key is written with Identifier.toString, so the map is keyed by strings in the
        // file.
        json.dimensions = new HashMap<>();
        for (Map.Entry<Identifier, DimensionConfig> entry : config.dimensions.entrySet()) {
            json.dimensions.put(entry.getKey().toString(), entry.getValue());
        }
        return json;
    }

    private ModConfig fromJson(JsonConfig json) {
        // An empty file deserializes to null
        if (json == null) return new ModConfig();
        ModConfig config = new ModConfig();
        // A missing key keeps the JsonConfig initializer value of true, because Gson builds the
        // mirror with its no-argument constructor before filling the fields.
        config.enabled = json.enabled;
        config.enablePatchIrisUniforms = json.enablePatchIrisUniforms;
        if (json.irisUniforms != null) config.irisUniforms = json.irisUniforms;
        // global has no initializer in JsonConfig, so an absent "global" keeps the createGlobal
        // defaults from ModConfig.
        if (json.global != null) config.global = json.global;
        if (json.dimensions != null) {
            for (Map.Entry<String, DimensionConfig> entry : json.dimensions.entrySet()) {
                Identifier id = Identifier.tryParse(entry.getKey());
                // A key that tryParse cannot turn into an Identifier is dropped silently, so that
                // dimension's settings are lost on the next save.
                if (id != null) config.dimensions.put(id, entry.getValue());
            }
        }
        return config;
    }

    /**
     * Field defaults here decide what missing JSON keys become, so they must match ModConfig's own
     * defaults.
     */
    private static final class JsonConfig {
        boolean enabled = true;
        boolean enablePatchIrisUniforms = true;
        IrisUniformPatches irisUniforms = new IrisUniformPatches();
        FogSettings global;
        Map<String, DimensionConfig> dimensions;
    }

    private static final class IdentifierAdapter extends TypeAdapter<Identifier> {
        @Override
        public void write(JsonWriter out, Identifier value) throws IOException {
            out.value(value.toString());
        }

        @Override
        public Identifier read(JsonReader in) throws IOException {
            return Identifier.tryParse(in.nextString());
        }
    }

    private static final class FogSettingsAdapter extends TypeAdapter<FogSettings> {
        @Override
        public void write(JsonWriter out, FogSettings s) throws IOException {
            out.beginObject();
            // Omitting DEFAULT values keeps dimension entries short. For example, an override with
            // only water set to DISABLED is written as {"water": "DISABLED"}.
            if (s.terrain != FogState.DEFAULT) out.name("terrain").value(s.terrain.name());
            if (s.atmospheric != FogState.DEFAULT) out.name("atmospheric").value(s.atmospheric.name());
            if (s.water != FogState.DEFAULT) out.name("water").value(s.water.name());
            if (s.lava != FogState.DEFAULT) out.name("lava").value(s.lava.name());
            if (s.powderSnow != FogState.DEFAULT) out.name("powderSnow").value(s.powderSnow.name());
            if (s.blindness != FogState.DEFAULT) out.name("blindness").value(s.blindness.name());
            if (s.darkness != FogState.DEFAULT) out.name("darkness").value(s.darkness.name());
            out.endObject();
        }

        @Override
        public FogSettings read(JsonReader in) throws IOException {
            // Every category starts as DEFAULT, so a key missing from the global object reads back
            // as DEFAULT rather than its createGlobal value.
            FogSettings s = FogSettings.createDimension();
            in.beginObject();
            while (in.hasNext()) {
                String field = in.nextName();
                // Each value must be the exact, case-sensitive name of a FogState constant, even
                // for an unrecognised key, or valueOf throws IllegalArgumentException.
                FogState value = FogState.valueOf(in.nextString());
                // Keys with no matching case are read and then ignored, so stray entries do not
                // stop the load.
                switch (field) {
                    case "terrain" -> s.terrain = value;
                    case "atmospheric" -> s.atmospheric = value;
                    case "water" -> s.water = value;
                    case "lava" -> s.lava = value;
                    case "powderSnow" -> s.powderSnow = value;
                    case "blindness" -> s.blindness = value;
                    case "darkness" -> s.darkness = value;
                }
            }
            in.endObject();
            return s;
        }
    }
}
