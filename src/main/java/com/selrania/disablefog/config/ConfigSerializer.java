/*
 * Storage format behind ConfigManager, reading and writing a whole ModConfig at a path.
 */
package com.selrania.disablefog.config;

import java.io.IOException;
import java.nio.file.Path;

public interface ConfigSerializer {
    void save(ModConfig config, Path file) throws IOException;
    ModConfig load(Path file) throws IOException;
}
