/*
 * Wraps network calls made on behalf of the "com.amazon.ags" package. Each method logs, then
 * checks NetworkBridge.isNetworkEnabled for that package. When the check fails, a method returns
 * an empty array, throws an IOException, or, for WebView loads, returns silently. Calls that
 * contact a server record the time before the call and report the package, start time and URL to
 * NetworkBridge.monitorRequest once the call returns. If the wrapped call throws, no report is
 * made.
 */
package com.safedk.android.internal.partials;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

public class AmazonGameCircleNetworkBridge {
    /**
     * When disabled, callers see no networks at all, as an empty array rather than null.
     */
    public static NetworkInfo[] connectivityManagerGetAllNetworkInfo(ConnectivityManager targetInstance) {
        Logger.d("AmazonGameCircleNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AmazonGameCircleNetworkBridge;->connectivityManagerGetAllNetworkInfo(Landroid/net/ConnectivityManager;)[Landroid/net/NetworkInfo;");
        if (!NetworkBridge.isNetworkEnabled("com.amazon.ags")) {
            return new NetworkInfo[0];
        }
        return targetInstance.getAllNetworkInfo();
    }

    /**
     * Only creates the connection object without contacting the server, so no timing is reported
     * here; urlConnectionConnect reports the connect.
     */
    public static URLConnection urlOpenConnection(URL targetInstance) throws IOException {
        Logger.d("AmazonGameCircleNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AmazonGameCircleNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");
        if (!NetworkBridge.isNetworkEnabled("com.amazon.ags")) {
            throw new IOException("Network access denied.");
        }
        return targetInstance.openConnection();
    }

    public static InputStream urlOpenStream(URL targetInstance) throws IOException {
        Logger.d("AmazonGameCircleNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AmazonGameCircleNetworkBridge;->urlOpenStream(Ljava/net/URL;)Ljava/io/InputStream;");
        if (!NetworkBridge.isNetworkEnabled("com.amazon.ags")) {
            throw new IOException("Network access denied.");
        }
        // Start is taken before openStream so the reported interval covers connecting and
        // receiving the response headers.
        long start = System.currentTimeMillis();
        InputStream stream = targetInstance.openStream();
        NetworkBridge.monitorRequest("com.amazon.ags", start, targetInstance.toString());
        return stream;
    }

    public static void urlConnectionConnect(URLConnection targetInstance) throws IOException {
        Logger.d("AmazonGameCircleNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AmazonGameCircleNetworkBridge;->urlConnectionConnect(Ljava/net/URLConnection;)V");
        if (!NetworkBridge.isNetworkEnabled("com.amazon.ags")) {
            throw new IOException("Network access denied.");
        }
        long start = System.currentTimeMillis();
        targetInstance.connect();
        // getURL is read after connect, so a URL changed by the connection before this point would
        // be the one reported.
        NetworkBridge.monitorRequest("com.amazon.ags", start, targetInstance.getURL().toString());
    }

    public static void webviewLoadUrl(WebView targetInstance, String url) {
        Logger.d("AmazonGameCircleNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AmazonGameCircleNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");
        // When disabled, the page is silently not loaded and the caller gets no signal.
        if (!NetworkBridge.isNetworkEnabled("com.amazon.ags")) {
            return;
        }
        Logger.d("SafeDKNetwork", "webviewLoadUrl. url: " + url);
        NetworkBridge.logWebviewLoadURLRequest(targetInstance, url);
        targetInstance.loadUrl(url);
    }

    public static HttpResponse httpClientExecute(HttpClient targetInstance, HttpUriRequest request) throws IOException {
        Logger.d("AmazonGameCircleNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AmazonGameCircleNetworkBridge;->httpClientExecute(Lorg/apache/http/client/HttpClient;Lorg/apache/http/client/methods/HttpUriRequest;)Lorg/apache/http/HttpResponse;");
        if (!NetworkBridge.isNetworkEnabled("com.amazon.ags")) {
            throw new IOException("Network access denied");
        }
        // The URL is captured before execute, so the reported URL is the requested one even if the
        // client follows redirects.
        String url = request.getURI().toString();
        long start = System.currentTimeMillis();
        HttpResponse response = targetInstance.execute(request);
        NetworkBridge.monitorRequest("com.amazon.ags", start, url);
        return response;
    }
}
