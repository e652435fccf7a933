/*
 * Holds one array of twelve integer ids, set once at class initialization in ascending order;
 * reordering shifts every position-based index into it.
 */
package app.res.attrs;

public abstract class ListItemAttrs {
    public static final int[] attrs;

    static {
        attrs = new int[]{
            16842948,
            16842987,
            16842993,
            2130969189,
            2130969190,
            2130969191,
            2130969192,
            2130969193,
            2130969375,
            2130969784,
            2130969943,
            2130969954,
        };
    }
}
