/*
 * Robolectric tests of the ad views backed by the loader's implementation. Each test builds views
 * in the context returned by Switches.start, measures and lays them out at exact sizes, and checks
 * children, sizes and gaps. The last test turns the com.facebook switch off and expects every view
 * to measure 0 by 0 and have no API.
 */
package com.facebook.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;

import com.facebook.ads.internal.api.NativeAdLayoutApi;
import com.facebook.ads.internal.dynamicloading.DefaultMediaViewVideoRendererApiImpl;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.safedk.android.Switches;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdViewsTest {

    /**
     * Replaced by setUp before each test.
     */
    private Context app;

    @Before
    public void setUp() {
        app = Switches.start();
    }

    /**
     * Layout at the measured size gives children real positions; without it, getLeft and getRight
     * would stay 0.
     */
    private static void measure(View view, int width, int height) {
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Test
    public void mediaViewHoldsTheApisMedia() {
        // One view per constructor, so each overload is checked to add its media child and refuse
        // extra children.
        MediaView[] views = {new MediaView(app), new MediaView(app, null), new MediaView(app, null, 0), new MediaView(app, null, 0, 0)};
        for (MediaView view : views) {
            assertEquals(1, view.getChildCount());
            view.addView(new View(app));
            // Still one child: a new MediaView is immutable, so addView leaves its children
            // unchanged.
            assertEquals(1, view.getChildCount());
        }
        MediaView mediaView = views[0];
        View media = mediaView.getAdContentsView();
        assertSame(media, mediaView.getChildAt(0));
        // The media size follows the view's own size: measured at 320 by 180, it reports 320 by
        // 180.
        measure(mediaView, 320, 180);
        assertEquals(320, mediaView.getMediaWidth());
        assertEquals(180, mediaView.getMediaHeight());

        // With the flag lifted, addView works; bringChildToFront then moves the media from index 0
        // to the end, index 1.
        MediaView.setImmutableFlag(mediaView, false);
        mediaView.addView(new View(app));
        mediaView.bringChildToFront(media);
        assertSame(media, mediaView.getChildAt(1));

        MediaViewVideoRendererWithBackgroundPlayback renderer = new MediaViewVideoRendererWithBackgroundPlayback(app);
        // The renderer takes the media's place at index 1 and becomes the contents view; the next
        // addView is ignored, so two children remain.
        mediaView.setVideoRenderer(renderer);
        assertSame(renderer, mediaView.getAdContentsView());
        assertSame(renderer, mediaView.getChildAt(1));
        mediaView.addView(new View(app));
        assertEquals(2, mediaView.getChildCount());
    }

    @Test
    public void rendererAllowsBackgroundPlaybackAndPassesOnPrepared() {
        MediaViewVideoRendererWithBackgroundPlayback renderer = new MediaViewVideoRendererWithBackgroundPlayback(app, null);
        assertTrue(renderer.shouldAllowBackgroundPlayback());
        renderer.onPrepared();
        // Reads the private field by reflection to see that onPrepared reached the default
        // renderer API.
        DefaultMediaViewVideoRendererApiImpl api = ReflectionHelpers.getField(renderer, "mDefaultMediaViewVideoRendererApi");
        assertTrue(api.isPrepared());
    }

    @Test
    public void nativeAdLayoutKeepsItsMaxWidth() {
        NativeAdLayout layout = new NativeAdLayout(app);
        layout.setMaxWidth(300);
        // Width is capped at the 300 maximum though 500 was offered; height keeps its 100.
        measure(layout, 500, 100);
        assertEquals(300, layout.getMeasuredWidth());
        assertEquals(100, layout.getMeasuredHeight());

        NativeAdLayoutApi api = DynamicLoaderFactory.makeLoader(app).createNativeAdLayoutApi();
        // A layout built with an API uses that API rather than making its own, as assertSame
        // checks.
        NativeAdLayout given = new NativeAdLayout(app, api);
        assertSame(api, given.getNativeAdLayoutApi());
        given.setMinWidth(200);
        // The minimum wins over a smaller exact spec: offered 50, measured 200.
        measure(given, 50, 100);
        assertEquals(200, given.getMeasuredWidth());
    }

    @Test
    public void nativeAdScrollViewSpacesItsAdsByTheInset() {
        List<Integer> made = new ArrayList<>();
        // The provider records each index it is asked for, so the count of views made can be
        // checked.
        NativeAdScrollView scrollView = new NativeAdScrollView(app, new NativeAdsManager(), new NativeAdScrollView.AdViewProvider() {
            @Override
            public View createView(NativeAd nativeAd, int viewIndex) {
                made.add(viewIndex);
                return new View(app);
            }

            @Override
            public void destroyView(NativeAd nativeAd, View adComponentView) {
            }
        }, 15);
        // The provider constructor makes DEFAULT_MAX_ADS views up front, one createView call each.
        assertEquals(NativeAdScrollView.DEFAULT_MAX_ADS, made.size());
        measure(scrollView, 2000, 100);
        // An inset of 15 puts the first ad 15 in from the left and leaves 15 between ads.
        assertEquals(15, scrollView.getChildAt(0).getLeft());
        assertEquals(15, scrollView.getChildAt(1).getLeft() - scrollView.getChildAt(0).getRight());

        // The new inset shows up on the next measure and layout: the gap becomes 5.
        scrollView.setInset(5);
        measure(scrollView, 2000, 100);
        assertEquals(5, scrollView.getChildAt(1).getLeft() - scrollView.getChildAt(0).getRight());

        // With no inset argument, the gap is DEFAULT_INSET.
        NativeAdScrollView byDefault = new NativeAdScrollView(app, new NativeAdsManager(), 2);
        measure(byDefault, 2000, 100);
        assertEquals(NativeAdScrollView.DEFAULT_INSET, byDefault.getChildAt(1).getLeft() - byDefault.getChildAt(0).getRight());
    }

    @Test
    public void viewsStepAsideWhileTheSdkIsOff() {
        // Turns off the package switch that DexBridge reads, which also turns off every feature of
        // that SDK.
        Switches.off("com.facebook");
        MediaView mediaView = new MediaView(app);
        NativeAdLayout layout = new NativeAdLayout(app);
        NativeAdScrollView scrollView = new NativeAdScrollView(app, new NativeAdsManager(), 3);
        MediaViewVideoRendererWithBackgroundPlayback renderer = new MediaViewVideoRendererWithBackgroundPlayback(app);
        for (View view : new View[] {mediaView, layout, scrollView, renderer}) {
            measure(view, 500, 100);
            // Every view measures 0 by 0 despite the 500 by 100 exact spec.
            assertEquals(0, view.getMeasuredWidth());
            assertEquals(0, view.getMeasuredHeight());
        }
        assertEquals(0, mediaView.getChildCount());
        assertNull(mediaView.getMediaViewApi());
        assertNull(layout.getNativeAdLayoutApi());
        assertEquals(0, scrollView.getChildCount());
        // setInset and onPrepared run only to show that they do not throw when there is no API.
        scrollView.setInset(5);
        assertFalse(renderer.shouldAllowBackgroundPlayback());
        renderer.onPrepared();

        // With no API, each call returns a new plain view in the app's context, hence
        // assertNotSame.
        View contents = mediaView.getAdContentsView();
        assertSame(app, contents.getContext());
        assertNotSame(contents, mediaView.getAdContentsView());
    }
}
