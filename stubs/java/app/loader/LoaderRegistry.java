package app.loader;

import java.util.HashMap;
import java.util.Map;

/** Stands in for Glide's MultiModelLoaderFactory under the name the shrunk code gives it: loaders by model and data class. */
public class LoaderRegistry {
    public final Map<String, Loader> loaders = new HashMap<>();

    public void register(Class<?> model, Class<?> data, Loader loader) {
        loaders.put(model.getName() + "->" + data.getName(), loader);
    }

    public Loader loaderFor(Class<?> model, Class<?> data) {
        return loaders.get(model.getName() + "->" + data.getName());
    }
}
