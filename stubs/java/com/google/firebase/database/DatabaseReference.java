/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which the registry does not serve.
 * Only the members the app calls. No database is ever reached: every read is cancelled as disconnected.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path + "/" + pathString);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onCancelled(new DatabaseError(DatabaseError.DISCONNECTED, "No database here: " + path)));
    }
}
