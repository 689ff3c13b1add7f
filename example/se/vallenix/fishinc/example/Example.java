/*
 * Runs each library once inside one Robolectric test and prints one line per job. The jobs are: ad
 * views measured, a private file written and read back, an HTTP fetch from a local server, a
 * notification posted and cancelled, an AsyncTask run, Dralatec set up on an activity, and
 * binaryprefs objects built. SafeDK.start goes first so that the runtime has the application
 * context it reads its switches from. The jobs share only the application context and run in the
 * order written. Dralatec alone gets a fully set-up activity.
 */
package se.vallenix.fishinc.example;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.View.MeasureSpec;

import com.dralatec.Dralatec;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewVideoRendererWithBackgroundPlayback;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdsManager;
import com.pushwoosh.thirdpart.com.ironz.binaryprefs.e.b.a;
import com.pushwoosh.thirdpart.com.ironz.binaryprefs.e.c.c;
import com.safedk.android.SafeDK;
import com.safedk.android.internal.partials.AmazonGameCircleNetworkBridge;
import com.safedk.android.internal.partials.FacebookFilesBridge;
import com.safedk.android.internal.partials.PushwooshNotificationsBridge;
import com.safedk.android.internal.partials.PushwooshThreadBridge;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The app's part: starts the runtime, then uses the library once for each job under Robolectric.
 * Run with: mvn -B -q test -Pexample
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /**
     * Packs size with mode EXACTLY, so the view must take that size; exactly(480) gives a spec
     * whose size part is 480.
     */
    private static int exactly(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Must run before any SDK call: until the context is stored, DexBridge sees a null context
        // and treats every switch as on.
        SafeDK.start(app);

        NativeAdLayout layout = new NativeAdLayout(app);
        // AdViewsTest expects measuring to cap the width at this maximum, so the printed width is
        // 300 although the spec below offers 480.
        layout.setMaxWidth(300);
        MediaView mediaView = new MediaView(app);
        MediaViewVideoRendererWithBackgroundPlayback renderer = new MediaViewVideoRendererWithBackgroundPlayback(app);
        // As AdViewsTest checks, the renderer becomes the media view's contents view in place of
        // its original media child.
        mediaView.setVideoRenderer(renderer);
        layout.addView(mediaView);
        // Exact specs of 480 by 250 ask the layout for a fixed size; the width cap still applies.
        layout.measure(exactly(480), exactly(250));
        System.out.println("ad layout: " + layout.getMeasuredWidth() + "x" + layout.getMeasuredHeight()
                + ", media " + mediaView.getMediaWidth() + "x" + mediaView.getMediaHeight()
                + ", background playback " + renderer.shouldAllowBackgroundPlayback());

        // No inset is passed, so the gap printed below is DEFAULT_INSET, as AdViewsTest's
        // byDefault case checks.
        NativeAdScrollView scrollView = new NativeAdScrollView(app, new NativeAdsManager(), 3);
        scrollView.measure(exactly(1000), exactly(100));
        // Layout is needed after measure: getLeft and getRight stay 0 until children are
        // positioned, and the gap would read 0.
        scrollView.layout(0, 0, 1000, 100);
        View first = scrollView.getChildAt(0);
        // The gap is the second ad's left edge minus the first ad's right edge, which is the inset
        // between them.
        System.out.println("scroll view: " + scrollView.getChildCount() + " ads, gap "
                + (scrollView.getChildAt(1).getLeft() - first.getRight()));

        // try-with-resources closes the file before it is reopened for reading, so the read sees
        // the full "saved" text.
        try (FileOutputStream out = FacebookFilesBridge.contextOpenFileOutput(app, "example.txt", Context.MODE_PRIVATE)) {
            out.write("saved".getBytes(StandardCharsets.UTF_8));
        }
        try (FileInputStream in = FacebookFilesBridge.contextOpenFileInput(app, "example.txt")) {
            System.out.println("files: read back " + new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        // Port 0 lets the system pick a free port, read back below with getAddress().getPort();
        // backlog 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "pong".getBytes(StandardCharsets.UTF_8);
            // The body length is sent up front, so the response has a fixed Content-Length of 4.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The /ping path is served by the "/" context because contexts match by path prefix.
        try (InputStream in = AmazonGameCircleNetworkBridge.urlOpenStream(new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/ping"))) {
            System.out.println("network: server answered " + new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } finally {
            // stop runs in finally, so the server shuts down even when the read fails; 0 means it
            // does not wait for open exchanges.
            server.stop(0);
        }

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // A small icon is set because Android rejects posting a notification that has none.
        Notification notification = new Notification.Builder(app, "example").setSmallIcon(android.R.drawable.ic_dialog_info).build();
        PushwooshNotificationsBridge.notificationManagerNotify(manager, "example", 1, notification);
        // The count is taken between notify and cancel, so the printed pair shows the count with
        // the notification and then without it.
        int posted = manager.getActiveNotifications().length;
        PushwooshNotificationsBridge.notificationManagerCancel(manager, "example", 1);
        System.out.println("notifications: " + posted + " posted, " + manager.getActiveNotifications().length + " after cancel");

        AsyncTask<Object, Object, Object> task = new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object... params) {
                return "task ran with " + params[0];
            }
        };
        // get blocks until doInBackground returns; params[0] is "example", so this prints "task
        // ran with example".
        System.out.println("thread: " + PushwooshThreadBridge.asyncTaskExecute(task, "example").get());

        // setup drives the activity through create, start and resume before Dralatec.initialize
        // gets it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dralatec.initialize(activity, "example-secret");
        System.out.println("dralatec: secret " + Dralatec.SECRET + ", version " + Dralatec.VERSION);

        a folders = new a("example", app.getFilesDir());
        c record = c.b("score", new byte[] {4, 2});
        System.out.println("binaryprefs: values folder " + folders.a().isDirectory() + " at " + folders.a().getName()
                + ", record type " + record.a() + " key " + record.b() + " with " + record.c().length + " bytes");
    }
}
