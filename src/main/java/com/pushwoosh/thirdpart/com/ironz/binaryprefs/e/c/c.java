/*
 * Immutable record holding an int type code, a key and a byte array. The three static factories
 * fix the type code: a(String, byte[]) gives 1, b gives 2, and a(String) gives 3 with no value of
 * its own. Type-3 records all receive the one array held in emptyValue, which is assigned inside
 * the guarded static initializer.
 */
package com.pushwoosh.thirdpart.com.ironz.binaryprefs.e.c;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public final class c {

    /**
     * Stays null unless the static initializer's SDK check passes; a(String) passes on whatever
     * this holds at call time.
     */
    private static byte[] emptyValue = null;

    private final int type;
    private final String key;
    private final byte[] value;

    // Static initialization runs only when the SDK is enabled, wrapped in SafeDK start-time measurement
    static {
        Logger.d("Pushwoosh|SafeDK: Execution> Lcom/pushwoosh/thirdpart/com/ironz/binaryprefs/e/c/c;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.arellomobile.android.push")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.arellomobile.android.push",
                    "Lcom/pushwoosh/thirdpart/com/ironz/binaryprefs/e/c/c;-><clinit>()V");
            safedk_c_clinit_0eaccab7e469a90bbe5f9f441bc6ac02();
            instance.stopMeasure("Lcom/pushwoosh/thirdpart/com/ironz/binaryprefs/e/c/c;-><clinit>()V");
        }
    }

    private c(int type, String key, byte[] value) {
        this.type = type;
        this.key = key;
        this.value = value;
    }

    public static c a(String key) {
        // Every type-3 record shares this same array instance rather than allocating its own.
        return new c(3, key, emptyValue);
    }

    /**
     * Package-private, unlike the other two factories, so only code in this package can build
     * type-1 records.
     */
    static c a(String key, byte[] value) {
        return new c(1, key, value);
    }

    public static c b(String key, byte[] value) {
        return new c(2, key, value);
    }

    static void safedk_c_clinit_0eaccab7e469a90bbe5f9f441bc6ac02() {
        emptyValue = new byte[0];
    }

    public int a() {
        return type;
    }

    public String b() {
        return key;
    }

    public byte[] c() {
        return value;
    }

}
