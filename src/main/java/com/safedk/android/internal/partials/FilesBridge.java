/*
 * Files switch check: on only while both the SDK's switch and its files switch are on.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.internal.DexBridge;

public class FilesBridge {

    public static boolean isFilesEnabled(String sdkPackage) {
        return DexBridge.isFeatureEnabled(sdkPackage, "files");
    }
}
