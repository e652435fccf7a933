package loaders;

/** Stands in for Glide's UnitModelLoader under the name the shrunk code gives it: hands the model through. */
public final class PassThroughLoader implements Loader {
    public static final PassThroughLoader INSTANCE = new PassThroughLoader();

    private PassThroughLoader() {
    }
}
