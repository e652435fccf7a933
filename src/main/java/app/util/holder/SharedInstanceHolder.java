/*
 * Keeps a single Any instance, created at class initialization, in a static final field for shared
 * use.
 */
package app.util.holder;

public final class SharedInstanceHolder {
    public static final Any instance = new Any();
}
