/*
 * Callback through which the album list's host activity receives the chosen tool's id.
 */
package app.puzzle.menu;

public interface ToolSelectionListener {
    void select(int index);
}
