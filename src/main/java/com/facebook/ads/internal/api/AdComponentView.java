/*
 * A FrameLayout base for ad views that hands its layout, measure, window-focus, attach/detach and
 * visibility callbacks to an AdComponentViewApi once one is attached, and uses plain FrameLayout
 * behavior until then. Each override first logs a Logger.d trace and checks DexBridge.isSDKEnabled
 * for the "com.facebook" key. When that key is disabled, the view acts like a bare FrameLayout,
 * except that it measures to zero size. While the key is enabled, each call is timed between
 * StartTimeStats.startMeasure and stopMeasure. The attached api calls back into the FrameLayout
 * implementations through mAdComponentViewParentApi, so it can run the default behavior without
 * re-entering the overrides below.
 */
package com.facebook.ads.internal.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.UiThread;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Subclasses are expected to call attachAdComponentViewApi once, after construction. Until that
 * call succeeds, or if it returned early, every override below falls through to the FrameLayout
 * implementation.
 */
@Keep
@UiThread
public abstract class AdComponentView extends FrameLayout {

    /**
     * Stays null until attachAdComponentViewApi succeeds. It is set at most once, because a second
     * attach throws, and nothing shown here clears it afterwards. A non-null value switches every
     * enabled override from super to delegation.
     */
    @Nullable
    private AdComponentViewApi mAdComponentViewApi;

