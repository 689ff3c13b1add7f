/*
 * Checks that initializing Dralatec with a fully set-up activity stores the given string in its
 * static SECRET field.
 */
package com.dralatec;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.safedk.android.Switches;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DralatecTest {

    @Test
    public void initializeKeepsTheSecret() {
        // Switches.start runs before any SDK code, as in AdViewsTest's setUp.
        Switches.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dralatec.initialize(activity, "my-secret");
        assertEquals("my-secret", Dralatec.SECRET);
    }
}
