/*
 * A LinearLayout that holds no ad logic of its own: it collects ad settings through its
 * constructors and hands them to an API object obtained from a dynamic loader, then forwards later
 * inset changes to that object. Each public constructor calls a private overload that fills in
 * defaults; that overload calls the seven-argument form, which calls the eight-argument form that
 * builds the API. Every step logs its JVM-style signature and records timing in the shared
 * StartTimeStats singleton under the same signature string. When the "com.facebook" SDK is
 * disabled, the view measures 0x0 and setInset returns at once.
 */
package com.facebook.ads;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.internal.api.NativeAdScrollViewApi;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Keep marks the class and its nested provider interface so that code shrinking leaves them in
 * place, because they are reached through the API loader as well as by callers.
 */
@Keep
public class NativeAdScrollView extends LinearLayout {
    /**
     * Spacing used by every constructor that takes no inset argument, for example the
     * three-argument provider form ends up passing 20 to the API.
     */
    public static final int DEFAULT_INSET = 20;

    public static final int DEFAULT_MAX_ADS = 10;

    /**
     * Stays null unless the gated call in the eight-argument constructor returns true. Both
     * setInset paths write through it, so the SDK check in setInset is what keeps a disabled run
     * away from a null field.
     */
    private NativeAdScrollViewApi mNativeAdScrollViewApi;

