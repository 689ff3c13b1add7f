package com.safedk.android;

import android.content.Context;

/**
 * Holds the application context that the runtime reads its switches from. The app calls start once;
 * before that, every SDK and feature is on.
 */
public class SafeDK {

    private static final SafeDK instance = new SafeDK();

    private Context applicationContext;

    private SafeDK() {
    }

    public static SafeDK getInstance() {
        return instance;
    }

    public static void start(Context context) {
        instance.applicationContext = context.getApplicationContext();
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
