package app.ffmpeg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;

import app.callbacks.CallbackEvent;
import app.callbacks.EventCallback;
import outcome.ReturnCodes;
import processing.ProgressEvent;
import processing.ProgressListener;

/**
 * Stands in for ffmpeg-kit's FFmpegSession (its native engine can't be had here): one command with
 * its callbacks (completion, log, statistics) and, once it has run, its return code, state and
 * logs. execute() hands the arguments to the machine's ffmpeg program (Debian's), which does the
 * real work: each line it writes is a log line, its progress report's out_time_us is the
 * statistics' time, and its exit code is the return code.
 */
public final class CompletionEvent {
    /** The program that runs each command. */
    public static final String FFMPEG = "ffmpeg";

    public final String[] arguments;
    public final Object completeCallback;
    public final Object logCallback;
    public final Object statisticsCallback;
    public final Object logRedirectionStrategy;
    public volatile Future<?> future;
    public volatile ReturnCodes returnCode;
    private volatile String state = "CREATED";
    private final List<String> logs = Collections.synchronizedList(new ArrayList<>());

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

    /** Runs the command to its end: COMPLETED with ffmpeg's exit code, or FAILED when it can't start. */
    public void execute() {
        List<String> command = new ArrayList<>(List.of(FFMPEG, "-hide_banner", "-nostdin", "-nostats", "-progress", "pipe:1"));
        Collections.addAll(command, arguments);
        state = "RUNNING";
        Process process = null;
        try {
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
            try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = out.readLine()) != null; ) {
                    if (line.startsWith("out_time_us=") && !line.endsWith("N/A")) {
                        long micros = Long.parseLong(line.substring(12));
                        if (statisticsCallback instanceof ProgressListener) {
                            ((ProgressListener) statisticsCallback).onProgress(new ProgressEvent((int) (micros / 1000)));
                        }
                    } else if (!line.matches("\\w+=\\S*")) {
                        logs.add(line);
                        if (logCallback instanceof EventCallback) {
                            ((EventCallback) logCallback).onEvent(new CallbackEvent("log", line));
                        }
                    }
                }
            }
            returnCode = new ReturnCodes(process.waitFor());
            state = "COMPLETED";
        } catch (InterruptedException e) {
            process.destroy();
            returnCode = new ReturnCodes(ReturnCodes.CANCEL);
            state = "COMPLETED";
        } catch (IOException | RuntimeException e) {
            logs.add(e.toString());
            state = "FAILED";
        }
    }

    /** What made the session fail (its error or logs), null while it has not failed. */
    public String failureOutput() {
        return "FAILED".equals(state) ? collectLogs() : null;
    }

    public String collectLogs() {
        synchronized (logs) {
            return String.join("\n", logs);
        }
    }
}
