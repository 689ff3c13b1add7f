/*
 * An empty native ad type, handed to AdViewProvider's createView and destroyView.
 */
package com.facebook.ads;

import android.support.annotation.Keep;

@Keep
public class NativeAd {
}
