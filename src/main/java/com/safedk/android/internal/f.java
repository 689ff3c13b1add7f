package com.safedk.android.internal;

import com.safedk.android.utils.Logger;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * A response stream that counts the bytes read through it, tracked while its connection is open.
 */
public class f extends FilterInputStream {

    private HttpURLConnection connection;
    private long count;

    public f(InputStream in) {
        super(in);
    }

    public void a(HttpURLConnection connection) {
        this.connection = connection;
    }

    /**
     * Ends the tracking: logs the bytes read from the connection's url and lets go of it.
     */
    public void a() {
        if (connection != null) {
            Logger.d("SafeDKNetwork", "read " + count + " bytes from " + connection.getURL());
            connection = null;
        }
    }

    @Override
    public int read() throws IOException {
        int value = super.read();
        if (value != -1) {
            count++;
        }
        return value;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = super.read(buffer, offset, length);
        if (read > 0) {
            count += read;
        }
        return read;
    }
}
