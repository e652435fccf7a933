package app.loader;

/** Stands in for Glide's ModelLoader under the name the shrunk code gives it. */
public interface Loader {
}
