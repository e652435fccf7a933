/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which the registry does not serve.
 * Only the members the app names. No fetch ever reaches a server: every step fails, and values keep their defaults.
 */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigRealtimeHttpClient {
    /** Opens the real-time stream: there is no server. */
    public static Task<Object> a(ConfigRealtimeHttpClient client, Task<?> installationId, Task<?> installationToken) {
        return Tasks.forException(new Exception("Remote Config is not available in this build"));
    }
}
