package loader;

/** Stands in for Glide's MultiModelLoaderFactory under the name the shrunk code gives it. */
public class MultiLoaderFactory {
}
