/*
 * The implementation behind a MediaView. initialize receives the constructor arguments, the view
 * and a delegate. The other methods handle the renderer, media size, contents view, listener and
 * teardown.
 */
package com.facebook.ads.internal.api;

import android.support.annotation.Keep;
import android.view.View;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.MediaViewVideoRenderer;

@Keep
public interface MediaViewApi {

    void initialize(AdViewConstructorParams adViewConstructorParams, MediaView mediaView, MediaViewDelegate delegate);

    void setVideoRenderer(MediaViewVideoRenderer videoRenderer);

    int getMediaWidth();

    int getMediaHeight();

    View getAdContentsView();

    void setListener(MediaViewListener listener);

    void destroy();

    void bringChildToFront(View child);

    /**
     * The API's way back into its MediaView.
     */
    @Keep
    interface MediaViewDelegate {

        void bringChildToFront(View child);

        /**
         * AdViewsTest shows the effect: while the view is immutable, addView leaves its children
         * unchanged.
         */
        void setImmutable(boolean immutable);
    }
}
