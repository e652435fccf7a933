/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which the registry does not
 * serve. Only the members the app names; no token provider is ever made.
 */
package com.google.firebase.database.core;

public interface TokenProvider {
    interface TokenChangeListener {
        void onTokenChange(String token);
    }
}
