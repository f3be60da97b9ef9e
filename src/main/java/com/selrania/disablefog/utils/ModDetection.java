/*
 * Checks the platform's loading list once, at class initialization, for the iris, oculus and
 * cloth-config mod ids. Later checks then read these constant flags instead of querying the
 * platform again.
 */
package com.selrania.disablefog.utils;

import com.selrania.disablefog.services.PlatformRuntimeInformation;

public final class ModDetection {

    public static final boolean IRIS          = detectMod("iris");
    public static final boolean OCULUS        = detectMod("oculus");
    public static final boolean CLOTH_CONFIG  = detectMod("cloth-config");

    private static boolean detectMod(String modId) {
        return PlatformRuntimeInformation.getInstance().isModInLoadingList(modId);
    }
}
