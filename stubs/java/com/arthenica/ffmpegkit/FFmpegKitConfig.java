/*
 * Stand-in for FFmpegKit's FFmpegKitConfig (com.arthenica:ffmpeg-kit), which the registry does not
 * serve (the native ffmpeg engine can't be had here). Only the members the app reads: the log
 * strategy new sessions take, the executor sessions run on and its size.
 */
package com.arthenica.ffmpegkit;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FFmpegKitConfig {
    public static LogRedirectionStrategy globalLogRedirectionStrategy =
            LogRedirectionStrategy.PRINT_LOGS_WHEN_NO_CALLBACKS_DEFINED;
    /** How many sessions run at once on asyncExecutorService. */
    public static int asyncConcurrencyLimit = 10;
    public static final ExecutorService asyncExecutorService = Executors.newFixedThreadPool(asyncConcurrencyLimit);
}
