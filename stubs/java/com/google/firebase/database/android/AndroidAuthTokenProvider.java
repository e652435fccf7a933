/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which the registry does not
 * serve. Only the members the app names; no token provider is ever made.
 */
package com.google.firebase.database.android;

import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.InternalTokenResult;

public class AndroidAuthTokenProvider implements TokenProvider {
    private Provider<?> provider;

    /** Auth became available. */
    public static void d(AndroidAuthTokenProvider tokenProvider, Provider<?> provider) {
        tokenProvider.provider = provider;
    }

    /** A new auth token reaches the listener. */
    public static void c(TokenProvider.TokenChangeListener listener, InternalTokenResult result) {
        listener.onTokenChange(result.getToken());
    }
}
