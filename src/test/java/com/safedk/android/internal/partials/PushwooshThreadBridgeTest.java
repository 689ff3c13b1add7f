/*
 * Checks that the AsyncTask bridges run the task and log one SafeDKThread line per call.
 */
package com.safedk.android.internal.partials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.AsyncTask;

import com.safedk.android.Switches;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushwooshThreadBridgeTest {

    private static class Echo extends AsyncTask<Object, Object, Object> {
        @Override
        protected Object doInBackground(Object... params) {
            // Returns its first argument, so get() shows which value the task ran with.
            return params[0];
        }
    }

    @Test
    public void reportsAndRunsTheTask() throws Exception {
        Switches.start();
        ShadowLog.clear();
        assertEquals("a", PushwooshThreadBridge.asyncTaskExecute(new Echo(), "a").get());
        Echo task = new Echo();
        // Runnable::run runs the task on the calling thread, so get() has the result at once.
        assertEquals("b", PushwooshThreadBridge.asyncTaskExecuteOnExecutor(task, Runnable::run, "b").get());
        assertThrows(IllegalStateException.class, () -> PushwooshThreadBridge.asyncTaskExecuteOnExecutor(task, Runnable::run, "c"));
        // Three lines for three calls, so the third is logged even though AsyncTask rejects a
        // second execute of the same task.
        assertEquals(3, ShadowLog.getLogsForTag("SafeDKThread").size());
    }
}
