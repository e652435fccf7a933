package app.splash

// Told once the remote config fetch ends: whether it succeeded, and a message saying so.
fun interface ConfigFetchCallback {
    fun invoke(success: Boolean, message: String)
}
