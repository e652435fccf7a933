/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which the registry does not serve.
 * Only the members the app names. No fetch ever reaches a server: every step fails, and values keep their defaults.
 */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.HashMap;

public class ConfigFetchHandler {
    private static Task<Object> unavailable() {
        return Tasks.forException(new Exception("Remote Config is not available in this build"));
    }

    /** A fetched container is stored. */
    public static Task<Object> b(FetchResponse response, ConfigContainer container) {
        return unavailable();
    }

    /** A fetch if the cache is older than the given time. */
    public static Task<Object> c(ConfigFetchHandler handler, Date time, Task<?> task) {
        return unavailable();
    }

    /** A fetch with the given custom headers. */
    public static Task<Object> d(ConfigFetchHandler handler, HashMap<?, ?> headers, Task<?> task) {
        return unavailable();
    }

    public static class FetchResponse {
    }
}
