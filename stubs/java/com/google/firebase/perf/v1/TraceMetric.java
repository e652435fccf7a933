/*
 * Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which is not on this build's
 * class path. Only the members the app names; nothing is measured or sent.
 */
package com.google.firebase.perf.v1;

public final class TraceMetric {
    public static final class Builder {
    }
}
