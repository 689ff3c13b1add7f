/*
 * Each method matches an AdComponentViewApi callback, plus setMeasuredDimension and addView.
 * Through it, the attached implementation reaches the superclass versions of calls it has taken
 * over.
 */
package com.facebook.ads.internal.api;

import android.support.annotation.Keep;
import android.view.View;
import android.view.ViewGroup;

/**
 * Reaches an AdComponentView's plain FrameLayout behaviour.
 */
@Keep
public interface AdComponentViewParentApi {

    void setLayoutParams(ViewGroup.LayoutParams params);

    void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    /**
     * An onMeasure that does not call super must end by calling this, as View's measure contract
     * requires.
     */
    void setMeasuredDimension(int measuredWidth, int measuredHeight);

    void onAttachedToWindow();

    void onDetachedFromWindow();

    void onWindowFocusChanged(boolean hasWindowFocus);

    void onVisibilityChanged(View changedView, int visibility);

    void addView(View child, int index, ViewGroup.LayoutParams params);
}
