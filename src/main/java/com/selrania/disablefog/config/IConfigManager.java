/*
 * Gives access to the active fog settings, whatever stores them.
 */
package com.selrania.disablefog.config;

public interface IConfigManager {
    IFogConfig getConfig();
}
