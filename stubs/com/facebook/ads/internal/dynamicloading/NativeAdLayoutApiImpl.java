// Stand-in for the ad service's native ad layout: it keeps the layout's width between its min and
// max and hands every other call back to the layout's parent API.
package com.facebook.ads.internal.dynamicloading;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.internal.api.AdComponentView;
import com.facebook.ads.internal.api.AdComponentViewApi;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.facebook.ads.internal.api.NativeAdLayoutApi;

class NativeAdLayoutApiImpl implements NativeAdLayoutApi, AdComponentViewApi {

    private AdComponentViewParentApi mParentApi;
    private int mMinWidth;
    private int mMaxWidth;

    @Override
    public AdComponentViewApi getAdComponentViewApi() {
        return this;
    }

    @Override
    public void initialize(NativeAdLayout nativeAdLayout) {
    }

    @Override
    public void setMaxWidth(int maxWidth) {
        mMaxWidth = maxWidth;
    }

    @Override
    public void setMinWidth(int minWidth) {
        mMinWidth = minWidth;
    }

    @Override
    public void onAttachedToView(AdComponentView adComponentView, AdComponentViewParentApi parentApi) {
        mParentApi = parentApi;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (mMaxWidth > 0 && width > mMaxWidth) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxWidth, MeasureSpec.getMode(widthMeasureSpec));
        } else if (width < mMinWidth) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(mMinWidth, MeasureSpec.EXACTLY);
        }
        mParentApi.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        mParentApi.setLayoutParams(params);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        mParentApi.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public void onAttachedToWindow() {
        mParentApi.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        mParentApi.onDetachedFromWindow();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        mParentApi.onVisibilityChanged(changedView, visibility);
    }
}
