package app.result;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for androidx.activity's ActivityResultRegistry as the shrunk code reads its state (the
 * library keeps these maps private): request codes and their keys, the callback registered for a
 * key, results waiting for a callback, and the keys launched and not yet answered.
 */
public abstract class ResultRegistry {
    public final Map<Integer, String> requestCodeToKey = new HashMap<>();
    public final Map<String, Entry> keyToCallback = new HashMap<>();
    public final Map<String, Object> parsedPendingResults = new HashMap<>();
    public final Bundle pendingResults = new Bundle();
    public final ArrayList<String> launchedKeys = new ArrayList<>();

    /** What hears a parsed result. */
    public interface Callback {
        void onResult(Object result);
    }

    /** A registered callback with the contract that parses its result. */
    public static final class Entry {
        public final Callback callback;
        public final androidx.activity.result.contract.ActivityResultContract<?, ?> contract;

        public Entry(Callback callback,
                androidx.activity.result.contract.ActivityResultContract<?, ?> contract) {
            this.callback = callback;
            this.contract = contract;
        }
    }

    /**
     * Hands a result to the callback registered for the request code, or keeps it for later; false
     * when the code has no key.
     */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = requestCodeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        Entry entry = keyToCallback.get(key);
        if (entry != null && entry.callback != null && launchedKeys.contains(key)) {
            launchedKeys.remove(key);
            entry.callback.onResult(entry.contract.parseResult(resultCode, data));
        } else {
            parsedPendingResults.remove(key);
            pendingResults.putParcelable(key, new androidx.activity.result.ActivityResult(resultCode, data));
        }
        return true;
    }
}
