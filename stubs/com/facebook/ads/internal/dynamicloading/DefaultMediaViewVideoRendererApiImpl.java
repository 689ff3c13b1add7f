// Stand-in for the ad service's default video renderer: it marks the video ready; nothing is
// played.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

import com.facebook.ads.MediaViewVideoRenderer;
import com.facebook.ads.internal.api.DefaultMediaViewVideoRendererApi;
import com.facebook.ads.internal.api.MediaViewVideoRendererApi;

public class DefaultMediaViewVideoRendererApiImpl implements DefaultMediaViewVideoRendererApi {

    private boolean mPrepared;

    @Override
    public void initialize(Context context, MediaViewVideoRenderer renderer, MediaViewVideoRendererApi rendererApi, int flags) {
    }

    @Override
    public void onPrepared() {
        mPrepared = true;
    }

    public boolean isPrepared() {
        return mPrepared;
    }
}
