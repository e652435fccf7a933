package app.editor.ui;

/**
 * The editor that a photo tool dialog (splash, blur) works for and hands its result back to: the
 * photo editor screen.
 */
public interface EditorDialog {
}
