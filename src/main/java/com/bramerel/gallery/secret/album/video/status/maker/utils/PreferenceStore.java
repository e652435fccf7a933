package com.bramerel.gallery.secret.album.video.status.maker.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The "gallery" preferences (the same file the app lock reads): lock password and answer, lock
 * type, fingerprint and intruder flags, sort choice, and lists cached as JSON. prefs, preferences
 * and sharedPreferences are the one SharedPreferences; editor is its editor.
 */
public class PreferenceStore {
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences preferences;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;
    public final Gson gson = new Gson();

    public PreferenceStore(Context context) {
        sharedPreferences = context.getSharedPreferences("gallery", Context.MODE_PRIVATE);
        preferences = sharedPreferences;
        prefs = sharedPreferences;
        editor = sharedPreferences.edit();
    }

    /** The app-lock password (PIN or pattern), or null when none is set. */
    public String getPassword() {
        return sharedPreferences.getString("APPLOCKPASSWORD", null);
    }

    /** The lock screen's passcode: the same stored app-lock password. */
    public String getPasscode() {
        return getPassword();
    }

    /** A list cached as JSON under key (e.g. a folder's videos under its path), or null. */
    public ArrayList<PhotoDetails> getSavedList(String key) {
        String json = sharedPreferences.getString(key, null);
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, new TypeToken<ArrayList<PhotoDetails>>() { }.getType());
    }

    /** Sort field and order saved by SortDialog ("NDS" and "ASOO"), or null. */
    public String getSortBy() {
        return sharedPreferences.getString("NDS", null);
    }

    public String getSortOrder() {
        return sharedPreferences.getString("ASOO", null);
    }

    /** The album list saved as JSON under "albums_list", or null when none was saved. */
    public ArrayList<PhotoDetails> getFolders() {
        return getSavedList("albums_list");
    }

    public boolean isFingerprintEnabled() {
        return sharedPreferences.getBoolean("IsFingerprintEnabled", false);
    }

    /** Turning fingerprint unlock on also records that a fingerprint was confirmed once. */
    public void setFingerprintEnabled(boolean enabled) {
        editor.putBoolean("IsFingerprintEnabled", enabled);
        if (enabled) {
            editor.putBoolean("IsFingerprintConfirmed", true);
        }
        editor.apply();
    }

    public boolean isFingerprintConfirmed() {
        return sharedPreferences.getBoolean("IsFingerprintConfirmed", false);
    }

    /** On a device with a fingerprint reader, stores the fingerprint flag (off) the first time. */
    public void setupFingerprint() {
        if (!sharedPreferences.contains("IsFingerprintEnabled")) {
            editor.putBoolean("IsFingerprintEnabled", false);
            editor.apply();
        }
    }
}
