/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which the registry does not serve:
 * a place in the local tree (FirebaseDatabase.treeFile()), named by its path of keys. Only the members the app calls.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path + "/" + pathString);
    }

    /**
     * Reads the tree once and hands the node at this path to the listener on the main thread, as the database does; a
     * path that names no node gives an empty snapshot. A tree that can't be read cancels the read.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Object node;
            try (InputStream in = new FileInputStream(FirebaseDatabase.treeFile())) {
                node = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                main.post(() -> listener.onCancelled(new DatabaseError(DatabaseError.UNAVAILABLE, e.toString())));
                return;
            }
            String key = null;
            for (String part : path.split("/")) {
                if (!part.isEmpty()) {
                    key = part;
                    node = node instanceof JSONObject ? ((JSONObject) node).opt(part)
                            : node instanceof JSONArray && part.matches("\\d+") ? ((JSONArray) node).opt(Integer.parseInt(part)) : null;
                }
            }
            DataSnapshot snapshot = new DataSnapshot(key, node);
            main.post(() -> listener.onDataChange(snapshot));
        }).start();
    }
}
