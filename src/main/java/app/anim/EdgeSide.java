/*
 * Four sides of a rectangle, in clockwise order from the top.
 */
package app.anim;

public enum EdgeSide {
    TOP,
    RIGHT,
    BOTTOM,
    LEFT
}
