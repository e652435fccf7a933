/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which the registry does not serve.
 * Only the members the app calls. No database is ever reached.
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
