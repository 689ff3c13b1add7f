// Stand-in for the ad service: the loader that DynamicLoaderFactory loads by name. It makes the
// plain API stand-ins beside it; no ads are fetched or shown.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeAdsManager;
import com.facebook.ads.internal.api.DefaultMediaViewVideoRendererApi;
import com.facebook.ads.internal.api.MediaViewApi;
import com.facebook.ads.internal.api.MediaViewVideoRendererApi;
import com.facebook.ads.internal.api.NativeAdLayoutApi;
import com.facebook.ads.internal.api.NativeAdScrollViewApi;

public class DynamicLoaderImpl implements DynamicLoader {

    @Override
    public MediaViewApi createMediaViewApi() {
        return new MediaViewApiImpl();
    }

    @Override
    public MediaViewVideoRendererApi createMediaViewVideoRendererApi() {
        return new MediaViewVideoRendererApi() {
        };
    }

    @Override
    public DefaultMediaViewVideoRendererApi createDefaultMediaViewVideoRendererApi() {
        return new DefaultMediaViewVideoRendererApiImpl();
    }

    @Override
    public NativeAdLayoutApi createNativeAdLayoutApi() {
        return new NativeAdLayoutApiImpl();
    }

    @Override
    public NativeAdScrollViewApi createNativeAdScrollViewApi(
            NativeAdScrollView nativeAdScrollView,
            Context context,
            NativeAdsManager nativeAdsManager,
            NativeAdScrollView.AdViewProvider viewProvider,
            int maxAdViews,
            NativeAdView.Type adType,
            NativeAdViewAttributes adViewAttributes,
            int inset) {
        // nativeAdsManager, adType and adViewAttributes are ignored here, unlike the library,
        // whose scroll view fills itself with ads loaded by the NativeAdsManager.
        return new NativeAdScrollViewApiImpl(nativeAdScrollView, context, viewProvider, maxAdViews, inset);
    }
}
