package app.permission

/**
 * Told whether an ad is ready once the request for it has ended: true, the caller shows it; false,
 * the caller goes on without one.
 */
interface ResultCallback {
    fun handlePermissionResult(granted: Boolean)
}
