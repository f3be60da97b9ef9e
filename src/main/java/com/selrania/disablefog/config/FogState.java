/*
 * Choice for one fog category, where DEFAULT defers to the global setting.
 */
package com.selrania.disablefog.config;

public enum FogState {
    DEFAULT,
    ENABLED,
    DISABLED
}
