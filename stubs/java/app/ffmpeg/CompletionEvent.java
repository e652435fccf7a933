package app.ffmpeg;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import outcome.ReturnCodes;

/**
 * Stands in for ffmpeg-kit's FFmpegSession (the engine can't be had here): one command with its
 * callbacks (completion, log, statistics) and, once it has run, its return code, state and logs.
 * Here no command ever runs: fail() ends the session with a failure code.
 */
public final class CompletionEvent {
    public final String[] arguments;
    public final Object completeCallback;
    public final Object logCallback;
    public final Object statisticsCallback;
    public final Object logRedirectionStrategy;
    public volatile Future<?> future;
    public volatile ReturnCodes returnCode;
    private volatile String state = "CREATED";
    private final List<String> logs = new ArrayList<>();

    public CompletionEvent(String[] arguments, Object completeCallback, Object logCallback,
            Object statisticsCallback, Object logRedirectionStrategy) {
        this.arguments = arguments;
        this.completeCallback = completeCallback;
        this.logCallback = logCallback;
        this.statisticsCallback = statisticsCallback;
        this.logRedirectionStrategy = logRedirectionStrategy;
    }

    public String getState() {
        return state;
    }

    /** Ends the session without running it: no ffmpeg engine is present. */
    public void fail() {
        synchronized (logs) {
            logs.add("ffmpeg is not available");
        }
        returnCode = new ReturnCodes(1);
        state = "FAILED";
    }

    /** What made the session fail (its stack trace or logs), null while it has not failed. */
    public String failureOutput() {
        return "FAILED".equals(state) ? collectLogs() : null;
    }

    public String collectLogs() {
        synchronized (logs) {
            return String.join("\n", logs);
        }
    }
}