    /**
     * Handed to the api in onAttachedToView. Each method calls AdComponentView.super directly, so
     * the FrameLayout version runs and this class's overrides are skipped. If it called the view's
     * public methods instead, a call would route straight back into mAdComponentViewApi and loop.
     */
    private AdComponentViewParentApi mAdComponentViewParentApi = new AdComponentViewParentApi() {
        @Override
        public void setLayoutParams(ViewGroup.LayoutParams params) {
            Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/internal/api/AdComponentView;->access$001(Lcom/facebook/ads/internal/api/AdComponentView;Landroid/view/ViewGroup$LayoutParams;)V");
            // When the SDK key is disabled, this method returns before the FrameLayout call, so
            // the api's request has no effect on the view.
            if (!DexBridge.isSDKEnabled("com.facebook")) {
                return;
            }
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook",
                    "Lcom/facebook/ads/internal/api/AdComponentView;->access$001(Lcom/facebook/ads/internal/api/AdComponentView;Landroid/view/ViewGroup$LayoutParams;)V");
            // Calling super directly bypasses this class's setLayoutParams, which would otherwise
            // hand the params back to the api.
            AdComponentView.super.setLayoutParams(params);
            startTimeStats.stopMeasure("Lcom/facebook/ads/internal/api/AdComponentView;->access$001(Lcom/facebook/ads/internal/api/AdComponentView;Landroid/view/ViewGroup$LayoutParams;)V");
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/internal/api/AdComponentView;->access$101(Lcom/facebook/ads/internal/api/AdComponentView;II)V");
            if (!DexBridge.isSDKEnabled("com.facebook")) {
                return;
            }
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook",
                    "Lcom/facebook/ads/internal/api/AdComponentView;->access$101(Lcom/facebook/ads/internal/api/AdComponentView;II)V");
            // Lets the api run the default FrameLayout measurement, for example to measure
            // children, before or after adjusting the result itself.
            AdComponentView.super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            startTimeStats.stopMeasure("Lcom/facebook/ads/internal/api/AdComponentView;->access$101(Lcom/facebook/ads/internal/api/AdComponentView;II)V");
        }

        @Override
        public void setMeasuredDimension(int measuredWidth, int measuredHeight) {
            Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/internal/api/AdComponentView;->access$201(Lcom/facebook/ads/internal/api/AdComponentView;II)V");
            if (!DexBridge.isSDKEnabled("com.facebook")) {
                return;
            }
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook",
                    "Lcom/facebook/ads/internal/api/AdComponentView;->access$201(Lcom/facebook/ads/internal/api/AdComponentView;II)V");
            // The api's onMeasure replaces the view's own measurement, and Android requires a
            // measured size to be set during onMeasure. This method is the api's route to that
            // protected setter.
            AdComponentView.super.setMeasuredDimension(measuredWidth, measuredHeight);
            startTimeStats.stopMeasure("Lcom/facebook/ads/internal/api/AdComponentView;->access$201(Lcom/facebook/ads/internal/api/AdComponentView;II)V");
        }

        @Override
        public void onAttachedToWindow() {
            Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/internal/api/AdComponentView;->access$301(Lcom/facebook/ads/internal/api/AdComponentView;)V");
            if (!DexBridge.isSDKEnabled("com.facebook")) {
                return;
            }
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook",
                    "Lcom/facebook/ads/internal/api/AdComponentView;->access$301(Lcom/facebook/ads/internal/api/AdComponentView;)V");
            // Because the overrides in this class skip super whenever an api is attached, the api
            // must call this method if it wants the framework's attach bookkeeping to happen.
            AdComponentView.super.onAttachedToWindow();
            startTimeStats.stopMeasure("Lcom/facebook/ads/internal/api/AdComponentView;->access$301(Lcom/facebook/ads/internal/api/AdComponentView;)V");
        }

        @Override
        public void onDetachedFromWindow() {
            Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/internal/api/AdComponentView;->access$401(Lcom/facebook/ads/internal/api/AdComponentView;)V");
            if (!DexBridge.isSDKEnabled("com.facebook")) {
                return;
            }
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook",
                    "Lcom/facebook/ads/internal/api/AdComponentView;->access$401(Lcom/facebook/ads/internal/api/AdComponentView;)V");
            // This is the counterpart of the attach call above; skipping it leaves the FrameLayout
            // detach handling undone while the api is attached.
            AdComponentView.super.onDetachedFromWindow();
            startTimeStats.stopMeasure("Lcom/facebook/ads/internal/api/AdComponentView;->access$401(Lcom/facebook/ads/internal/api/AdComponentView;)V");
        }

        @Override
        public void onWindowFocusChanged(boolean hasWindowFocus) {
            Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/internal/api/AdComponentView;->access$501(Lcom/facebook/ads/internal/api/AdComponentView;Z)V");
            if (!DexBridge.isSDKEnabled("com.facebook")) {
                return;
            }
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook",
                    "Lcom/facebook/ads/internal/api/AdComponentView;->access$501(Lcom/facebook/ads/internal/api/AdComponentView;Z)V");
            AdComponentView.super.onWindowFocusChanged(hasWindowFocus);
            startTimeStats.stopMeasure("Lcom/facebook/ads/internal/api/AdComponentView;->access$501(Lcom/facebook/ads/internal/api/AdComponentView;Z)V");
        }

        @Override
        public void onVisibilityChanged(View changedView, int visibility) {
            Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/internal/api/AdComponentView;->access$601(Lcom/facebook/ads/internal/api/AdComponentView;Landroid/view/View;I)V");
            if (!DexBridge.isSDKEnabled("com.facebook")) {
                return;
            }
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook",
                    "Lcom/facebook/ads/internal/api/AdComponentView;->access$601(Lcom/facebook/ads/internal/api/AdComponentView;Landroid/view/View;I)V");
            AdComponentView.super.onVisibilityChanged(changedView, visibility);
            startTimeStats.stopMeasure("Lcom/facebook/ads/internal/api/AdComponentView;->access$601(Lcom/facebook/ads/internal/api/AdComponentView;Landroid/view/View;I)V");
        }

        @Override
        public void addView(View child, int index, ViewGroup.LayoutParams params) {
            Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/internal/api/AdComponentView;->access$701(Lcom/facebook/ads/internal/api/AdComponentView;Landroid/view/View;ILandroid/view/ViewGroup$LayoutParams;)V");
            if (!DexBridge.isSDKEnabled("com.facebook")) {
                return;
            }
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook",
                    "Lcom/facebook/ads/internal/api/AdComponentView;->access$701(Lcom/facebook/ads/internal/api/AdComponentView;Landroid/view/View;ILandroid/view/ViewGroup$LayoutParams;)V");
            // A null child is silently dropped rather than passed to FrameLayout, which would
            // reject it. The timing measure is still stopped either way.
            if (child != null) {
                AdComponentView.super.addView(child, index, params);
            }
            startTimeStats.stopMeasure("Lcom/facebook/ads/internal/api/AdComponentView;->access$701(Lcom/facebook/ads/internal/api/AdComponentView;Landroid/view/View;ILandroid/view/ViewGroup$LayoutParams;)V");
        }
    };

    // Logs a public constructor call and returns the shared timing stats.
    private static StartTimeStats logConstructor(String message) {
        // Called inside the this(...) argument list, because Java requires the delegating
        // constructor call to come first. That way the public constructor's trace is logged before
        // any superclass construction runs.
        Logger.d(message);
        // The returned instance only serves to pick the matching private constructor overload;
        // those overloads do not read it.
        return StartTimeStats.getInstance();
    }

    // Logs a constructor call and starts its measurement if the SDK is enabled; returns the context unchanged.
    private static Context startConstructorMeasure(Context context, String message, String measureKey) {
        // This runs as the argument to super(...), so the log entry and the measure start both
        // happen before FrameLayout's constructor starts. The matching stopMeasure runs in the
        // public constructor after this() returns.
        Logger.d(message);
        // The measure key joins the SDK key and the constructor signature with '|'. Whether timing
        // actually starts is left to DexBridge's enabled check.
        DexBridge.startMeasureIfSDKEnabled(measureKey);
        // The context is returned unchanged so that this helper can sit inline as the first
        // argument to super.
        return context;
    }

    /**
     * The four private constructors mirror the four FrameLayout constructors. The extra
     * StartTimeStats parameter only keeps their signatures apart from the public ones, so each
     * public constructor can reach its matching private one.
     */
    private AdComponentView(
            final Context context,
            final AttributeSet attributeSet,
            final int defStyleAttr,
            final int defStyleRes,
            final StartTimeStats startTimeStats) {
        super(startConstructorMeasure(context,
                        "Facebook|SafeDK: Execution> Lcom/facebook/ads/internal/api/AdComponentView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V",
                        "com.facebook|Lcom/facebook/ads/internal/api/AdComponentView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V"),
                attributeSet, defStyleAttr, defStyleRes);
    }

    private AdComponentView(
            final Context context,
            final AttributeSet attributeSet,
            final int defStyleAttr,
            final StartTimeStats startTimeStats) {
        super(startConstructorMeasure(context,
                        "Facebook|SafeDK: Execution> Lcom/facebook/ads/internal/api/AdComponentView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V",
                        "com.facebook|Lcom/facebook/ads/internal/api/AdComponentView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"),
                attributeSet, defStyleAttr);
    }

    private AdComponentView(
            final Context context,
            final AttributeSet attributeSet,
            final StartTimeStats startTimeStats) {
        super(startConstructorMeasure(context,
                        "Facebook|SafeDK: Execution> Lcom/facebook/ads/internal/api/AdComponentView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V",
                        "com.facebook|Lcom/facebook/ads/internal/api/AdComponentView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"),
                attributeSet);
    }

    private AdComponentView(final Context context, final StartTimeStats startTimeStats) {
        super(startConstructorMeasure(context,
                "Facebook|SafeDK: Execution> Lcom/facebook/ads/internal/api/AdComponentView;-><init>(Landroid/content/Context;)V",
                "com.facebook|Lcom/facebook/ads/internal/api/AdComponentView;-><init>(Landroid/content/Context;)V"));
    }

    /**
     * For a view created with a Context only, the calls run in this order: the public trace is
     * logged, then the private trace is logged and the measure started, then FrameLayout is
     * constructed, and finally the measure is stopped on the next line.
     */
    public AdComponentView(final Context context) {
        this(context, logConstructor(
                "Facebook|SafeDK: Execution> Lcom/facebook/ads/internal/api/AdComponentView;-><init>(Landroid/content/Context;)V"));
        // This stops the measure that startConstructorMeasure began for the same signature. It
        // runs only after the full superclass construction has finished.
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/api/AdComponentView;-><init>(Landroid/content/Context;)V");
    }

    /**
     * Used for XML inflation. A null AttributeSet is allowed and is passed through to FrameLayout
     * unchanged.
     */
    public AdComponentView(
            final Context context,
            @Nullable final AttributeSet attributeSet) {
        this(context, attributeSet, logConstructor(
                "Facebook|SafeDK: Execution> Lcom/facebook/ads/internal/api/AdComponentView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/api/AdComponentView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public AdComponentView(
            final Context context,
            @Nullable final AttributeSet attributeSet,
            final int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, logConstructor(
                "Facebook|SafeDK: Execution> Lcom/facebook/ads/internal/api/AdComponentView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/api/AdComponentView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21, so this overload is
     * limited to that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AdComponentView(
            final Context context,
            @Nullable final AttributeSet attributeSet,
            final int defStyleAttr,
            final int defStyleRes) {
        this(context, attributeSet, defStyleAttr, defStyleRes, logConstructor(
                "Facebook|SafeDK: Execution> Lcom/facebook/ads/internal/api/AdComponentView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/api/AdComponentView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
    }

    /**
     * This binds the provider's api to this view exactly once. The method does nothing when the
     * SDK key is disabled or the loader is in fallback mode, and it throws on a second successful
     * attach.
     */
    protected void attachAdComponentViewApi(
            AdComponentViewApiProvider adComponentViewApiProvider) {
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/internal/api/AdComponentView;->attachAdComponentViewApi(Lcom/facebook/ads/internal/api/AdComponentViewApiProvider;)V");
        if (!DexBridge.isSDKEnabled("com.facebook")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook",
                "Lcom/facebook/ads/internal/api/AdComponentView;->attachAdComponentViewApi(Lcom/facebook/ads/internal/api/AdComponentViewApiProvider;)V");
        // In fallback mode mAdComponentViewApi stays null, so the view keeps using plain
        // FrameLayout behavior for its whole life. This return skips the stopMeasure at the end.
        if (DynamicLoaderFactory.isFallbackMode()) {
            return;
        }
        // Re-attaching would make the view talk to two apis and hand mAdComponentViewParentApi to
        // both, so a repeated attach throws IllegalStateException.
        if (mAdComponentViewApi != null) {
            throw new IllegalStateException("AdComponentViewApi can't be attached more then once.");
        }
        // The api is told about the view before the field is assigned. Any callback that fires
        // during onAttachedToView therefore still finds the field null and runs the FrameLayout
        // version.
        adComponentViewApiProvider
                .getAdComponentViewApi()
                .onAttachedToView(this, mAdComponentViewParentApi);
        // The provider is queried a second time here. The stored reference is whatever this second
        // call returns.
        mAdComponentViewApi = adComponentViewApiProvider.getAdComponentViewApi();
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/api/AdComponentView;->attachAdComponentViewApi(Lcom/facebook/ads/internal/api/AdComponentViewApiProvider;)V");
    }

    /**
     * The three-way choice used by every override: with the SDK key disabled, it calls super; with
     * the key enabled but no api attached, it calls super; with an api attached, it delegates and
     * does not call super.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/internal/api/AdComponentView;->setLayoutParams(Landroid/view/ViewGroup$LayoutParams;)V");
        if (!DexBridge.isSDKEnabled("com.facebook")) {
            super.setLayoutParams(params);
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook",
                "Lcom/facebook/ads/internal/api/AdComponentView;->setLayoutParams(Landroid/view/ViewGroup$LayoutParams;)V");
        // After an api is attached, the params reach FrameLayout only if the api forwards them
        // through the parent api's setLayoutParams.
        if (mAdComponentViewApi != null) {
            mAdComponentViewApi.setLayoutParams(params);
        } else {
            super.setLayoutParams(params);
        }
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/api/AdComponentView;->setLayoutParams(Landroid/view/ViewGroup$LayoutParams;)V");
    }

    /**
     * Follows the same routing as setLayoutParams. The api receives the raw focus flag and decides
     * whether to call the parent api's onWindowFocusChanged.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/internal/api/AdComponentView;->onWindowFocusChanged(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook")) {
            super.onWindowFocusChanged(hasWindowFocus);
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook",
                "Lcom/facebook/ads/internal/api/AdComponentView;->onWindowFocusChanged(Z)V");
        if (mAdComponentViewApi != null) {
            mAdComponentViewApi.onWindowFocusChanged(hasWindowFocus);
        } else {
            super.onWindowFocusChanged(hasWindowFocus);
        }
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/api/AdComponentView;->onWindowFocusChanged(Z)V");
    }

    /**
     * The lint warning is suppressed because the api branch deliberately replaces super. The api
     * is expected to call the parent api's onAttachedToWindow itself.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onAttachedToWindow() {
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/internal/api/AdComponentView;->onAttachedToWindow()V");
        if (!DexBridge.isSDKEnabled("com.facebook")) {
            super.onAttachedToWindow();
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook", "Lcom/facebook/ads/internal/api/AdComponentView;->onAttachedToWindow()V");
        if (mAdComponentViewApi != null) {
            mAdComponentViewApi.onAttachedToWindow();
        } else {
            super.onAttachedToWindow();
        }
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/api/AdComponentView;->onAttachedToWindow()V");
    }

    /**
     * For the same reason as onAttachedToWindow, super is skipped when an api is attached, and the
     * parent api's onDetachedFromWindow exposes it to the api.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onDetachedFromWindow() {
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/internal/api/AdComponentView;->onDetachedFromWindow()V");
        if (!DexBridge.isSDKEnabled("com.facebook")) {
            super.onDetachedFromWindow();
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook",
                "Lcom/facebook/ads/internal/api/AdComponentView;->onDetachedFromWindow()V");
        if (mAdComponentViewApi != null) {
            mAdComponentViewApi.onDetachedFromWindow();
        } else {
            super.onDetachedFromWindow();
        }
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/api/AdComponentView;->onDetachedFromWindow()V");
    }

    /**
     * Unlike the other overrides, the disabled branch here changes the result instead of just
     * deferring to super.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/internal/api/AdComponentView;->onMeasure(II)V");
        if (!DexBridge.isSDKEnabled("com.facebook")) {
            // Collapse the view while the SDK is disabled.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // This overrides the size that super just computed. For example, specs for a 300 by
            // 250 ad still end as 0 by 0. Calling super first lets children go through their
            // normal measure pass.
            setMeasuredDimension(0, 0);
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook", "Lcom/facebook/ads/internal/api/AdComponentView;->onMeasure(II)V");
        // When delegating, the api must set a measured size, either by calling the parent api's
        // onMeasure or its setMeasuredDimension; otherwise Android throws after onMeasure returns.
        if (mAdComponentViewApi != null) {
            mAdComponentViewApi.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/api/AdComponentView;->onMeasure(II)V");
    }

    /**
     * Called for visibility changes of this view or of any ancestor, with changedView naming which
     * one changed. Both values are passed on to the api unchanged.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/internal/api/AdComponentView;->onVisibilityChanged(Landroid/view/View;I)V");
        if (!DexBridge.isSDKEnabled("com.facebook")) {
            super.onVisibilityChanged(changedView, visibility);
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook",
                "Lcom/facebook/ads/internal/api/AdComponentView;->onVisibilityChanged(Landroid/view/View;I)V");
        if (mAdComponentViewApi != null) {
            mAdComponentViewApi.onVisibilityChanged(changedView, visibility);
        } else {
            super.onVisibilityChanged(changedView, visibility);
        }
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/api/AdComponentView;->onVisibilityChanged(Landroid/view/View;I)V");
    }
}
