package app.context;

import android.content.Context;

import com.google.android.gms.ads.appopen.AppOpenAd;

import base.ContextBase;

import app.analytics.AdPrefs;
import app.analytics.ConnectivityChecker;

/**
 * Groups the context with two collaborators; all three are fixed at construction.
 */
public final class ContextDependencies extends ContextBase {
    public final AdPrefs dataSource;
    public final Context context;
    public final ConnectivityChecker store;
    /** The loaded app-open ad, kept until it is shown; and whether a load is running. */
    public AppOpenAd appOpenAd;
    public boolean isLoadingAd;

    public ContextDependencies(Context context, AdPrefs dataSource, ConnectivityChecker store) {
        this.context = context;
        this.dataSource = dataSource;
        this.store = store;
    }
}
