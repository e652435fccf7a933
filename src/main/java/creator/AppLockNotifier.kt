package creator

// The photos-to-video screen's background step (ActivityBackgroundTask), whose UI part
// TaskRunnable (task 9) runs: reload the preview and resume playback.
typealias AppLockNotifier = app.photovideo.listeners.ActivityBackgroundTask
