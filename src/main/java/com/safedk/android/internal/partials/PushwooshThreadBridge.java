/*
 * Reports AsyncTask launches made under the package key "com.arellomobile.android.push" to
 * ThreadBridge.sendThreadReport and then starts the task. Unlike the network and notification
 * bridges nothing is gated: the task always runs, and the report is sent before it starts.
 */
package com.safedk.android.internal.partials;

import android.os.AsyncTask;

import com.safedk.android.utils.Logger;

import java.util.concurrent.Executor;

public class PushwooshThreadBridge {

    public static AsyncTask<Object, Object, Object> asyncTaskExecute(AsyncTask targetInstance, Object... params) {
        Logger.d("PushwooshThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/PushwooshThreadBridge;->asyncTaskExecute(Landroid/os/AsyncTask;[Ljava/lang/Object;)Landroid/os/AsyncTask;");
        ThreadBridge.sendThreadReport("com.arellomobile.android.push");
        // Returns what execute returns, so chaining on the result keeps working; an exception from
        // execute, such as starting a task twice, still reaches the caller after the report was
        // sent.
        return targetInstance.execute(params);
    }

    public static AsyncTask<Object, Object, Object> asyncTaskExecuteOnExecutor(AsyncTask targetInstance, Executor exec, Object... params) {
        Logger.d("PushwooshThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/PushwooshThreadBridge;->asyncTaskExecuteOnExecutor(Landroid/os/AsyncTask;Ljava/util/concurrent/Executor;[Ljava/lang/Object;)Landroid/os/AsyncTask;");
        ThreadBridge.sendThreadReport("com.arellomobile.android.push");
        // exec is passed through unchanged, so the task runs on the executor the caller chose.
        return targetInstance.executeOnExecutor(exec, params);
    }
}
