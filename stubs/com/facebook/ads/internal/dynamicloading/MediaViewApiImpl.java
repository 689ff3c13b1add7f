// Stand-in for the ad service's media view: one plain child stands for the media, replaced by a
// video renderer when one is given.
package com.facebook.ads.internal.dynamicloading;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.MediaViewVideoRenderer;
import com.facebook.ads.internal.api.AdViewConstructorParams;
import com.facebook.ads.internal.api.MediaViewApi;

class MediaViewApiImpl implements MediaViewApi {

    private MediaView mMediaView;
    private MediaViewDelegate mDelegate;
    private View mMedia;

    @Override
    public void initialize(AdViewConstructorParams adViewConstructorParams, MediaView mediaView, MediaViewDelegate delegate) {
        mMediaView = mediaView;
        mDelegate = delegate;
        mMedia = new View(adViewConstructorParams.getContext());
        mediaView.addView(mMedia, matchParent());
    }

    @Override
    public void setVideoRenderer(MediaViewVideoRenderer videoRenderer) {
        mDelegate.setImmutable(false);
        mMediaView.removeView(mMedia);
        mMedia = videoRenderer;
        mMediaView.addView(videoRenderer, matchParent());
        mDelegate.setImmutable(true);
    }

    private static FrameLayout.LayoutParams matchParent() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public int getMediaWidth() {
        return mMedia.getMeasuredWidth();
    }

    @Override
    public int getMediaHeight() {
        return mMedia.getMeasuredHeight();
    }

    @Override
    public View getAdContentsView() {
        return mMedia;
    }

    /**
     * The listener is dropped, so it never gets a callback, unlike the library's media view, which
     * reports media events to its MediaViewListener.
     */
    @Override
    public void setListener(MediaViewListener listener) {
    }

    @Override
    public void destroy() {
        mMedia = null;
    }

    @Override
    public void bringChildToFront(View child) {
        mDelegate.bringChildToFront(child);
    }
}
