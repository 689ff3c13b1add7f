/*
 * The NativeAdLayout's implementation, bound by initialize; AdViewsTest expects measured widths to
 * stay within the set minimum and maximum.
 */
package com.facebook.ads.internal.api;

import android.support.annotation.Keep;

import com.facebook.ads.NativeAdLayout;

@Keep
public interface NativeAdLayoutApi extends AdComponentViewApiProvider {

    void initialize(NativeAdLayout nativeAdLayout);

    void setMaxWidth(int maxWidth);

    void setMinWidth(int minWidth);
}
