package com.facebook.ads;

import android.support.annotation.Keep;

/**
 * Receives a MediaView's callbacks.
 */
@Keep
public interface MediaViewListener {
}
