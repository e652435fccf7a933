/*
 * Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which is not on this build's
 * class path. Only the members the app names; nothing is measured or sent.
 */
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.v1.TraceMetric;

public class AppStartTrace {
    /** Logs the start-up trace: nothing is sent. */
    public static void a(AppStartTrace trace, TraceMetric.Builder builder) {
    }
}
