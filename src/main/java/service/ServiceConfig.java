/*
 * Holds the request binding, connectivity checker and ad preferences together with a running flag;
 * the Context argument is not stored.
 */
package service;

import android.content.Context;

import app.analytics.AdPrefs;
import app.analytics.ConnectivityChecker;

import binding.RequestBinding;

public final class ServiceConfig {
    public final RequestBinding binding;
    public final ConnectivityChecker config;
    public final AdPrefs info;
    /**
     * Volatile, so a change made on one thread is seen by others; it starts false.
     */
    public volatile boolean running;

    public ServiceConfig(Context context, RequestBinding requestBinding, ConnectivityChecker connectivityChecker, AdPrefs adPrefs) {
        this.binding = requestBinding;
        this.config = connectivityChecker;
        this.info = adPrefs;
    }
}
