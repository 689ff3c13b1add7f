/*
 * MediaView is an Android view group that shows ad media by handing almost all of its work to a
 * MediaViewApi, which a dynamic loader builds from the view's Context during construction. Each
 * public entry point first asks DexBridge whether the "com.facebook" SDK is enabled. When it is
 * not, the method returns a neutral fallback (null, 0, a blank View, a zero measured size, or
 * plain superclass behavior). When it is, the method wraps a matching *Internal method in
 * StartTimeStats start and stop measurements. Two fields carry the shared state: mMediaViewApi,
 * which every *Internal method uses, and mImmutable, which decides whether added children are
 * kept.
 */
package com.facebook.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Keep;
import android.support.annotation.UiThread;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.internal.api.AdNativeComponentView;
import com.facebook.ads.internal.api.AdViewConstructorParams;
import com.facebook.ads.internal.api.MediaViewApi;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * <p>A view that is used to display an ad image or video.
 */
@Keep
@UiThread
public class MediaView extends AdNativeComponentView {
  /**
   * Assigned once in initializeSelfInternal and stays null if the SDK was disabled at
   * construction. The *Internal methods dereference it without a check, so they rely on
   * initialization having run.
   */
  private MediaViewApi mMediaViewApi;
  /**
   * Starts false and is set to true at the end of initialization. After that, only the delegate's
   * setImmutable can change it, through setImmutableFlag. While it is true, every addViewInternal
   * overload drops the child.
   */
  private boolean mImmutable;

  /**
   * Passes the shared StartTimeStats instance down so that the private constructor can close the
   * measurement it opens around initialization.
   */
  public MediaView(Context context) {
    this(context, StartTimeStats.getInstance());
  }

