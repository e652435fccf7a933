/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which the registry does not
 * serve. Only the members the app names; no token provider is ever made.
 */
package com.google.firebase.database.android;

import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Provider;

public class AndroidAppCheckTokenProvider implements TokenProvider {
    private Provider<?> provider;

    /** App Check became available. */
    public static void b(AndroidAppCheckTokenProvider tokenProvider, Provider<?> provider) {
        tokenProvider.provider = provider;
    }

    /** A new App Check token reaches the listener. */
    public static void f(TokenProvider.TokenChangeListener listener, AppCheckTokenResult result) {
        listener.onTokenChange(result.getToken());
    }
}
