/*
 * The object an AdComponentView hands its layout, measure, window and visibility callbacks to.
 * onAttachedToView first links it to the view and to that view's parent API.
 */
package com.facebook.ads.internal.api;

import android.support.annotation.Keep;
import android.view.View;
import android.view.ViewGroup;

/**
 * Takes over an AdComponentView's calls once attached to it.
 */
@Keep
public interface AdComponentViewApi {

    /**
     * parentApi gives the implementation the view's plain FrameLayout versions of the calls it
     * takes over.
     */
    void onAttachedToView(AdComponentView adComponentView, AdComponentViewParentApi parentApi);

    void setLayoutParams(ViewGroup.LayoutParams params);

    void onWindowFocusChanged(boolean hasWindowFocus);

    void onAttachedToWindow();

    void onDetachedFromWindow();

    void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    void onVisibilityChanged(View changedView, int visibility);
}
