/*
 * Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck), which is not on this build's class path.
 * Only the members the app names; no token is ever fetched.
 */
package com.google.firebase.appcheck.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.appcheck.AppCheckToken;

public class DefaultFirebaseAppCheck {
    private AppCheckToken cachedToken;

    /** A fetched token is kept. */
    public static void a(DefaultFirebaseAppCheck appCheck, AppCheckToken token) {
        appCheck.cachedToken = token;
    }

    /** A fetched token is kept and handed on. */
    public static Task<Object> c(DefaultFirebaseAppCheck appCheck, AppCheckToken token) {
        appCheck.cachedToken = token;
        return Tasks.forResult(token);
    }

    /** The stored token, if any, completes the source. */
    public static void g(DefaultFirebaseAppCheck appCheck, TaskCompletionSource<?> source) {
        ((TaskCompletionSource<Object>) source).setResult(appCheck.cachedToken);
    }
}
