package com.selrania.disablefog.services;

import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

public final class Services {

    /**
     * Returns the first implementation listed in META-INF/services that this jar holds. An entry
     * whose class is absent (another loader's) is skipped.
     */
    public static <T> T load(Class<T> type) {
        Iterator<T> providers = ServiceLoader.load(type, Services.class.getClassLoader()).iterator();
        while (true) {
            try {
                return providers.next();
            } catch (ServiceConfigurationError e) {
                // Another loader's implementation; try the next entry.
            }
        }
    }
}