  private MediaView(Context context, StartTimeStats startTimeStats) {
    super(context);
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;)V");
    // The boolean from DexBridge alone decides whether initializeSelf runs. The stopMeasure call
    // below runs in both cases.
    if (DexBridge.startMeasureIfSDKEnabled("com.facebook|Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;)V")) {
      initializeSelf(new AdViewConstructorParams(context));
    }
    startTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;)V");
  }

  /**
   * Inflation from XML reaches the view through this constructor; the attribute set travels inside
   * AdViewConstructorParams to the media API.
   */
  public MediaView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, StartTimeStats.getInstance());
  }

  private MediaView(Context context, AttributeSet attributeSet, StartTimeStats startTimeStats) {
    super(context, attributeSet);
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    if (DexBridge.startMeasureIfSDKEnabled("com.facebook|Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
      initializeSelf(new AdViewConstructorParams(context, attributeSet));
    }
    startTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  /**
   * Same pattern as the two-argument constructor, with the default style attribute added to the
   * params.
   */
  public MediaView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    this(context, attributeSet, defStyleAttr, StartTimeStats.getInstance());
  }

  private MediaView(Context context, AttributeSet attributeSet, int defStyleAttr, StartTimeStats startTimeStats) {
    super(context, attributeSet, defStyleAttr);
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    if (DexBridge.startMeasureIfSDKEnabled("com.facebook|Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
      initializeSelf(new AdViewConstructorParams(context, attributeSet, defStyleAttr));
    }
    startTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
  }

  /**
   * The four-argument View constructor exists only from API level 21, hence the target-API
   * annotation.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public MediaView(
      Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
    this(context, attributeSet, defStyleAttr, defStyleRes, StartTimeStats.getInstance());
  }

  private MediaView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, StartTimeStats startTimeStats) {
    super(context, attributeSet, defStyleAttr, defStyleRes);
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
    if (DexBridge.startMeasureIfSDKEnabled("com.facebook|Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V")) {
      initializeSelf(new AdViewConstructorParams(context, attributeSet, defStyleAttr, defStyleRes));
    }
    startTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
  }


  /**
   * Returns early when the SDK is disabled, which leaves mMediaViewApi null and mImmutable false.
   * Its own measurement nests inside the one the calling constructor opened.
   */
  private void initializeSelf(AdViewConstructorParams adViewConstructorParams) {
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaView;->initializeSelf(Lcom/facebook/ads/internal/api/AdViewConstructorParams;)V");
    if (!DexBridge.isSDKEnabled("com.facebook")) {
      return;
    }
    StartTimeStats sdkInitStartTimeStats = StartTimeStats.getInstance();
    sdkInitStartTimeStats.startMeasure("com.facebook", "Lcom/facebook/ads/MediaView;->initializeSelf(Lcom/facebook/ads/internal/api/AdViewConstructorParams;)V");
    initializeSelfInternal(adViewConstructorParams);
    sdkInitStartTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;->initializeSelf(Lcom/facebook/ads/internal/api/AdViewConstructorParams;)V");
  }

  /**
   * Creates the API through a loader keyed on the params' Context, then passes it the params, this
   * view and a delegate that gives the API access back into the view.
   */
  private void initializeSelfInternal(AdViewConstructorParams adViewConstructorParams) {
    mMediaViewApi =
        DynamicLoaderFactory.makeLoader(adViewConstructorParams.getContext()).createMediaViewApi();
    // The delegate gives the API two hooks: the superclass bringChildToFront, and a way to flip
    // mImmutable so that added children are accepted or ignored.
    mMediaViewApi.initialize(adViewConstructorParams, this, new MediaViewApi.MediaViewDelegate() {
      @Override
      public void bringChildToFront(View child) {
        callSuperBringChildToFront(MediaView.this, child);
      }

      @Override
      public void setImmutable(boolean immutable) {
        setImmutableFlag(MediaView.this, immutable);
      }
    });

    // Runs after initialize returns. Any setImmutable(false) the API makes during initialize is
    // therefore overwritten, and any child added during initialize passes the guard, because the
    // field is still false at that point.
    mImmutable = true;
  }

  /**
   * Lets the delegate reach ViewGroup's own bringChildToFront. The public override cannot do this
   * because it forwards to mMediaViewApi. When the SDK is disabled, the call does nothing at all.
   */
  static void callSuperBringChildToFront(MediaView view, View child) {
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaView;->access$001(Lcom/facebook/ads/MediaView;Landroid/view/View;)V");
    if (!DexBridge.isSDKEnabled("com.facebook")) {
      return;
    }
    StartTimeStats sdkInitStartTimeStats = StartTimeStats.getInstance();
    sdkInitStartTimeStats.startMeasure("com.facebook", "Lcom/facebook/ads/MediaView;->access$001(Lcom/facebook/ads/MediaView;Landroid/view/View;)V");
    callSuperBringChildToFrontInternal(view, child);
    sdkInitStartTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;->access$001(Lcom/facebook/ads/MediaView;Landroid/view/View;)V");
  }

  /**
   * Static so that the anonymous delegate can call it with an explicit view, which then reaches
   * the private superBringChildToFront.
   */
  static void callSuperBringChildToFrontInternal(MediaView view, View child) {
    view.superBringChildToFront(child);
  }

  /**
   * Returns false without touching the field when the SDK is disabled. Otherwise it returns the
   * value just written. The delegate ignores the return value.
   */
  static boolean setImmutableFlag(MediaView view, boolean immutable) {
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaView;->access$102(Lcom/facebook/ads/MediaView;Z)Z");
    if (!DexBridge.isSDKEnabled("com.facebook")) {
      return false;
    }
    StartTimeStats sdkInitStartTimeStats = StartTimeStats.getInstance();
    sdkInitStartTimeStats.startMeasure("com.facebook", "Lcom/facebook/ads/MediaView;->access$102(Lcom/facebook/ads/MediaView;Z)Z");
    final boolean result = setImmutableFlagInternal(view, immutable);
    sdkInitStartTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;->access$102(Lcom/facebook/ads/MediaView;Z)Z");
    return result;
  }

  /**
   * Writes the field directly. For example, immutable=false makes the next addView(child) attach
   * the child.
   */
  static boolean setImmutableFlagInternal(MediaView view, boolean immutable) {
    view.mImmutable = immutable;
    return immutable;
  }

  /**
   * Returns null when the SDK is disabled now. It also returns null if the SDK was disabled during
   * construction, because the field was never assigned.
   */
  public MediaViewApi getMediaViewApi() {
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaView;->getMediaViewApi()Lcom/facebook/ads/internal/api/MediaViewApi;");
    if (!DexBridge.isSDKEnabled("com.facebook")) {
      return null;
    }
    StartTimeStats sdkInitStartTimeStats = StartTimeStats.getInstance();
    sdkInitStartTimeStats.startMeasure("com.facebook", "Lcom/facebook/ads/MediaView;->getMediaViewApi()Lcom/facebook/ads/internal/api/MediaViewApi;");
    final MediaViewApi result =getMediaViewApiInternal();
    sdkInitStartTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;->getMediaViewApi()Lcom/facebook/ads/internal/api/MediaViewApi;");
    return result;
  }

  public MediaViewApi getMediaViewApiInternal() {
    return mMediaViewApi;
  }

  /**
   * @param videoRenderer a {@link com.facebook.ads.MediaViewVideoRenderer} which is created for a
   *     video ad
   */
  public void setVideoRenderer(MediaViewVideoRenderer videoRenderer) {
    // Forwards the renderer to the API only when the SDK is enabled. Otherwise the renderer is
    // silently dropped.
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaView;->setVideoRenderer(Lcom/facebook/ads/MediaViewVideoRenderer;)V");
    if (!DexBridge.isSDKEnabled("com.facebook")) {
      return;
    }
    StartTimeStats sdkInitStartTimeStats = StartTimeStats.getInstance();
    sdkInitStartTimeStats.startMeasure("com.facebook", "Lcom/facebook/ads/MediaView;->setVideoRenderer(Lcom/facebook/ads/MediaViewVideoRenderer;)V");
    setVideoRendererInternal(videoRenderer);
    sdkInitStartTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;->setVideoRenderer(Lcom/facebook/ads/MediaViewVideoRenderer;)V");
  }

  /**
   * Needs mMediaViewApi to be non-null.
   */
  public void setVideoRendererInternal(MediaViewVideoRenderer videoRenderer) {
    mMediaViewApi.setVideoRenderer(videoRenderer);
  }

  /**
   * @return the media width reported by the media view API
   */
  public int getMediaWidth() {
    // Reports 0 when the SDK is disabled. Otherwise the width comes straight from the API.
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaView;->getMediaWidth()I");
    if (!DexBridge.isSDKEnabled("com.facebook")) {
      return 0;
    }
    StartTimeStats sdkInitStartTimeStats = StartTimeStats.getInstance();
    sdkInitStartTimeStats.startMeasure("com.facebook", "Lcom/facebook/ads/MediaView;->getMediaWidth()I");
        final int result = getMediaWidthInternal();
    sdkInitStartTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;->getMediaWidth()I");
    return result;
  }

  /**
   * Same precondition as the other *Internal methods: mMediaViewApi must already be assigned.
   */
  public int getMediaWidthInternal() {
    return mMediaViewApi.getMediaWidth();
  }

  /**
   * @return the media height reported by the media view API
   */
  public int getMediaHeight() {
    // Reports 0 when the SDK is disabled, mirroring getMediaWidth.
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaView;->getMediaHeight()I");
    if (!DexBridge.isSDKEnabled("com.facebook")) {
      return 0;
    }
    StartTimeStats sdkInitStartTimeStats = StartTimeStats.getInstance();
    sdkInitStartTimeStats.startMeasure("com.facebook", "Lcom/facebook/ads/MediaView;->getMediaHeight()I");
        final int result = getMediaHeightInternal();
    sdkInitStartTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;->getMediaHeight()I");
    return result;
  }

  public int getMediaHeightInternal() {
    return mMediaViewApi.getMediaHeight();
  }

  /**
   * Overrides the component view's hook so that the API supplies the view holding the ad contents.
   */
  @Override
  public View getAdContentsView() {
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaView;->getAdContentsView()Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("com.facebook")) {
      // The fallback is a fresh, empty View on SafeDK's application context, so callers never
      // receive null. Each call while disabled builds a new instance.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats sdkInitStartTimeStats = StartTimeStats.getInstance();
    sdkInitStartTimeStats.startMeasure("com.facebook", "Lcom/facebook/ads/MediaView;->getAdContentsView()Landroid/view/View;");
        final View result = getAdContentsViewInternal();
    sdkInitStartTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;->getAdContentsView()Landroid/view/View;");
    return result;
  }

  /**
   * Returns whatever view the API chooses, with no null check here.
   */
  public View getAdContentsViewInternal() {
    return mMediaViewApi.getAdContentsView();
  }

  /**
   * Sets a {@link MediaViewListener} for receiving callbacks from a MediaView.
   *
   * @param listener a {@link MediaViewListener} for receiving callbacks from a MediaView
   */
  public void setListener(MediaViewListener listener) {
    // Ignored when the SDK is disabled; the listener is only registered with the API.
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaView;->setListener(Lcom/facebook/ads/MediaViewListener;)V");
    if (!DexBridge.isSDKEnabled("com.facebook")) {
      return;
    }
    StartTimeStats sdkInitStartTimeStats = StartTimeStats.getInstance();
    sdkInitStartTimeStats.startMeasure("com.facebook", "Lcom/facebook/ads/MediaView;->setListener(Lcom/facebook/ads/MediaViewListener;)V");
    setListenerInternal(listener);
    sdkInitStartTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;->setListener(Lcom/facebook/ads/MediaViewListener;)V");
  }

  public void setListenerInternal(MediaViewListener listener) {
    mMediaViewApi.setListener(listener);
  }

  /**
   * Does nothing when the SDK is disabled. Otherwise it leaves cleanup of the media to the API.
   */
  public void destroy() {
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaView;->destroy()V");
    if (!DexBridge.isSDKEnabled("com.facebook")) {
      return;
    }
    StartTimeStats sdkInitStartTimeStats = StartTimeStats.getInstance();
    sdkInitStartTimeStats.startMeasure("com.facebook", "Lcom/facebook/ads/MediaView;->destroy()V");
    destroyInternal();
    sdkInitStartTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;->destroy()V");
  }

  public void destroyInternal() {
    mMediaViewApi.destroy();
  }

  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    // When the SDK is disabled, the immutability guard is skipped and the superclass adds the
    // child as usual.
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;ILandroid/view/ViewGroup$LayoutParams;)V");
    if (!DexBridge.isSDKEnabled("com.facebook")) {
      super.addView(child, index, params);
      return;
    }
    StartTimeStats sdkInitStartTimeStats = StartTimeStats.getInstance();
    sdkInitStartTimeStats.startMeasure("com.facebook", "Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;ILandroid/view/ViewGroup$LayoutParams;)V");
    addViewInternal(child, index, params);
    sdkInitStartTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;ILandroid/view/ViewGroup$LayoutParams;)V");
  }

  // Children are ignored while the view is immutable.
  public void addViewInternal(View child, int index, ViewGroup.LayoutParams params) {
    // A null child is also dropped here rather than passed on, where ViewGroup.addView would
    // throw. For example, right after initialization mImmutable is true, so this call is a no-op
    // until the delegate sets it to false.
    if (!mImmutable && child != null) {
      super.addView(child, index, params);
    }
  }

  @Override
  public void addView(View child, ViewGroup.LayoutParams params) {
    // Same gating as the three-argument overload. Only the enabled path applies the immutability
    // and null checks.
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V");
    if (!DexBridge.isSDKEnabled("com.facebook")) {
      super.addView(child, params);
      return;
    }
    StartTimeStats sdkInitStartTimeStats = StartTimeStats.getInstance();
    sdkInitStartTimeStats.startMeasure("com.facebook", "Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V");
    addViewInternal(child, params);
    sdkInitStartTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V");
  }

  public void addViewInternal(View child, ViewGroup.LayoutParams params) {
    // Same guard as the other overloads, so an ignored child never gets these layout params
    // applied.
    if (!mImmutable && child != null) {
      super.addView(child, params);
    }
  }

  @Override
  public void addView(View child, int width, int height) {
    // The width and height form follows the same split: plain superclass behavior when disabled,
    // guarded when enabled.
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;II)V");
    if (!DexBridge.isSDKEnabled("com.facebook")) {
      super.addView(child, width, height);
      return;
    }
    StartTimeStats sdkInitStartTimeStats = StartTimeStats.getInstance();
    sdkInitStartTimeStats.startMeasure("com.facebook", "Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;II)V");
    addViewInternal(child, width, height);
    sdkInitStartTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;II)V");
  }

  public void addViewInternal(View child, int width, int height) {
    // Silently dropped under the same two conditions as the other overloads.
    if (!mImmutable && child != null) {
      super.addView(child, width, height);
    }
  }

  @Override
  public void addView(View child, int index) {
    // The index form; when disabled, the index goes to the superclass unchanged.
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;I)V");
    if (!DexBridge.isSDKEnabled("com.facebook")) {
      super.addView(child, index);
      return;
    }
    StartTimeStats sdkInitStartTimeStats = StartTimeStats.getInstance();
    sdkInitStartTimeStats.startMeasure("com.facebook", "Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;I)V");
    addViewInternal(child, index);
    sdkInitStartTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;I)V");
  }

  public void addViewInternal(View child, int index) {
    // The index is only used when the child is accepted.
    if (!mImmutable && child != null) {
      super.addView(child, index);
    }
  }

  @Override
  public void addView(View child) {
    // The single-argument form, often reached by layout code. It uses the same disabled fallback.
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;)V");
    if (!DexBridge.isSDKEnabled("com.facebook")) {
      super.addView(child);
      return;
    }
    StartTimeStats sdkInitStartTimeStats = StartTimeStats.getInstance();
    sdkInitStartTimeStats.startMeasure("com.facebook", "Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;)V");
    addViewInternal(child);
    sdkInitStartTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;)V");
  }

  public void addViewInternal(View child) {
    // A child passed here is discarded without error while mImmutable is true.
    if (!mImmutable && child != null) {
      super.addView(child);
    }
  }

  /**
   * Unlike the other overrides, it logs nothing and opens no measurement.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (!DexBridge.isSDKEnabled("com.facebook")) {
      // Reporting 0 by 0 makes the view take no space in layout when the SDK is disabled.
      setMeasuredDimension(0, 0);
      return;
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void bringChildToFront(View child) {
    // The public form of the call. When enabled it does not reorder children itself.
    Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/MediaView;->bringChildToFront(Landroid/view/View;)V");
    if (!DexBridge.isSDKEnabled("com.facebook")) {
      // When disabled, the child is reordered by the superclass directly.
      super.bringChildToFront(child);
      return;
    }
    StartTimeStats sdkInitStartTimeStats = StartTimeStats.getInstance();
    sdkInitStartTimeStats.startMeasure("com.facebook", "Lcom/facebook/ads/MediaView;->bringChildToFront(Landroid/view/View;)V");
    bringChildToFrontInternal(child);
    sdkInitStartTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;->bringChildToFront(Landroid/view/View;)V");
  }

  public void bringChildToFrontInternal(View child) {
    // Hands the request to the API, which can reorder through the delegate's bringChildToFront,
    // which ends in superBringChildToFront.
    mMediaViewApi.bringChildToFront(child);
  }

  /**
   * Private bridge to the superclass method. It is reached only through
   * callSuperBringChildToFrontInternal.
   */
  private void superBringChildToFront(View child) {
    super.bringChildToFront(child);
  }
}
