/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which the registry does not serve.
 * Only the members the app calls. No fetch ever reaches a server: it fails, and every value stays at its default.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** The backend can't be reached: the task fails and nothing is activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new Exception("Remote Config is not available in this build"));
    }

    /** Activates what the two tasks fetched: nothing was, so it fails too. */
    public static Task<Boolean> d(Task<?> fetched, Task<?> activated) {
        return Tasks.forException(new Exception("Remote Config is not available in this build"));
    }

    /** Nothing is ever fetched, so every key reads as the library's default value. */
    public String getString(String key) {
        return DEFAULT_VALUE_FOR_STRING;
    }

    public boolean getBoolean(String key) {
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    public long getLong(String key) {
        return DEFAULT_VALUE_FOR_LONG;
    }
}
