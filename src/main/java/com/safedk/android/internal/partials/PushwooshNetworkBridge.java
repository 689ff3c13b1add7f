/*
 * Wraps the network calls made by code registered under the package key
 * "com.arellomobile.android.push", so each one first logs its call and then asks
 * NetworkBridge.isNetworkEnabled for that key. When access is allowed the real platform call runs,
 * timed from a start timestamp that NetworkBridge.monitorRequest receives along with the URL, and
 * streams pass through CreativeInfoManager before being returned. When access is denied, the query
 * methods return null or false, the URL methods throw IOException, and the disconnect and WebView
 * load methods do nothing. The shared map NetworkBridge.b links an HttpURLConnection to its
 * wrapped input stream between urlConnectionGetInputStream and httpUrlConnectionDisconnect.
 */
package com.safedk.android.internal.partials;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;
import com.safedk.android.utils.g;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class PushwooshNetworkBridge {

    public static NetworkInfo connectivityManagerGetActiveNetworkInfo(ConnectivityManager targetInstance) {
        Logger.d("PushwooshNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/PushwooshNetworkBridge;->connectivityManagerGetActiveNetworkInfo(Landroid/net/ConnectivityManager;)Landroid/net/NetworkInfo;");

        // When access is denied this returns null, the same value the platform gives when no
        // network is active, so callers that already guard for null need no extra case.
        if (NetworkBridge.isNetworkEnabled("com.arellomobile.android.push")) {
            return targetInstance.getActiveNetworkInfo();
        }
        return null;
    }

    public static boolean networkInfoIsAvailable(NetworkInfo targetInstance) {
        Logger.d("PushwooshNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/PushwooshNetworkBridge;->networkInfoIsAvailable(Landroid/net/NetworkInfo;)Z");

        // The NetworkInfo is only dereferenced inside the enabled branch, so a null passed in
        // while access is denied, such as the result of connectivityManagerGetActiveNetworkInfo,
        // yields false instead of a NullPointerException.
        if (NetworkBridge.isNetworkEnabled("com.arellomobile.android.push")) {
            return targetInstance.isAvailable();
        }
        return false;
    }

    public static boolean networkInfoIsConnected(NetworkInfo targetInstance) {
        Logger.d("PushwooshNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/PushwooshNetworkBridge;->networkInfoIsConnected(Landroid/net/NetworkInfo;)Z");

        // Same gate as networkInfoIsAvailable: a denied check reports not connected without
        // touching the argument.
        if (NetworkBridge.isNetworkEnabled("com.arellomobile.android.push")) {
            return targetInstance.isConnected();
        }
        return false;
    }

    public static URLConnection urlOpenConnection(URL targetInstance) throws IOException {
        Logger.d("PushwooshNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/PushwooshNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");

        // Denial surfaces as IOException, the type openConnection already declares, so callers'
        // existing catch blocks treat it like any other connection failure.
        if(NetworkBridge.isNetworkEnabled("com.arellomobile.android.push")) {
            return targetInstance.openConnection();
        }
        else {
            //Watch out for exception type when network access is denied
            throw new IOException("Network access denied.");
        }
    }

    public static void urlConnectionConnect(URLConnection targetInstance) throws IOException {
        Logger.d("PushwooshNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/PushwooshNetworkBridge;->urlConnectionConnect(Ljava/net/URLConnection;)V");

        if(NetworkBridge.isNetworkEnabled("com.arellomobile.android.push")) {
            // The timestamp is taken before connect so the monitored request covers the whole
            // connect time; monitorRequest is only reached if connect returns without throwing.
            long start = System.currentTimeMillis();
            targetInstance.connect();
            NetworkBridge.monitorRequest("com.arellomobile.android.push", start, targetInstance.getURL().toString());
        }
        else {
            //Watch out for exception type when network access is denied
            throw new IOException("Network access denied.");
        }
    }

    public static InputStream urlConnectionGetInputStream(URLConnection targetInstance) throws IOException {
        Logger.d("PushwooshNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/PushwooshNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");

        if(NetworkBridge.isNetworkEnabled("com.arellomobile.android.push")) {
            long start = System.currentTimeMillis();

            // The URL and header fields are read before the wrapped stream is built; for an HTTP
            // connection, reading the headers makes the request happen, so the start timestamp
            // covers it.
            final String url = targetInstance.getURL().toString();
            Map<String, List<String>> headerFieldsMap = targetInstance.getHeaderFields();
            // CreativeInfoManager.a receives the raw stream and may return a different one; the
            // caller gets whatever it returns, not the raw stream.
            InputStream is = CreativeInfoManager.a("com.arellomobile.android.push", url,
                    targetInstance.getInputStream(), headerFieldsMap);
            NetworkBridge.monitorRequest("com.arellomobile.android.push", start, url);

            // Track the wrapped stream of an HTTP connection until it is disconnected
            if ((targetInstance instanceof HttpURLConnection) && (is instanceof f)) {
                Logger.d("SafeDKNetwork", "following HttpURLConnection:" + targetInstance + " and stream: " + is);
                f ris = (f) is;
                HttpURLConnection hc = (HttpURLConnection)targetInstance;
                NetworkBridge.b.put(hc, ris);
                ris.a(hc);
            }

            return is;
        }
        else {
            //Watch out for exception type when network access is denied
            throw new IOException("Network access denied.");
        }

    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection targetInstance) throws IOException {
        Logger.d("PushwooshNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/PushwooshNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");

        if(NetworkBridge.isNetworkEnabled("com.arellomobile.android.push")) {
            long start = System.currentTimeMillis();

            boolean isConnected = (Boolean) g.a(targetInstance, "connected");

            OutputStream os = targetInstance.getOutputStream();
            final String url = targetInstance.getURL().toString();
            // The raw output stream goes through CreativeInfoManager.a with the package key and
            // URL, and the result is what the caller writes to.
            OutputStream outputStream = CreativeInfoManager.a("com.arellomobile.android.push", url, os);
            NetworkBridge.monitorRequest("com.arellomobile.android.push", start, url);
            return outputStream;
        }
        else {
            //Watch out for exception type when network access is denied
            throw new IOException("Network access denied.");
        }
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection targetInstance) throws IOException {
        Logger.d("PushwooshNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/PushwooshNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");

        if (NetworkBridge.isNetworkEnabled("com.arellomobile.android.push")) {
            long start = System.currentTimeMillis();
            // getResponseCode can itself send the request, so the start time is taken first; the
            // URL is read only after it succeeds, and CreativeInfoManager.a is told about the URL
            // after monitorRequest.
            int code = targetInstance.getResponseCode();
            final String url = targetInstance.getURL().toString();
            NetworkBridge.monitorRequest("com.arellomobile.android.push", start, url);
            CreativeInfoManager.a("com.arellomobile.android.push", url);
            return code;
        } else {
            throw new IOException("Network access denied.");
        }
    }

    public static void httpUrlConnectionDisconnect(HttpURLConnection targetInstance) {
        Logger.d("PushwooshNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/PushwooshNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");

        if (NetworkBridge.isNetworkEnabled("com.arellomobile.android.push"))
        {
            // Stop tracking the stream registered for this connection
            try {
                // The map entry is removed before disconnect so NetworkBridge.b does not keep a
                // reference to a closed connection; a connection that was never registered gives
                // null and is skipped.
                f ris = NetworkBridge.b.remove(targetInstance);
                if (ris != null) {
                    ris.a();
                }
            } catch (Throwable ignored)
            {}
            // disconnect runs even if the cleanup above threw, since every Throwable there is
            // ignored; when access is denied, disconnect is skipped entirely and the connection
            // stays open.
            targetInstance.disconnect();
        }
    }

    //WebView loadUrl method
    public static void webviewLoadUrl(WebView targetInstance, String url)
    {
        Logger.d("PushwooshNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/PushwooshNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");

        if (NetworkBridge.isNetworkEnabled("com.arellomobile.android.push"))
        {
            // Logs the URL under the "SafeDKNetwork" tag, then NetworkBridge records the request
            // against this WebView before loadUrl starts it; a denied call loads nothing and
            // records nothing.
            Logger.d("SafeDKNetwork","webviewLoadUrl. url: " + url);
            NetworkBridge.logWebviewLoadURLRequest(targetInstance, url);
            targetInstance.loadUrl(url);
        }
    }

    //WebView loadDataWithBaseURL method
    public static void webviewLoadDataWithBaseURL(WebView targetInstance, String baseUrl, String data, String mimeType, String encoding, String historyUrl)
    {
        Logger.d("PushwooshNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/PushwooshNetworkBridge;->webviewLoadDataWithBaseURL(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");

        if (NetworkBridge.isNetworkEnabled("com.arellomobile.android.push"))
        {
            // The HTML data and base URL are handed to CreativeInfoManager.a, with the WebView's
            // string form as an identifier, before the content is loaded; here the package key
            // comes last, unlike in the stream calls.
            CreativeInfoManager.a(baseUrl,data, targetInstance.toString(), "com.arellomobile.android.push");
            targetInstance.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    //WebView onPageFinished method
    public static void webViewOnPageFinished(WebView webview, String url)
    {
        Logger.d("PushwooshNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/PushwooshNetworkBridge;->webViewOnPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");

        // Unlike the other methods this one is not gated: the page-finished event is always passed
        // to NetworkBridge with the package key, even when network access is denied.
        NetworkBridge.logWebviewPageFinished(webview, url, "com.arellomobile.android.push");
    }

}
