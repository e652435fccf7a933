package androidx.appcompat.widget;

/**
 * Stands in for an appcompat widget callback interface under its shrunk name; the shrunk code calls
 * no member of it.
 */
public interface o0_2 {
}
