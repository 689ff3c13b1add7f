/*
 * Tests how switch keys map onto enabled checks: a missing key means on, an SDK key turns all of
 * that SDK's features off, and a feature key such as <sdk>.network turns off only that feature.
 */
package com.safedk.android.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.safedk.android.Switches;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.partials.FilesBridge;
import com.safedk.android.internal.partials.NetworkBridge;
import com.safedk.android.internal.partials.NotificationsBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SwitchesTest {

    @Before
    public void setUp() {
        Switches.start();
    }

    @Test
    public void sdkSwitchedOffTurnsItsFeaturesOffAndAbsentMeansOn() {
        // Nothing has been written yet, so both checks fall back to enabled.
        assertTrue(DexBridge.isSDKEnabled("com.amazon.ags"));
        assertTrue(FilesBridge.isFilesEnabled("com.amazon.ags"));

        Switches.off("com.amazon.ags", "com.facebook.network");
        assertFalse(DexBridge.isSDKEnabled("com.amazon.ags"));
        assertFalse(FilesBridge.isFilesEnabled("com.amazon.ags"));
        assertFalse(NetworkBridge.isNetworkEnabled("com.amazon.ags"));
        assertFalse(NotificationsBridge.isNotificationsEnabled("com.amazon.ags"));
        // Only com.facebook.network was written, so the SDK and its files stay on while its
        // network is off.
        assertTrue(DexBridge.isSDKEnabled("com.facebook"));
        assertFalse(NetworkBridge.isNetworkEnabled("com.facebook"));
        assertTrue(FilesBridge.isFilesEnabled("com.facebook"));
    }

    @Test
    public void measureIsLoggedOnlyWhileTheSdkIsOn() {
        ShadowLog.clear();
        // The argument is the SDK key and a method signature joined by |; stopMeasure with the
        // signature alone then logs one SafeDKTiming line naming both.
        assertTrue(DexBridge.startMeasureIfSDKEnabled("com.dralatec|Lx;->y()V"));
        StartTimeStats.getInstance().stopMeasure("Lx;->y()V");
        assertEquals(1, ShadowLog.getLogsForTag("SafeDKTiming").size());
        assertTrue(ShadowLog.getLogsForTag("SafeDKTiming").get(0).msg.startsWith("com.dralatec Lx;->y()V took "));

        Switches.off("com.dralatec");
        assertFalse(DexBridge.startMeasureIfSDKEnabled("com.dralatec|Lx;->y()V"));
        StartTimeStats.getInstance().stopMeasure("Lx;->y()V");
        // Once the SDK is off no measure starts, so stopping logs nothing and the count stays at
        // 1.
        assertEquals(1, ShadowLog.getLogsForTag("SafeDKTiming").size());
    }
}
