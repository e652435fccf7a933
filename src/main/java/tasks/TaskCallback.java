package tasks;

/**
 * Hears how a video task goes: its progress (current of total), an error, and its end (with the
 * path of the file left over).
 */
public abstract class TaskCallback {
    public abstract void onProgress(long current, long total);

    public abstract void onError(String message);

    public abstract void onComplete(String leftoverPath);
}
