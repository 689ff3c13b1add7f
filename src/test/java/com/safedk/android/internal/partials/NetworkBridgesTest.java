/*
 * Robolectric tests of the network bridges against a local HTTP server started for each test.
 * Calls first go through while the switch is on; after Switches.off the tested calls return null,
 * false or an empty array, throw IOException, or drop the WebView load. One test checks that a
 * response stream is kept in NetworkBridge.b under its connection until disconnect.
 */
package com.safedk.android.internal.partials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import com.safedk.android.Switches;
import com.safedk.android.internal.f;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class NetworkBridgesTest {

    private Context app;
    private HttpServer server;
    private URL url;

    @Before
    public void setUp() throws IOException {
        app = Switches.start();
        // Port 0 lets the system pick a free loopback port, and a backlog of 0 uses the system
        // default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            // The handler echoes the request body, or sends hello when there is none: a POST of
            // ping answers ping, a plain GET answers hello.
            if (body.length == 0) {
                body = "hello".getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/ad");
    }

    @After
    public void tearDown() {
        // Stops at once without waiting for open exchanges, so each test's server is gone before
        // the next one starts.
        server.stop(0);
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void pushwooshNetworkBridge() throws IOException {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo info = PushwooshNetworkBridge.connectivityManagerGetActiveNetworkInfo(connectivity);
        // The asserts expect the emulated connectivity manager's active, connected network to pass
        // through unchanged.
        assertNotNull(info);
        assertTrue(PushwooshNetworkBridge.networkInfoIsConnected(info));

        HttpURLConnection post = (HttpURLConnection) PushwooshNetworkBridge.urlOpenConnection(url);
        // Asking for output makes HttpURLConnection send a POST, so the server echoes ping back.
        post.setDoOutput(true);
        try (OutputStream out = PushwooshNetworkBridge.urlConnectionGetOutputStream(post)) {
            out.write("ping".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, PushwooshNetworkBridge.httpUrlConnectionGetResponseCode(post));
        assertEquals("ping", read(PushwooshNetworkBridge.urlConnectionGetInputStream(post)));
        PushwooshNetworkBridge.httpUrlConnectionDisconnect(post);

        WebView webView = new WebView(app);
        PushwooshNetworkBridge.webviewLoadUrl(webView, url.toString());
        // The WebView shadow records the last loaded URL, showing the load reached the WebView.
        assertEquals(url.toString(), shadowOf(webView).getLastLoadedUrl());

        Switches.off("com.arellomobile.android.push.network");
        assertNull(PushwooshNetworkBridge.connectivityManagerGetActiveNetworkInfo(connectivity));
        // info was taken while the switch was on, yet availability is now reported false.
        assertFalse(PushwooshNetworkBridge.networkInfoIsAvailable(info));
        assertThrows(IOException.class, () -> PushwooshNetworkBridge.urlOpenConnection(url));
        // Opened directly, outside the bridge, so the failures tested are those of connect and
        // getResponseCode.
        HttpURLConnection get = (HttpURLConnection) url.openConnection();
        assertThrows(IOException.class, () -> PushwooshNetworkBridge.urlConnectionConnect(get));
        assertThrows(IOException.class, () -> PushwooshNetworkBridge.httpUrlConnectionGetResponseCode(get));
        PushwooshNetworkBridge.webviewLoadDataWithBaseURL(webView, "http://base/", "<p/>", "text/html", "utf-8", null);
        // The shadow recording nothing shows the load was dropped rather than passed on.
        assertNull(shadowOf(webView).getLastLoadDataWithBaseURL());
    }

    @Test
    public void responseStreamIsTrackedUntilDisconnect() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) PushwooshNetworkBridge.urlOpenConnection(url);
        // No output is requested, so this is a GET and the server replies hello.
        InputStream in = PushwooshNetworkBridge.urlConnectionGetInputStream(connection);
        assertTrue(in instanceof f);
        // The stream returned is expected to be the very object stored under the connection in
        // NetworkBridge.b.
        assertSame(in, NetworkBridge.b.get(connection));
        assertEquals("hello", read(in));

        PushwooshNetworkBridge.httpUrlConnectionDisconnect(connection);
        // Disconnect through the bridge is expected to remove the entry.
        assertFalse(NetworkBridge.b.containsKey(connection));
    }

    @Test
    public void amazonGameCircleNetworkBridge() throws IOException {
        assertEquals("hello", read(AmazonGameCircleNetworkBridge.urlOpenStream(url)));
        PoolingHttpClientConnectionManager plainHttp = new PoolingHttpClientConnectionManager(
                RegistryBuilder.<ConnectionSocketFactory>create().register("http", PlainConnectionSocketFactory.INSTANCE).build());
        try (CloseableHttpClient client = HttpClients.custom().setConnectionManager(plainHttp).build()) {
            HttpResponse response = AmazonGameCircleNetworkBridge.httpClientExecute(client, new HttpGet(url.toString()));
            assertEquals("hello", EntityUtils.toString(response.getEntity()));

            Switches.off("com.amazon.ags.network");
            // The same client, which worked a line earlier, fails once the network feature key is
            // off.
            assertThrows(IOException.class, () -> AmazonGameCircleNetworkBridge.httpClientExecute(client, new HttpGet(url.toString())));
        }
        assertThrows(IOException.class, () -> AmazonGameCircleNetworkBridge.urlOpenStream(url));
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // An empty array rather than null is expected once the switch is off.
        assertEquals(0, AmazonGameCircleNetworkBridge.connectivityManagerGetAllNetworkInfo(connectivity).length);
        WebView webView = new WebView(app);
        AmazonGameCircleNetworkBridge.webviewLoadUrl(webView, url.toString());
        assertNull(shadowOf(webView).getLastLoadedUrl());
    }
}
