package com.google.firebase.perf.config;

/**
 * Stand-in for Firebase Performance's remote-config manager (firebase-perf is not served). Only
 * the member the app's UpdateSuccessListener calls: the answer of a fetch-and-activate, which
 * nothing here reads.
 */
public class RemoteConfigManager {

    public static void b(RemoteConfigManager manager, Boolean activated) {
    }
}
