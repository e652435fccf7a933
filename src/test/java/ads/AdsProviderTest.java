package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import app.ads.AdPlacement;
import app.analytics.AdPrefs;
import app.permission.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** No ad ever loads here, so every show reports at once and the caller goes on. */
@RunWith(RobolectricTestRunner.class)
public class AdsProviderTest {
    /** PhotoApp starts Koin once per application: stop it so the next test's application can. */
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }


    @Test
    public void everyShowReportsNoAdAndTheCallerGoesOn() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("GOGO_GALLERY_PREF", Context.MODE_PRIVATE);
        prefs.edit().putString("interstitial_ad_unit", "unit").apply();
        AdsProvider provider = new AdsProvider(app, new AdPrefs(app, prefs));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();

        // The splash: the load ends, then the show closes at once.
        provider.load(AdPlacement.SPLASH, () -> {
            calls.add("loaded");
            return kotlin.Unit.INSTANCE;
        });
        provider.showAd(activity, AdPlacement.SPLASH, () -> calls.add("splash closed"));
        // The permission screen: told no ad is ready, then the show after it dismisses at once.
        provider.showAd(AdPlacement.Permission, new ResultCallback() {
            @Override
            public void handlePermissionResult(boolean granted) {
                calls.add("ready " + granted);
            }
        });
        provider.show(activity, AdPlacement.Permission, () -> calls.add("dismissed"));
        ShadowLooper.idleMainLooper();

        assertFalse(provider.isAdReady());
        assertEquals(List.of("loaded", "splash closed", "ready false", "dismissed"), calls);
    }
}
