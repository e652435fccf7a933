package app.editor;

/**
 * Stand-in for the library holder whose pending step app.task2.TaskDispatcher (kind 20) runs
 * through runPending: the step runs once and is cleared.
 */
public class DialogFrame {
    public Runnable pending;

    public static void runPending(DialogFrame frame) {
        Runnable step = frame.pending;
        if (step != null) {
            frame.pending = null;
            step.run();
        }
    }
}
