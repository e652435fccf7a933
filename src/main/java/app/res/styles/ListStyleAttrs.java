/*
 * Holds two arrays of integer ids, with two and seven entries, each set once at class
 * initialization in ascending order; reordering shifts every position-based index into them.
 */
package app.res.styles;

public abstract class ListStyleAttrs {
    public static final int[] primaryAttrs;
    public static final int[] secondaryAttrs;

    static {
        primaryAttrs = new int[]{
            2130969363,
            2130969974,
        };
        secondaryAttrs = new int[]{
            16842931,
            2130969376,
            2130969377,
            2130969378,
            2130969427,
            2130969437,
            2130969438,
        };
    }
}
