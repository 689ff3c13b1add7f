/*
 * Exposes the AdComponentViewApi that a view forwards its calls to.
 */
package com.facebook.ads.internal.api;

import android.support.annotation.Keep;

@Keep
public interface AdComponentViewApiProvider {

    AdComponentViewApi getAdComponentViewApi();
}
