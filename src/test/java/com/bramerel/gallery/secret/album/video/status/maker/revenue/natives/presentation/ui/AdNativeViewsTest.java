package com.bramerel.gallery.secret.album.video.status.maker.revenue.natives.presentation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdNativeViewsTest {
    /** PhotoApp starts Koin once per application: stop it so the next test's application can. */
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    /** A loaded native ad as the ads SDK would hand it over (no ad loads in this build). */
    private static NativeAd ad(String headline, String body, String cta, Drawable icon, Double rating) {
        return new NativeAd() {
            @Override public String getHeadline() { return headline; }
            @Override public String getBody() { return body; }
            @Override public String getCallToAction() { return cta; }
            @Override public String getAdvertiser() { return null; }
            @Override public Double getStarRating() { return rating; }
            @Override public MediaContent getMediaContent() { return null; }
            @Override public void destroy() { }
            @Override public Image getIcon() {
                return icon == null ? null : new Image() {
                    @Override public Drawable getDrawable() { return icon; }
                    @Override public Uri getUri() { return null; }
                };
            }
        };
    }

    @Test
    public void largeViewFillsItsLayoutAndRegistersTheAssetViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdNativeLargeView view = new AdNativeLargeView(activity, null);
        NativeAd nativeAd = ad("Headline", "Body", "Install", new ColorDrawable(0xFF00FF00), null);

        view.setNativeAd(nativeAd);

        NativeAdView adView = (NativeAdView) view.getChildAt(0);
        TextView headline = view.findViewById(R.id.largeAdHeadline);
        assertEquals("Headline", headline.getText().toString());
        assertEquals("Body", ((TextView) view.findViewById(R.id.largeAdBody)).getText().toString());
        assertEquals("Install", ((TextView) view.findViewById(R.id.largeAdCallToAction)).getText().toString());
        assertSame(headline, adView.getHeadlineView());
        assertSame(view.findViewById(R.id.largeAdAppIcon), adView.getIconView());
        assertSame(view.findViewById(R.id.largeAdMedia), adView.getMediaView());
        assertEquals(View.VISIBLE, adView.getIconView().getVisibility());
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void anAdWithoutIconOrCallToActionHidesThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdNativeLargeView large = new AdNativeLargeView(activity, null);
        large.setNativeAd(ad("H", "B", "", null, null));
        assertEquals(View.GONE, large.findViewById(R.id.largeAdAppIcon).getVisibility());
        assertEquals(View.GONE, large.findViewById(R.id.largeAdCallToAction).getVisibility());

        AdNativeMediumView medium = new AdNativeMediumView(activity, null);
        medium.setNativeAd(ad("H", "B", null, null, null));
        assertEquals(View.GONE, medium.findViewById(R.id.mediumAdStarRating).getVisibility());
        assertEquals(View.GONE, medium.findViewById(R.id.mediumAdCTA).getVisibility());
    }

    @Test
    public void mediumViewShowsTheRating() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdNativeMediumView view = new AdNativeMediumView(activity, null);

        view.setNativeAd(ad("Headline", "Body", "Open", null, 4.5));

        NativeAdView adView = (NativeAdView) view.getChildAt(0);
        RatingBar rating = view.findViewById(R.id.mediumAdStarRating);
        assertEquals(4.5f, rating.getRating(), 0.01f);
        assertEquals(View.VISIBLE, rating.getVisibility());
        assertSame(rating, adView.getStarRatingView());
        assertEquals("Headline", ((TextView) view.findViewById(R.id.mediumAdHeadline)).getText().toString());
        assertEquals("Open", ((TextView) view.findViewById(R.id.mediumAdCTA)).getText().toString());
        assertEquals(View.VISIBLE, adView.getVisibility());
    }
}
