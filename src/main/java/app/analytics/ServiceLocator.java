package app.analytics;

import cache.CacheRequest;

import app.billing.FlowStateStore;
import app.vault.CacheViewModel;

import com.bramerel.gallery.secret.album.video.status.maker.utils.MediaHelper;

import koin.KoinHolder;

import ads.AdsProvider;

import lazy.LazyDelegate;
import lazy.LazyMode;

public final class ServiceLocator {

    // App-scoped service locator using lazy initialization.

    public final Object adConfig;          // AdPrefs
    public final Object repository;        // FlowStateStore
    public final Object adsProvider;       // AdsProvider
    public final Object settingsStore;     // CacheViewModel
    public final Object logger;
    public final Object appInitializer;

    public ServiceLocator() {

        LazyMode mode = LazyMode.SYNCHRONIZED;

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

        return (AdPrefs) ((LazyDelegate) adConfig).getValue();
    }

    public final FlowStateStore getRepository() {

        return (FlowStateStore) ((LazyDelegate) repository).getValue();
    }

    public final AdsProvider getAdsProvider() {

        return (AdsProvider) ((LazyDelegate) adsProvider).getValue();
    }

    public final CacheViewModel getSettingsStore() {

        return (CacheViewModel) ((LazyDelegate) settingsStore).getValue();
    }

    public final CacheRequest getKoin() {

        CacheRequest context = KoinHolder.instance;

        if (context != null) {

            return context;
        }

        throw new IllegalStateException("KoinApplication has not been started");
    }
}
