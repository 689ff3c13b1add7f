/*
 * Wraps a video media view so that, when DexBridge reports the "com.facebook" SDK as enabled, its
 * behaviour comes from a dynamically loaded DefaultMediaViewVideoRendererApi and background
 * playback is allowed. Each constructor runs the superclass constructor and logs. It calls
 * initialize only if startMeasureIfSDKEnabled returns true, then stops the timing measure under
 * the same signature key. The public overrides share one pattern: check the flag; if it is on,
 * time the call with StartTimeStats around a safedk_-prefixed method that does the work; if it is
 * off, fall back to the superclass or a fixed value. The delegate field is assigned only in
 * initialize, so the enabled path of onPrepared depends on construction having taken the enabled
 * branch.
 */
package com.facebook.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Keep;
import android.util.AttributeSet;

import com.facebook.ads.internal.api.DefaultMediaViewVideoRendererApi;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

@Keep
public final class MediaViewVideoRendererWithBackgroundPlayback extends MediaViewVideoRenderer {

  /**
   * Delegate created by the dynamic loader. It is assigned only in the initialize helper, so it
   * stays null if the SDK flag was off when the view was constructed.
   */
  private DefaultMediaViewVideoRendererApi mDefaultMediaViewVideoRendererApi;

  public MediaViewVideoRendererWithBackgroundPlayback(Context context) {
    super(context);
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;)V");
    // Only initialize when the SDK is enabled; measuring starts on success
    if(DexBridge.startMeasureIfSDKEnabled("com.facebook|Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;)V")) {
        initialize(context);
    }
    // stopMeasure runs whether or not the flag check passed, using the same signature string that
    // was handed to startMeasureIfSDKEnabled.
    instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;)V");
  }

  /**
   * Inflation constructor; the flow is identical to the single-argument one except for the
   * superclass call and the signature string used as the logging and timing key.
   */
  public MediaViewVideoRendererWithBackgroundPlayback(Context context, AttributeSet attrs) {
    super(context, attrs);
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    if(DexBridge.startMeasureIfSDKEnabled("com.facebook|Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
        initialize(context);
    }
    instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  public MediaViewVideoRendererWithBackgroundPlayback(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    if(DexBridge.startMeasureIfSDKEnabled("com.facebook|Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
        initialize(context);
    }
    instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
  }

  /**
   * The four-argument View constructor exists only from API 21, hence the TargetApi annotation; it
   * should not be called on older releases.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public MediaViewVideoRendererWithBackgroundPlayback(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
    if(DexBridge.startMeasureIfSDKEnabled("com.facebook|Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V")) {
        initialize(context);
    }
    instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
  }

  /**
   * Checks the flag again even though each constructor already did, and opens its own nested
   * timing window keyed by this method's signature before delegating to the helper.
   */
  private void initialize(final Context context) {
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;->initialize(Landroid/content/Context;)V");
    if(!DexBridge.isSDKEnabled("com.facebook")) {
        return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook",
            "Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;->initialize(Landroid/content/Context;)V");
    safedk_MediaViewVideoRendererWithBackgroundPlayback_initialize_036487375d73916c7aacc06cd75242ba(context);
    instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;->initialize(Landroid/content/Context;)V");
  }

  /**
   * Creates the delegate through the dynamic loader, then hands it this view and the superclass's
   * renderer API. The delegate must exist before its initialize can be called. The trailing 1 is
   * passed through as given.
   */
  private void safedk_MediaViewVideoRendererWithBackgroundPlayback_initialize_036487375d73916c7aacc06cd75242ba(Context context) {
    mDefaultMediaViewVideoRendererApi = DynamicLoaderFactory.makeLoader(context).createDefaultMediaViewVideoRendererApi();
    mDefaultMediaViewVideoRendererApi.initialize(context, this, getMediaViewVideoRendererApi(), 1);
  }

  /**
   * With the SDK off, the view reports a 0 by 0 size and takes no space in the layout; otherwise
   * the superclass measures normally.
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
   * When the flag is off, only the superclass handler runs. When it is on, the helper runs the
   * superclass handler first and then notifies the delegate, all inside a timing window.
   */
  @Override
  public void onPrepared() {
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;->onPrepared()V");
    if(!DexBridge.isSDKEnabled("com.facebook")) {
        super.onPrepared();
    } else {
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook",
                "Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;->onPrepared()V");
        safedk_MediaViewVideoRendererWithBackgroundPlayback_onPrepared_58756fbf421d815ec7ec82fb4926775e();
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;->onPrepared()V");
     }
  }
  
  /**
   * Requires the delegate set in initialize. If it is null, this throws NullPointerException after
   * super.onPrepared has already run.
   */
  public void safedk_MediaViewVideoRendererWithBackgroundPlayback_onPrepared_58756fbf421d815ec7ec82fb4926775e() {
    super.onPrepared();
    mDefaultMediaViewVideoRendererApi.onPrepared();
  }

  /**
   * Returns false when the SDK is off. The superclass method is still called in that case, but its
   * result is not used. When the SDK is on, this returns the helper's result.
   */
  @Override
  public boolean shouldAllowBackgroundPlayback() {
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;->shouldAllowBackgroundPlayback()Z");
    if(!DexBridge.isSDKEnabled("com.facebook")) {
        super.shouldAllowBackgroundPlayback();
        return false;
    } else {
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook",
                "Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;->shouldAllowBackgroundPlayback()Z");
        boolean allow = safedk_MediaViewVideoRendererWithBackgroundPlayback_shouldAllowBackgroundPlayback_f5a351e79aa05814083a2332a5d5e001();
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;->shouldAllowBackgroundPlayback()Z");
        return allow;
     }

  }
  
  /**
   * A fixed true; this is the value shouldAllowBackgroundPlayback reports whenever the SDK flag is
   * on.
   */
  public boolean safedk_MediaViewVideoRendererWithBackgroundPlayback_shouldAllowBackgroundPlayback_f5a351e79aa05814083a2332a5d5e001() {
    return true;
  }
}
