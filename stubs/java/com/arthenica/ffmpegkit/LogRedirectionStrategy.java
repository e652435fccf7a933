/*
 * Stand-in for FFmpegKit's LogRedirectionStrategy (com.arthenica:ffmpeg-kit), which the registry
 * does not serve: where a session's log lines go.
 */
package com.arthenica.ffmpegkit;

public enum LogRedirectionStrategy {
    ALWAYS_PRINT_LOGS,
    PRINT_LOGS_WHEN_NO_CALLBACKS_DEFINED,
    PRINT_LOGS_WHEN_GLOBAL_CALLBACK_NOT_DEFINED,
    PRINT_LOGS_WHEN_SESSION_CALLBACK_NOT_DEFINED,
    NEVER_PRINT_LOGS
}
