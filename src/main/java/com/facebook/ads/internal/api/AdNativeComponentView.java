/*
 * An abstract AdComponentView for native ad content. Its four constructors pass the context,
 * attributes and styles straight to AdComponentView. Each subclass names the view that holds the
 * ad's contents.
 */
package com.facebook.ads.internal.api;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

/**
 * A component view of a native ad that holds the ad's contents.
 */
@Keep
public abstract class AdNativeComponentView extends AdComponentView {

    public AdNativeComponentView(Context context) {
        super(context);
    }

    public AdNativeComponentView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AdNativeComponentView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Needs Lollipop because FrameLayout's constructor that takes defStyleRes starts at that API
     * level.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AdNativeComponentView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    /**
     * Returns the view holding the ad's contents; AdViewsTest compares it with MediaView's
     * children.
     */
    public abstract View getAdContentsView();
}
