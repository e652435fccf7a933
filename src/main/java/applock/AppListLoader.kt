package applock

// The app-lock screen's loader (MediaLoadTask built for AppLockActivity), whose UI step
// TaskRunnable (task 5) runs: it fills the list of launchable apps.
typealias AppListLoader = app.applock.handlers.MediaLoadTask
