/*
 * Holds a one-entry attribute array for use where a styleable int array is expected.
 */
package theme.attr;

public abstract class StyleableAttrs {
    public static final int[] attrs = { 16842948 };
}