    // The trailing StartTimeStats parameter only tells the measured constructors apart from the public ones.
    // The ad view API is only created while the SDK is enabled.
    private NativeAdScrollView(
            Context context,
            NativeAdsManager nativeAdsManager,
            AdViewProvider viewProvider,
            int maxAdViews,
            NativeAdView.Type adType,
            NativeAdViewAttributes adViewAttributes,
            int inset,
            StartTimeStats startTimeStats) {
        // LinearLayout must be built first, since the loader below receives this instance as the
        // host view.
        super(context);
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;Lcom/facebook/ads/NativeAdScrollView$AdViewProvider;ILcom/facebook/ads/NativeAdView$Type;Lcom/facebook/ads/NativeAdViewAttributes;I)V");
        // The start key is the seven-argument signature, and it is closed by the stopMeasure in
        // the seven-argument constructor, which runs right after this body returns. If this call
        // returns false, no API object is created and the field stays null.
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook|Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;Lcom/facebook/ads/NativeAdScrollView$AdViewProvider;ILcom/facebook/ads/NativeAdView$Type;Lcom/facebook/ads/NativeAdViewAttributes;I)V")) {
            // Null provider, type or attributes and a maxAdViews of 0 reach the API exactly as the
            // calling overload set them; this class applies no checks or defaults of its own here.
            mNativeAdScrollViewApi = DynamicLoaderFactory.makeLoader(context).createNativeAdScrollViewApi(
                    this,
                    context,
                    nativeAdsManager,
                    viewProvider,
                    maxAdViews,
                    adType,
                    adViewAttributes,
                    inset);
        }
    }

    /**
     * Reached only from the public provider constructor, which supplies the StartTimeStats
     * singleton as the marker argument.
     */
    private NativeAdScrollView(
            Context context,
            NativeAdsManager nativeAdsManager,
            AdViewProvider viewProvider,
            StartTimeStats startTimeStats) {
        // The provider form passes maxAdViews 0, no type and no attributes, with the default inset.
        this(context, nativeAdsManager, viewProvider, 0, null, null, DEFAULT_INSET);
        // These lines run after the whole delegated chain, API creation included, has finished.
        // For the public (context, manager, provider) constructor, the order is: eight-argument
        // body, seven-argument stop, this log and start, then the public stopMeasure under the
        // same three-argument key.
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;Lcom/facebook/ads/NativeAdScrollView$AdViewProvider;)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook|Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;Lcom/facebook/ads/NativeAdScrollView$AdViewProvider;)V");
    }

    /**
     * Keeps the caller's inset but, like the provider-only form, fixes maxAdViews at 0 and passes
     * no type or attributes.
     */
    private NativeAdScrollView(
            Context context,
            NativeAdsManager nativeAdsManager,
            AdViewProvider viewProvider,
            int inset,
            StartTimeStats startTimeStats) {
        this(context, nativeAdsManager, viewProvider, 0, null, null, inset);
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;Lcom/facebook/ads/NativeAdScrollView$AdViewProvider;I)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook|Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;Lcom/facebook/ads/NativeAdScrollView$AdViewProvider;I)V");
    }

    /**
     * Behind the public (context, manager, maxAdViews) constructor; the start key below matches
     * that constructor's stopMeasure.
     */
    private NativeAdScrollView(
            Context context,
            NativeAdsManager nativeAdsManager,
            int maxAdViews,
            StartTimeStats startTimeStats) {
        // The count-only form has no provider or type, and uses the default inset.
        this(context, nativeAdsManager, null, maxAdViews, null, null, DEFAULT_INSET);
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;I)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook|Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;I)V");
    }

    /**
     * Passes the caller's count and attributes with no provider or type, so the API gets styling
     * without a view factory.
     */
    private NativeAdScrollView(
            Context context,
            NativeAdsManager nativeAdsManager,
            int maxAdViews,
            NativeAdViewAttributes attributes,
            StartTimeStats startTimeStats) {
        this(context, nativeAdsManager, null, maxAdViews, null, attributes, DEFAULT_INSET);
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;ILcom/facebook/ads/NativeAdViewAttributes;)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook|Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;ILcom/facebook/ads/NativeAdViewAttributes;)V");
    }

    /**
     * Same as the attributes form above but with an explicit inset in place of DEFAULT_INSET.
     */
    private NativeAdScrollView(
            Context context,
            NativeAdsManager nativeAdsManager,
            int maxAdViews,
            NativeAdViewAttributes attributes,
            int inset,
            StartTimeStats startTimeStats) {
        this(context, nativeAdsManager, null, maxAdViews, null, attributes, inset);
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;ILcom/facebook/ads/NativeAdViewAttributes;I)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook|Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;ILcom/facebook/ads/NativeAdViewAttributes;I)V");
    }

    /**
     * Feeds the deprecated type-only constructor; maxAdViews is 0 here, not DEFAULT_MAX_ADS.
     */
    private NativeAdScrollView(
            Context context,
            NativeAdsManager nativeAdsManager,
            NativeAdView.Type adType,
            StartTimeStats startTimeStats) {
        // The type form passes maxAdViews 0 and no provider, with the default inset.
        this(context, nativeAdsManager, null, 0, adType, null, DEFAULT_INSET);
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;Lcom/facebook/ads/NativeAdView$Type;)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook|Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;Lcom/facebook/ads/NativeAdView$Type;)V");
    }

    /**
     * Type plus attributes with the default inset, maxAdViews 0 and no provider.
     */
    private NativeAdScrollView(
            Context context,
            NativeAdsManager nativeAdsManager,
            NativeAdView.Type adType,
            NativeAdViewAttributes adViewAttributes,
            StartTimeStats startTimeStats) {
        this(context, nativeAdsManager, null, 0, adType, adViewAttributes, DEFAULT_INSET);
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;Lcom/facebook/ads/NativeAdView$Type;Lcom/facebook/ads/NativeAdViewAttributes;)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook|Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;Lcom/facebook/ads/NativeAdView$Type;Lcom/facebook/ads/NativeAdViewAttributes;)V");
    }

    /**
     * Every value is explicit except maxAdViews, which stays 0, and the provider, which stays
     * null.
     */
    private NativeAdScrollView(
            Context context,
            NativeAdsManager nativeAdsManager,
            NativeAdView.Type adType,
            NativeAdViewAttributes adViewAttributes,
            int inset,
            StartTimeStats startTimeStats) {
        this(context, nativeAdsManager, null, 0, adType, adViewAttributes, inset);
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;Lcom/facebook/ads/NativeAdView$Type;Lcom/facebook/ads/NativeAdViewAttributes;I)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook|Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;Lcom/facebook/ads/NativeAdView$Type;Lcom/facebook/ads/NativeAdViewAttributes;I)V");
    }

    /**
     * Sets the inset on the underlying ad scroll view implementation.
     *
     * @param inset The amount of space kept between each ad view
     */
    public void safedk_NativeAdScrollView_setInset_0744ba8341bdfe59743a7f94dab211d5(int inset) {
        // Calls the API field directly with no SDK check, so this method relies on its caller
        // having confirmed the SDK is enabled; setInset does that before calling it.
        mNativeAdScrollViewApi.setInset(inset);
    }

    /**
     * Creates a new NativeAdScrollView
     * @see NativeAdsManager
     */
    public NativeAdScrollView(Context context, NativeAdsManager nativeAdsManager, int maxAdViews) {
        // The singleton passed here only selects the private overload; the overload ignores its
        // value.
        this(context, nativeAdsManager, maxAdViews, StartTimeStats.getInstance());
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;I)V");
        // Closes the timing entry opened under this same signature by the private overload after
        // the chain returns.
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;I)V");
    }

    /**
     * Creates a new NativeAdScrollView
     * @see NativeAdsManager
     */
    public NativeAdScrollView(
            Context context,
            NativeAdsManager nativeAdsManager,
            int maxAdViews,
            NativeAdViewAttributes attributes) {
        // Delegates with no provider or type, so the API receives attributes, the count and the
        // default inset of 20.
        this(context, nativeAdsManager, maxAdViews, attributes, StartTimeStats.getInstance());
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;ILcom/facebook/ads/NativeAdViewAttributes;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;ILcom/facebook/ads/NativeAdViewAttributes;)V");
    }

    /**
     * Creates a new NativeAdScrollView
     * @see NativeAdsManager
     */
    public NativeAdScrollView(
            Context context,
            NativeAdsManager nativeAdsManager,
            int maxAdViews,
            NativeAdViewAttributes attributes,
            int inset) {
        // Like the attributes form above, but the caller's inset replaces the default.
        this(context, nativeAdsManager, maxAdViews, attributes, inset, StartTimeStats.getInstance());
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;ILcom/facebook/ads/NativeAdViewAttributes;I)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;ILcom/facebook/ads/NativeAdViewAttributes;I)V");
    }

    /**
     * Creates a new NativeAdScrollView
     * @see NativeAdsManager
     * @see com.facebook.ads.NativeAdScrollView.AdViewProvider
     */
    public NativeAdScrollView(
            Context context,
            NativeAdsManager nativeAdsManager,
            AdViewProvider viewProvider) {
        // The provider builds each ad view; maxAdViews reaches the API as 0 on this path, along
        // with the default inset.
        this(context, nativeAdsManager, viewProvider, StartTimeStats.getInstance());
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;Lcom/facebook/ads/NativeAdScrollView$AdViewProvider;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;Lcom/facebook/ads/NativeAdScrollView$AdViewProvider;)V");
    }

    /**
     * Creates a new NativeAdScrollView
     * @see NativeAdsManager
     * @see com.facebook.ads.NativeAdScrollView.AdViewProvider
     */
    public NativeAdScrollView(
            Context context,
            NativeAdsManager nativeAdsManager,
            AdViewProvider viewProvider,
            int inset) {
        // Same provider path as above, except the inset comes from the caller.
        this(context, nativeAdsManager, viewProvider, inset, StartTimeStats.getInstance());
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;Lcom/facebook/ads/NativeAdScrollView$AdViewProvider;I)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;Lcom/facebook/ads/NativeAdScrollView$AdViewProvider;I)V");
    }

    /**
     * Joins every public path to the eight-argument form by adding the StartTimeStats singleton as
     * the marker argument.
     */
    private NativeAdScrollView(
            Context context,
            NativeAdsManager nativeAdsManager,
            @Nullable AdViewProvider viewProvider,
            int maxAdViews,
            @Nullable NativeAdView.Type adType,
            @Nullable NativeAdViewAttributes adViewAttributes,
            int inset) {
        // The eight-argument body runs in full, creating the API if the SDK is enabled, before the
        // log and stop below.
        this(context, nativeAdsManager, viewProvider, maxAdViews, adType, adViewAttributes, inset, StartTimeStats.getInstance());
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;Lcom/facebook/ads/NativeAdScrollView$AdViewProvider;ILcom/facebook/ads/NativeAdView$Type;Lcom/facebook/ads/NativeAdViewAttributes;I)V");
        // This key is the one the eight-argument constructor started, so each construction records
        // one timed span for this seven-argument step.
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;Lcom/facebook/ads/NativeAdScrollView$AdViewProvider;ILcom/facebook/ads/NativeAdView$Type;Lcom/facebook/ads/NativeAdViewAttributes;I)V");
    }

    /**
     * Creates a new NativeAdScrollView with a built in ad view
     * @see NativeAdsManager
     * @see com.facebook.ads.NativeAdView.Type
     */
    @Deprecated
    public NativeAdScrollView(Context context, NativeAdsManager nativeAdsManager, NativeAdView.Type type) {
        // Type-based construction with no provider: maxAdViews is 0 and the inset is the default.
        this(context, nativeAdsManager, type, StartTimeStats.getInstance());
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;Lcom/facebook/ads/NativeAdView$Type;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;Lcom/facebook/ads/NativeAdView$Type;)V");
    }

    /**
     * Creates a new NativeAdScrollView with a built in ad view
     * @see NativeAdsManager
     * @see com.facebook.ads.NativeAdView.Type
     */
    @Deprecated
    public NativeAdScrollView(
            Context context,
            NativeAdsManager nativeAdsManager,
            NativeAdView.Type type,
            NativeAdViewAttributes attributes) {
        // Adds attributes to the type-only form; inset is still DEFAULT_INSET.
        this(context, nativeAdsManager, type, attributes, StartTimeStats.getInstance());
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;Lcom/facebook/ads/NativeAdView$Type;Lcom/facebook/ads/NativeAdViewAttributes;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;Lcom/facebook/ads/NativeAdView$Type;Lcom/facebook/ads/NativeAdViewAttributes;)V");
    }

    /**
     * Creates a new NativeAdScrollView with a built in ad view
     * @see NativeAdsManager
     * @see com.facebook.ads.NativeAdView.Type
     */
    @Deprecated
    public NativeAdScrollView(
            Context context,
            NativeAdsManager nativeAdsManager,
            NativeAdView.Type type,
            NativeAdViewAttributes attributes,
            int inset) {
        // The fullest type form: type, attributes and inset all come from the caller, and
        // maxAdViews is still 0.
        this(context, nativeAdsManager, type, attributes, inset, StartTimeStats.getInstance());
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;Lcom/facebook/ads/NativeAdView$Type;Lcom/facebook/ads/NativeAdViewAttributes;I)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/NativeAdScrollView;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAdsManager;Lcom/facebook/ads/NativeAdView$Type;Lcom/facebook/ads/NativeAdViewAttributes;I)V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Checked on every layout pass, not just once, so measuring follows the SDK's current
        // state.
        if (!DexBridge.isSDKEnabled("com.facebook")) {
            // Android requires onMeasure to set a size before returning, so this call is needed on
            // the early exit. Zero by zero keeps the view from taking any layout space while the
            // SDK is off.
            setMeasuredDimension(0, 0);
            return;
        }
        // With the SDK on, LinearLayout measures the children the API placed in this view in the
        // usual way.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * This is the space kept between each ad view
     *
     * @param inset The amount of space kept between each ad view
     */
    public void setInset(int inset) {
        // The call is logged even when the SDK check below turns it into a no-op.
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdScrollView;->setInset(I)V");
        // This check is what stops a disabled run from reaching the API field, which may never
        // have been set.
        if (!DexBridge.isSDKEnabled("com.facebook")) {
            return;
        }
        // The start and stop calls share one signature string, so the recorded span covers only
        // the forwarded call.
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook", "Lcom/facebook/ads/NativeAdScrollView;->setInset(I)V");
        safedk_NativeAdScrollView_setInset_0744ba8341bdfe59743a7f94dab211d5(inset);
        startTimeStats.stopMeasure("Lcom/facebook/ads/NativeAdScrollView;->setInset(I)V");
    }

    /**
     * A factory that provides the views shown by the native ad scroll view.
     */
    @Keep
    public interface AdViewProvider {
        /**
         * Creates the view for the given ad.
         *
         * @param nativeAd the native ad.
         * @param viewIndex the index of the view
         * @return the view
         */
        View createView(NativeAd nativeAd, int viewIndex);

        /**
         * Releases a view that was created by {@link #createView(NativeAd, int)}.
         *
         * @param nativeAd the native ad
         * @param adComponentView the view created by {@link #createView(NativeAd, int)}
         */
        void destroyView(NativeAd nativeAd, View adComponentView);
    }
}
