/*
 * Carries a view's constructor arguments to its API. Only the context is stored, so the attribute
 * set and style arguments of the longer constructors are dropped; getContext is all a receiver can
 * read.
 */
package com.facebook.ads.internal.api;

import android.content.Context;
import android.support.annotation.Keep;
import android.util.AttributeSet;

/**
 * The arguments a view was constructed with, handed on to its API.
 */
@Keep
public class AdViewConstructorParams {

    /**
     * Set once, by the one-argument constructor that the other three delegate to.
     */
    private final Context mContext;

    public AdViewConstructorParams(Context context) {
        mContext = context;
    }

    public AdViewConstructorParams(Context context, AttributeSet attributeSet) {
        this(context);
    }

    public AdViewConstructorParams(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context);
    }

    public AdViewConstructorParams(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        this(context);
    }

    public Context getContext() {
        return mContext;
    }
}
