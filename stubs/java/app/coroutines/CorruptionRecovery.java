package app.coroutines;

/**
 * Stands in for the function a DataStore's ReplaceFileCorruptionHandler calls, under the name the
 * shrunk code gives it: from the corruption error, the data that replaces the file.
 */
public interface CorruptionRecovery {
    Object produce(androidx.datastore.core.CorruptionException error);
}
