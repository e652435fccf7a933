/*
 * Stand-in for Firebase Auth's internal token result (com.google.firebase.internal.InternalTokenResult, in
 * firebase-auth-interop, which is not on this build's class path).
 */
package com.google.firebase.internal;

public class InternalTokenResult {
    private final String token;

    public InternalTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
