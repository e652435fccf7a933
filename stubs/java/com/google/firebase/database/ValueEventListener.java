/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which the registry does not serve.
 * Only the members the app calls. No database is ever reached.
 */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
