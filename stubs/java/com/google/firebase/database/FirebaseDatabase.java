/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which the registry does not serve:
 * a local tree. The whole database is one JSON file that the user puts on the device, Download/database.json on its
 * shared storage (README says how); a reference is a path of keys into it. Only the members the app calls.
 */
package com.google.firebase.database;

import android.os.Environment;

import java.io.File;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** The JSON file that holds the tree. */
    public static File treeFile() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "database.json");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
