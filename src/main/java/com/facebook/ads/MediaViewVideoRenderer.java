/*
 * A FrameLayout base for the views that render a MediaView's video. It fetches its
 * MediaViewVideoRendererApi from the loader on first use and keeps it. By default it refuses
 * background playback.
 */
package com.facebook.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Keep;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.facebook.ads.internal.api.MediaViewVideoRendererApi;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

/**
 * Base of the views that render a MediaView's video.
 */
@Keep
public class MediaViewVideoRenderer extends FrameLayout {

  /**
   * Null until the first getMediaViewVideoRendererApi call, then reused for this renderer.
   */
  private MediaViewVideoRendererApi mMediaViewVideoRendererApi;

  public MediaViewVideoRenderer(Context context) {
    super(context);
  }

  public MediaViewVideoRenderer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MediaViewVideoRenderer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public MediaViewVideoRenderer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Made by the loader on first use.
   */
  public MediaViewVideoRendererApi getMediaViewVideoRendererApi() {
    // The loader is asked only once per renderer; later calls return the stored API.
    if (mMediaViewVideoRendererApi == null) {
      mMediaViewVideoRendererApi = DynamicLoaderFactory.makeLoader(getContext()).createMediaViewVideoRendererApi();
    }
    return mMediaViewVideoRendererApi;
  }

  /**
   * Called when the video is ready to play.
   */
  public void onPrepared() {
  }

  /**
   * The base renderer returns false; AdViewsTest expects
   * MediaViewVideoRendererWithBackgroundPlayback to return true while its SDK is on.
   */
  public boolean shouldAllowBackgroundPlayback() {
    return false;
  }
}
