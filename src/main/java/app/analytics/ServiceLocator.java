package app.analytics;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import app.billing.FlowStateStore;
import app.vault.CacheViewModel;

import kotlin.LazyKt;

import ads.AdsProvider;

import ads2.AdViewModel;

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
    private final Object bannerAds;         // AdViewModel

    public ServiceLocator() {

        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;

        // AdPreferences
        adConfig = LazyKt.lazy(mode, new ServiceInitializer(this, 2));

        repository = LazyKt.lazy(mode, new ServiceInitializer(this, 3));

        bannerAds = LazyKt.lazy(mode, new ServiceInitializer(this, 4));

        // AdsProvider
        adsProvider = LazyKt.lazy(mode, new ServiceInitializer(this, 5));

        settingsStore = LazyKt.lazy(mode, new ServiceInitializer(this, 6));

        LazyKt.lazy(mode, new ServiceInitializer(this, 7));

        LazyKt.lazy(mode, new ServiceInitializer(this, 8));

        logger = LazyKt.lazy(mode, new ServiceInitializer(this, 9));

        LazyKt.lazy(mode, new ServiceInitializer(this, 10));

        LazyKt.lazy(mode, new ServiceInitializer(this, 0));

        appInitializer = LazyKt.lazy(mode, new ServiceInitializer(this, 1));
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

    public final Lazy<AdViewModel> getBannerAds() {

        return (Lazy<AdViewModel>) bannerAds;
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
