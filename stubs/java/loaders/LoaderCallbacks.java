package loaders;

import androidx.loader.app.LoaderManager;

/**
 * androidx.loader's LoaderManager.LoaderCallbacks under the name the shrunk code uses.
 */
public interface LoaderCallbacks extends LoaderManager.LoaderCallbacks<Object> {
}
