package mode;

/**
 * Stands in for appcompat's action mode callback wrapper interface under this name; no member is
 * called through this type.
 */
public interface ActionModeCallback {
}
