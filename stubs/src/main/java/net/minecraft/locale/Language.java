// Stand-in for Minecraft's Language: en_us.json of every assets/<namespace>/lang on the classpath.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public final class Language {
    private static Map<String, String> table;

    public static synchronized String getOrDefault(String key, String fallback) {
        // The table is read once, from every en_us.json on the classpath, and never reloaded,
        // while Minecraft builds it from the chosen language across loaded resource packs.
        if (table == null) table = load();
        return table.getOrDefault(key, fallback);
    }

    private static Map<String, String> load() {
        Map<String, String> result = new HashMap<>();
        try {
            for (URL assets : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                if (assets.getProtocol().equals("jar")) {
                    JarFile jar = ((JarURLConnection) assets.openConnection()).getJarFile();
                    for (var entry : Collections.list(jar.entries())) {
                        if (entry.getName().matches("assets/[^/]+/lang/en_us\\.json")) {
                            read(new InputStreamReader(jar.getInputStream(entry), StandardCharsets.UTF_8), result);
                        }
                    }
                } else {
                    try (Stream<Path> namespaces = Files.list(Path.of(assets.toURI()))) {
                        for (Path ns : namespaces.toList()) {
                            Path file = ns.resolve("lang/en_us.json");
                            if (Files.exists(file)) read(Files.newBufferedReader(file), result);
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the language files", e);
        }
        return result;
    }

    private static void read(Reader reader, Map<String, String> into) throws IOException {
        try (reader) {
            into.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
        }
    }
}
