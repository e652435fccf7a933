package app.editor;

/**
 * Stand-in for the library holder whose one-shot dismiss step app.task2.TaskDispatcher (kind 19)
 * runs and then clears: only that pending action.
 */
public class EditorDialog {
    public Runnable dismissAction;
}
