/*
 * Receives a renderer's context, the renderer itself and its renderer API through initialize, and
 * then receives onPrepared.
 */
package com.facebook.ads.internal.api;

import android.content.Context;
import android.support.annotation.Keep;

import com.facebook.ads.MediaViewVideoRenderer;

@Keep
public interface DefaultMediaViewVideoRendererApi {

    void initialize(Context context, MediaViewVideoRenderer renderer, MediaViewVideoRendererApi rendererApi, int flags);

    void onPrepared();
}
