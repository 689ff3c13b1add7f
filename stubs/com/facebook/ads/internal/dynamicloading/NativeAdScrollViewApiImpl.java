// Stand-in for the ad service's native ad scroll view: it shows placeholder ads spaced by the
// inset; no ads are fetched.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.internal.api.NativeAdScrollViewApi;

class NativeAdScrollViewApiImpl implements NativeAdScrollViewApi {

    private static final int AD_SIZE = 100;

    private final NativeAdScrollView mNativeAdScrollView;

    NativeAdScrollViewApiImpl(NativeAdScrollView nativeAdScrollView, Context context,
            NativeAdScrollView.AdViewProvider viewProvider, int maxAdViews, int inset) {
        mNativeAdScrollView = nativeAdScrollView;
        int ads = maxAdViews == 0 ? NativeAdScrollView.DEFAULT_MAX_ADS : maxAdViews;
        for (int i = 0; i < ads; i++) {
            // Each slot gets a new, unloaded NativeAd, whereas the library hands the provider ads
            // loaded by the NativeAdsManager.
            View ad = viewProvider != null ? viewProvider.createView(new NativeAd(), i) : new View(context);
            nativeAdScrollView.addView(ad, new LinearLayout.LayoutParams(AD_SIZE, AD_SIZE));
        }
        setInset(inset);
    }

    @Override
    public void setInset(int inset) {
        for (int i = 0; i < mNativeAdScrollView.getChildCount(); i++) {
            View ad = mNativeAdScrollView.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ad.getLayoutParams();
            params.leftMargin = inset;
            ad.setLayoutParams(params);
        }
    }
}
