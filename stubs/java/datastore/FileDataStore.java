package datastore;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for DataStore's internal SingleProcessDataStore under the name the shrunk code gives
 * it: the function that names its file, and the registry of files held by active stores.
 */
public class FileDataStore {
    public static final Object activeFilesLock = new Object();
    public static final Set<String> activeFiles = new LinkedHashSet<>();

    public final Function0<File> produceFile;

    public FileDataStore(Function0<File> produceFile) {
        this.produceFile = produceFile;
    }
}
