/*
 * Logs one debug line under SafeDKThread when an SDK starts a task.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

public class ThreadBridge {

    public static void sendThreadReport(String sdkPackage) {
        Logger.d("SafeDKThread", sdkPackage + " started a task");
    }
}
