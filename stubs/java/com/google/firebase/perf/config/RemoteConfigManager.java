/*
 * Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which is not on this build's
 * class path. Only the members the app names; nothing is measured or sent.
 */
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    private boolean fetched;

    /** The result of a config fetch. */
    public static void b(RemoteConfigManager manager, Boolean result) {
        manager.fetched = Boolean.TRUE.equals(result);
    }
}
