package o;

/**
 * Stands in for appcompat's action mode callback wrapper interface under its shrunk name; the
 * shrunk code calls no member of it through this type; noOp is the one member its implementer
 * (app.photo.task.TaskHolder) answers, with nothing.
 */
public interface a {
    void noOp();
}
