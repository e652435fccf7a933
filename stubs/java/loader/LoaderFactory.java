package loader;

/** Stands in for Glide's ModelLoaderFactory under the name the shrunk code gives it: builds a loader. */
public interface LoaderFactory {
    ModelLoader build(MultiLoaderFactory factory);
}
