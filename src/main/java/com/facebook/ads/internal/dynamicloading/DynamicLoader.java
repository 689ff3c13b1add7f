/*
 * Creates the implementation objects behind the ad views, one method per API. DynamicLoaderFactory
 * creates the implementing class by name and returns it as this interface.
 */
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;
import android.support.annotation.Keep;

import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeAdsManager;
import com.facebook.ads.internal.api.DefaultMediaViewVideoRendererApi;
import com.facebook.ads.internal.api.MediaViewApi;
import com.facebook.ads.internal.api.MediaViewVideoRendererApi;
import com.facebook.ads.internal.api.NativeAdLayoutApi;
import com.facebook.ads.internal.api.NativeAdScrollViewApi;

/**
 * Makes the ad implementation's APIs for the views.
 */
@Keep
public interface DynamicLoader {

    MediaViewApi createMediaViewApi();

    MediaViewVideoRendererApi createMediaViewVideoRendererApi();

    DefaultMediaViewVideoRendererApi createDefaultMediaViewVideoRendererApi();

    NativeAdLayoutApi createNativeAdLayoutApi();

    /**
     * Receives everything the scroll view was built with: the view, context, ads manager, the
     * provider that makes each ad's view, the cap on ad views, the ad type, attributes and inset.
     */
    NativeAdScrollViewApi createNativeAdScrollViewApi(
            NativeAdScrollView nativeAdScrollView,
            Context context,
            NativeAdsManager nativeAdsManager,
            NativeAdScrollView.AdViewProvider viewProvider,
            int maxAdViews,
            NativeAdView.Type adType,
            NativeAdViewAttributes adViewAttributes,
            int inset);
}
