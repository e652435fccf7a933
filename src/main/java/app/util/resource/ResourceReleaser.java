package app.util.resource;

/** A holder whose resources TaskDispatcher frees when it runs with an id past its known actions. */
public interface ResourceReleaser {
    void release();
}
