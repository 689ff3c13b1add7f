package com.safedk.android.internal;

import android.content.Context;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;

/**
 * Reads the switches from the app's SharedPreferences file SWITCHES: a boolean per SDK package
 * ("com.facebook") and one per package and feature ("com.facebook.files"). An absent key is on,
 * and a feature is on only while its SDK is on.
 */
public class DexBridge {

    public static final String SWITCHES = "safedk_switches";

    public static boolean isSDKEnabled(String sdkPackage) {
        return isSwitchOn(sdkPackage);
    }

    public static boolean isFeatureEnabled(String sdkPackage, String feature) {
        return isSDKEnabled(sdkPackage) && isSwitchOn(sdkPackage + "." + feature);
    }

    private static boolean isSwitchOn(String key) {
        Context context = SafeDK.getInstance().getApplicationContext();
        return context == null || context.getSharedPreferences(SWITCHES, Context.MODE_PRIVATE).getBoolean(key, true);
    }

    /**
     * @param packageAndSignature "package|signature"
     * @return whether the SDK is on; only then is the signature's measure started
     */
    public static boolean startMeasureIfSDKEnabled(String packageAndSignature) {
        int separator = packageAndSignature.indexOf('|');
        String sdkPackage = packageAndSignature.substring(0, separator);
        if (!isSDKEnabled(sdkPackage)) {
            return false;
        }
        StartTimeStats.getInstance().startMeasure(sdkPackage, packageAndSignature.substring(separator + 1));
        return true;
    }
}
