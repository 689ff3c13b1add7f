/*
 * Notifications switch check: on only while both the SDK's switch and its notifications switch are
 * on.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.internal.DexBridge;

public class NotificationsBridge {

    public static boolean isNotificationsEnabled(String sdkPackage) {
        return DexBridge.isFeatureEnabled(sdkPackage, "notifications");
    }
}
