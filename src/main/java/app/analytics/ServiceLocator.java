package app.analytics;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import app.billing.FlowStateStore;
import app.vault.CacheViewModel;

import com.bramerel.gallery.secret.album.video.status.maker.utils.MediaHelper;

import ads.AdsProvider;

import appopen.AppOpenManager;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class ServiceLocator {

    // App-scoped service locator using lazy initialization.

    private final Object adConfig;          // AdPrefs
    private final Object repository;        // FlowStateStore
    private final Object adsProvider;       // AdsProvider
    private final Object settingsStore;     // CacheViewModel
    private final Object logger;
    private final Object appInitializer;

    public ServiceLocator() {

        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;

        // AdPreferences
        adConfig = MediaHelper.createPolicy(mode, new ServiceInitializer(this, 2));

        repository = MediaHelper.createPolicy(mode, new ServiceInitializer(this, 3));

        // Created but not kept.
        MediaHelper.createPolicy(mode, new ServiceInitializer(this, 4));

        // AdsProvider
        adsProvider = MediaHelper.createPolicy(mode, new ServiceInitializer(this, 5));

        settingsStore = MediaHelper.createPolicy(mode, new ServiceInitializer(this, 6));

        MediaHelper.createPolicy(mode, new ServiceInitializer(this, 7));

        MediaHelper.createPolicy(mode, new ServiceInitializer(this, 8));

        logger = MediaHelper.createPolicy(mode, new ServiceInitializer(this, 9));

        MediaHelper.createPolicy(mode, new ServiceInitializer(this, 10));

        MediaHelper.createPolicy(mode, new ServiceInitializer(this, 0));

        appInitializer = MediaHelper.createPolicy(mode, new ServiceInitializer(this, 1));
    }

    public final AdPrefs getAdConfig() {

        return (AdPrefs) ((Lazy) adConfig).getValue();
    }

    public final FlowStateStore getRepository() {

        return (FlowStateStore) ((Lazy) repository).getValue();
    }

    public final AdsProvider getAdsProvider() {

        return (AdsProvider) ((Lazy) adsProvider).getValue();
    }

    public final AppOpenManager getAppInitializer() {

        return (AppOpenManager) ((Lazy) appInitializer).getValue();
    }

    public final CacheViewModel getSettingsStore() {

        return (CacheViewModel) ((Lazy) settingsStore).getValue();
    }

    public final Koin getKoin() {

        Koin context = GlobalContext.INSTANCE.getOrNull();

        if (context != null) {

            return context;
        }

        throw new IllegalStateException("KoinApplication has not been started");
    }
}
