/*
 * A native ad container view whose behaviour comes from a NativeAdLayoutApi, gated on the
 * "com.facebook" SDK flag from DexBridge. The API is either created through DynamicLoaderFactory
 * or supplied by the caller. Constructors set it up only when startMeasureIfSDKEnabled returns
 * true: the API is attached as the AdComponentView API, then its initialize receives this view.
 * Public methods check the flag, time the call with StartTimeStats, and forward to a
 * safedk_-prefixed method that works on the stored API. With the flag off, the getter returns
 * null, the width setters do nothing and the view measures as 0 by 0.
 */
package com.facebook.ads;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.facebook.ads.internal.api.AdComponentView;
import com.facebook.ads.internal.api.NativeAdLayoutApi;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

@Keep
public class NativeAdLayout extends AdComponentView {

  /**
   * Set by initializeSelf or by the constructor that takes an API; it is null if neither ran with
   * the flag on. The width helpers dereference it directly.
   */
  private NativeAdLayoutApi mNativeAdLayoutApi;

  public NativeAdLayout(Context context) {
    super(context);
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdLayout;-><init>(Landroid/content/Context;)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdLayout;-><init>(Landroid/content/Context;)V");
    // Only initialize when the SDK is enabled; measuring starts on success
    if(DexBridge.startMeasureIfSDKEnabled("com.facebook|Lcom/facebook/ads/NativeAdLayout;-><init>(Landroid/content/Context;)V")) {
        initializeSelf(context);
    }
    // Stops the measure in both outcomes of the flag check, under the same signature key.
    instance.stopMeasure("Lcom/facebook/ads/NativeAdLayout;-><init>(Landroid/content/Context;)V");
  }

