/*
 * Gates notification calls made under the package key "com.arellomobile.android.push": each method
 * logs, asks NotificationsBridge.isNotificationsEnabled for that key, and forwards to the platform
 * manager only when it returns true. A denied call is dropped silently, with no exception or
 * return value, so callers cannot tell it was blocked.
 */
package com.safedk.android.internal.partials;

import android.app.Notification;
import android.app.NotificationManager;
import android.support.v4.app.NotificationManagerCompat;

import com.safedk.android.utils.Logger;

public class PushwooshNotificationsBridge {
    public static void notificationManagerNotify(NotificationManager targetInstance, String tag, int id, Notification notification) {
        Logger.d("PushwooshNotifications|SafeDK: Partial-Notifications> Lcom/safedk/android/internal/partials/PushwooshNotificationsBridge;->notificationManagerNotify(Landroid/app/NotificationManager;Ljava/lang/String;ILandroid/app/Notification;)V");
        if (NotificationsBridge.isNotificationsEnabled("com.arellomobile.android.push")) {
            // tag and id pass through unchanged, so a later notificationManagerCancel with the
            // same pair targets this notification.
            targetInstance.notify(tag,id,notification);
        }
    }

    public static void notificationManagerCancel(NotificationManager targetInstance, String tag, int id) {
        Logger.d("PushwooshNotifications|SafeDK: Partial-Notifications> Lcom/safedk/android/internal/partials/PushwooshNotificationsBridge;->notificationManagerCancel(Landroid/app/NotificationManager;Ljava/lang/String;I)V");
        // Cancels are gated too: a notification posted while enabled stays shown if its cancel
        // arrives after notifications are disabled.
        if (NotificationsBridge.isNotificationsEnabled("com.arellomobile.android.push")) {
            targetInstance.cancel(tag,id);
        }
    }

    public static void notificationManagerCompatCancelAll(NotificationManagerCompat targetInstance) {
        Logger.d("PushwooshNotifications|SafeDK: Partial-Notifications> Lcom/safedk/android/internal/partials/PushwooshNotificationsBridge;->notificationManagerCompatCancelAll(Landroid/support/v4/app/NotificationManagerCompat;)V");
        // cancelAll is skipped entirely when disabled, leaving every shown notification in place.
        if (NotificationsBridge.isNotificationsEnabled("com.arellomobile.android.push")) {
            targetInstance.cancelAll();
        }
    }
}
