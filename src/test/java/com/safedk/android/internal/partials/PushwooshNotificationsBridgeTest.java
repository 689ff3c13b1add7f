/*
 * Posts and cancels notifications through the bridge and counts what the NotificationManager
 * shadow holds, expecting each call to pass through while the notifications switch is on and to do
 * nothing once it is off.
 */
package com.safedk.android.internal.partials;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

import com.safedk.android.Switches;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushwooshNotificationsBridgeTest {

    @Test
    public void postsAndCancelsOnlyWhileAllowed() {
        Context app = Switches.start();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notification = new Notification.Builder(app, "push")
                .setSmallIcon(android.R.drawable.ic_dialog_info).build();

        PushwooshNotificationsBridge.notificationManagerNotify(manager, "push", 1, notification);
        PushwooshNotificationsBridge.notificationManagerNotify(manager, "push", 2, notification);
        // The same tag with two ids gives two separate notifications.
        assertEquals(2, shadowOf(manager).size());
        PushwooshNotificationsBridge.notificationManagerCancel(manager, "push", 1);
        assertEquals(1, shadowOf(manager).size());
        // The compat wrapper is built over the same application, so cancelAll clears the manager
        // counted here.
        PushwooshNotificationsBridge.notificationManagerCompatCancelAll(NotificationManagerCompat.from(app));
        assertEquals(0, shadowOf(manager).size());
        // Posted while still allowed, so the cancel calls after the switch goes off have something
        // to leave in place.
        PushwooshNotificationsBridge.notificationManagerNotify(manager, "push", 3, notification);

        Switches.off("com.arellomobile.android.push.notifications");
        PushwooshNotificationsBridge.notificationManagerNotify(manager, "push", 4, notification);
        PushwooshNotificationsBridge.notificationManagerCancel(manager, "push", 3);
        PushwooshNotificationsBridge.notificationManagerCompatCancelAll(NotificationManagerCompat.from(app));
        // Only id 3 remains: id 4 was never posted, and both the cancel and cancelAll were
        // ignored.
        assertEquals(1, shadowOf(manager).size());
    }
}
