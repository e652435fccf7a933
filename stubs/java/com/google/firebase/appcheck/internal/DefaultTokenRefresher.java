/*
 * Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck), which is not on this build's class path.
 * Only the members the app names; no token is ever fetched.
 */
package com.google.firebase.appcheck.internal;

public class DefaultTokenRefresher {
    /** A scheduled refresh: there is no backend, so nothing is refreshed. */
    public static void b(DefaultTokenRefresher refresher) {
    }
}
