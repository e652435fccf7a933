package remote;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stands in for Firebase Realtime Database (FirebaseDatabase under this name), which the registry
 * does not serve: there is no server, so a value written to a reference is not stored and the
 * write's task fails.
 */
public final class RemoteStore {
    private static final RemoteStore INSTANCE = new RemoteStore();

    private RemoteStore() {
    }

    public static RemoteStore getInstance() {
        return INSTANCE;
    }

    public Reference reference(String path) {
        return new Reference(path);
    }

    /** A location in the database (DatabaseReference). */
    public static final class Reference {
        public final String path;

        Reference(String path) {
            this.path = path;
        }

        public Task<Void> setValue(Object value) {
            return Tasks.forException(new Exception("Realtime Database is not available in this build"));
        }
    }
}
