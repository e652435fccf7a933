/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which the registry does not serve.
 * Only the members the app calls. No database is ever reached.
 */
package com.google.firebase.database;

/** A snapshot is never delivered here; these are the members the app's listener reads. */
public abstract class DataSnapshot {
    public abstract long getChildrenCount();

    public abstract Iterable<DataSnapshot> getChildren();

    public abstract <T> T getValue(Class<T> valueType);
}
