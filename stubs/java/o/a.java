package o;

/**
 * Stands in for appcompat's action mode callback wrapper interface under its shrunk name; the
 * shrunk code calls no member of it through this type.
 */
public interface a {
}