  /**
   * The attrs argument may be null and is passed only to the superclass constructor.
   */
  public NativeAdLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    if(DexBridge.startMeasureIfSDKEnabled("com.facebook|Lcom/facebook/ads/NativeAdLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
        initializeSelf(context);
    }
    instance.stopMeasure("Lcom/facebook/ads/NativeAdLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  public NativeAdLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    if(DexBridge.startMeasureIfSDKEnabled("com.facebook|Lcom/facebook/ads/NativeAdLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
        initializeSelf(context);
    }
    instance.stopMeasure("Lcom/facebook/ads/NativeAdLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
  }

  /**
   * Uses the caller's API instead of loading one, in the same attach-then-initialize order as
   * initializeSelf. The API is stored only when the flag is on; otherwise api is ignored and the
   * field stays null.
   */
  public NativeAdLayout(Context context, NativeAdLayoutApi api) {
    super(context);
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdLayout;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/api/NativeAdLayoutApi;)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdLayout;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/api/NativeAdLayoutApi;)V");
    if(DexBridge.startMeasureIfSDKEnabled("com.facebook|Lcom/facebook/ads/NativeAdLayout;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/api/NativeAdLayoutApi;)V")) {
        mNativeAdLayoutApi = api;
        attachAdComponentViewApi(mNativeAdLayoutApi);
        mNativeAdLayoutApi.initialize(this);
    }
    instance.stopMeasure("Lcom/facebook/ads/NativeAdLayout;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/api/NativeAdLayoutApi;)V");
  }

  /**
   * A second flag check nested inside the constructor's, with its own timing window keyed by this
   * method's signature.
   */
  private void initializeSelf(Context context) {
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdLayout;->initializeSelf(Landroid/content/Context;)V");
    if(!DexBridge.isSDKEnabled("com.facebook")) {
        return;
    } else {
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook",
                "Lcom/facebook/ads/NativeAdLayout;->initializeSelf(Landroid/content/Context;)V");
        safedk_NativeAdLayout_initializeSelf_5afa25cf3f2406e42acfd1958ffd5317(context);
        instance.stopMeasure("Lcom/facebook/ads/NativeAdLayout;->initializeSelf(Landroid/content/Context;)V");
     }
  }
  
  /**
   * Attaching before initialize means the superclass already holds the API by the time the API's
   * initialize is given this view.
   */
  private void safedk_NativeAdLayout_initializeSelf_5afa25cf3f2406e42acfd1958ffd5317(Context context) {
    mNativeAdLayoutApi = DynamicLoaderFactory.makeLoader(context).createNativeAdLayoutApi();
    attachAdComponentViewApi(mNativeAdLayoutApi);
    mNativeAdLayoutApi.initialize(this);
  }

  /**
   * Returns null whenever the flag is off, even if an API was stored earlier while it was on.
   */
  public NativeAdLayoutApi getNativeAdLayoutApi() {
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdLayout;->getNativeAdLayoutApi()Lcom/facebook/ads/internal/api/NativeAdLayoutApi;");
    if(!DexBridge.isSDKEnabled("com.facebook")) {
        return null;
    } else {
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook",
                "Lcom/facebook/ads/NativeAdLayout;->getNativeAdLayoutApi()Lcom/facebook/ads/internal/api/NativeAdLayoutApi;");
        NativeAdLayoutApi api = safedk_NativeAdLayout_getNativeAdLayoutApi_f2858ee44c91ec6a523bfb2c3e14a422();
        instance.stopMeasure("Lcom/facebook/ads/NativeAdLayout;->getNativeAdLayoutApi()Lcom/facebook/ads/internal/api/NativeAdLayoutApi;");
        return api;
     }
  }
  
  public NativeAdLayoutApi safedk_NativeAdLayout_getNativeAdLayoutApi_f2858ee44c91ec6a523bfb2c3e14a422() {
    return mNativeAdLayoutApi;
  }

  /**
   * With the SDK disabled, the zero size keeps the container out of the layout; otherwise the
   * superclass measures.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if(!DexBridge.isSDKEnabled("com.facebook")) {
        this.setMeasuredDimension(0, 0);
     } else {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
     }
  }

  /**
   * Set the max width.
   */
  public void setMaxWidth(int maxWidth) {
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdLayout;->setMaxWidth(I)V");
    // With the flag off, the value is dropped, not kept for later.
    if(!DexBridge.isSDKEnabled("com.facebook")) {
        return;
    } else {
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook", "Lcom/facebook/ads/NativeAdLayout;->setMaxWidth(I)V");
        safedk_NativeAdLayout_setMaxWidth_6afd6e476c58cf23ba04f8f8327e29c0(maxWidth);
        instance.stopMeasure("Lcom/facebook/ads/NativeAdLayout;->setMaxWidth(I)V");
     }
  }
  
  /**
   * Forwards the value unchanged with no range check; throws NullPointerException if the API was
   * never set.
   */
  public void safedk_NativeAdLayout_setMaxWidth_6afd6e476c58cf23ba04f8f8327e29c0(int maxWidth) {
    mNativeAdLayoutApi.setMaxWidth(maxWidth);
  }

  /**
   * Set the min width.
   */
  public void setMinWidth(int minWidth) {
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/NativeAdLayout;->setMinWidth(I)V");
    // Same gating as setMaxWidth: a disabled SDK drops the value.
    if(!DexBridge.isSDKEnabled("com.facebook")) {
        return;
    } else {
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook", "Lcom/facebook/ads/NativeAdLayout;->setMinWidth(I)V");
        safedk_NativeAdLayout_setMinWidth_ea87326790bc45228a039b67c426fc65(minWidth);
        instance.stopMeasure("Lcom/facebook/ads/NativeAdLayout;->setMinWidth(I)V");
     }
  }
  
  /**
   * Passes minWidth straight to the API; nothing here compares it with the max width.
   */
  public void safedk_NativeAdLayout_setMinWidth_ea87326790bc45228a039b67c426fc65(int minWidth) {
    mNativeAdLayoutApi.setMinWidth(minWidth);
  }
}
