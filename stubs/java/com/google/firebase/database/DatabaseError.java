/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which the registry does not serve.
 * Only the members the app calls: why a read of the local tree was cancelled.
 */
package com.google.firebase.database;

public class DatabaseError {
    public static final int UNAVAILABLE = -10;

    private final int code;
    private final String message;

    public DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
