/*
 * Logging hooks for SDK file, network and WebView activity. Each overload of a writes one debug
 * line under the SafeDKCreatives tag. The stream overloads hand back the stream they were given,
 * except the response hook, which wraps its stream.
 */
package com.safedk.android.analytics.brandsafety.creatives;

import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

/**
 * Records the files, requests and WebView content that SDKs touch, handing back the streams.
 */
public class CreativeInfoManager {

    private static final String TAG = "SafeDKCreatives";

    public static FileOutputStream a(String sdkPackage, String path, FileOutputStream stream) {
        Logger.d(TAG, sdkPackage + " writes " + path);
        return stream;
    }

    public static FileInputStream a(String sdkPackage, FileInputStream stream, String path) {
        Logger.d(TAG, sdkPackage + " reads " + path);
        return stream;
    }

    /**
     * Wraps the response in f, which counts bytes read; headers.get(null) is the status line,
     * because HttpURLConnection keys it by null.
     */
    public static InputStream a(String sdkPackage, String url, InputStream stream, Map<String, List<String>> headers) {
        Logger.d(TAG, sdkPackage + " response " + url + " " + headers.get(null));
        return new f(stream);
    }

    public static OutputStream a(String sdkPackage, String url, OutputStream stream) {
        Logger.d(TAG, sdkPackage + " sends to " + url);
        return stream;
    }

    /**
     * Logs only the package and url; the response code itself is not passed in.
     */
    public static void a(String sdkPackage, String url) {
        Logger.d(TAG, sdkPackage + " response code of " + url);
    }

    /**
     * Only baseUrl, webViewKey and sdkPackage reach the log; data is not written.
     */
    public static void a(String baseUrl, String data, String webViewKey, String sdkPackage) {
        Logger.d(TAG, sdkPackage + " WebView " + webViewKey + " loads data at " + baseUrl);
    }
}
