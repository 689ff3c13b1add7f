package com.facebook.ads.internal.dynamicloading;

import android.content.Context;
import android.support.annotation.Keep;

/**
 * Loads the ad implementation's DynamicLoader once, by its class name. When that class can't be
 * loaded the factory is in fallback mode and makeLoader returns null.
 */
@Keep
public class DynamicLoaderFactory {

    static final String DYNAMIC_LOADER_IMPL = "com.facebook.ads.internal.dynamicloading.DynamicLoaderImpl";

    private static DynamicLoader sDynamicLoader;
    private static boolean sFallbackMode;

    public static synchronized DynamicLoader makeLoader(Context context) {
        if (sDynamicLoader == null && !sFallbackMode) {
            try {
                sDynamicLoader = (DynamicLoader) Class.forName(DYNAMIC_LOADER_IMPL, true, context.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                sFallbackMode = true;
            }
        }
        return sDynamicLoader;
    }

    public static synchronized boolean isFallbackMode() {
        return sFallbackMode;
    }
}
