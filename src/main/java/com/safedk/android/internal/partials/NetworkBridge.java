/*
 * Network switch check plus debug logging for request timing and for WebView loads and finished
 * pages. The map b keeps each connection's counting stream until that connection disconnects.
 */
package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NetworkBridge {

    /**
     * The tracked response stream of each HTTP connection, until the connection is disconnected.
     */
    public static final Map<HttpURLConnection, f> b = new ConcurrentHashMap<>();

    public static boolean isNetworkEnabled(String sdkPackage) {
        return DexBridge.isFeatureEnabled(sdkPackage, "network");
    }

    public static void monitorRequest(String sdkPackage, long startMillis, String url) {
        // Elapsed time is now minus startMillis, in wall-clock milliseconds; a start at 1000
        // logged at 1250 reads 250 ms.
        Logger.d("SafeDKNetwork", sdkPackage + " request " + url + " took " + (System.currentTimeMillis() - startMillis) + " ms");
    }

    public static void logWebviewLoadURLRequest(WebView webView, String url) {
        Logger.d("SafeDKNetwork", "WebView " + webView + " loads " + url);
    }

    public static void logWebviewPageFinished(WebView webView, String url, String sdkPackage) {
        Logger.d("SafeDKNetwork", sdkPackage + " WebView " + webView + " finished " + url);
    }
}
