/*
 * Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which is not on this build's
 * class path. Only the members the app names; nothing is measured or sent.
 */
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    /** The connection itself, not instrumented. */
    public static Object instrument(Object connection) {
        return connection;
    }
}
