/*
 * Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which is not on this build's
 * class path. Only the members the app names; nothing is measured or sent.
 */
package com.google.firebase.perf.config;

import android.content.Context;

public class DeviceCacheManager {
    private Context context;

    /** The cache's context is set once it is known. */
    public static void a(DeviceCacheManager manager, Context context) {
        manager.context = context;
    }
}
