/*
 * Lets each test start the runtime and then turn off chosen switch keys, which the bridges'
 * enabled checks then read as disabled.
 */
package com.safedk.android;

import android.content.Context;

import com.safedk.android.internal.DexBridge;

import org.robolectric.RuntimeEnvironment;

/**
 * Starts the runtime on the test's application and turns switches off.
 */
public class Switches {

    public static Context start() {
        Context app = RuntimeEnvironment.getApplication();
        SafeDK.start(app);
        return app;
    }

    public static void off(String... keys) {
        android.content.SharedPreferences.Editor editor = SafeDK.getInstance().getApplicationContext()
                .getSharedPreferences(DexBridge.SWITCHES, Context.MODE_PRIVATE).edit();
        for (String key : keys) {
            editor.putBoolean(key, false);
        }
        // commit writes synchronously, so the very next bridge call in the test already sees the
        // keys as off.
        editor.commit();
    }
}
