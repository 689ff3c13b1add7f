/*
 * setInset changes the gap before the first ad and between ads.
 */
package com.facebook.ads.internal.api;

import android.support.annotation.Keep;

@Keep
public interface NativeAdScrollViewApi {

    void setInset(int inset);
}
