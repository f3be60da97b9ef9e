/*
 * Picks one category field from FogSettings, so ModConfig.resolve serves any category.
 */
package com.selrania.disablefog.config;

@FunctionalInterface
public interface FogStateAccessor {
    FogState get(FogSettings settings);
}
