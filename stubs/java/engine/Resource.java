package engine;

/**
 * Stands in for Glide's Resource: what a load holds (and recycles when no one holds it).
 */
public interface Resource {
    Object get();

    void recycle();
}
