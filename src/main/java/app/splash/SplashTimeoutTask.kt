package app.splash

import adstate.AdDone
import kotlinx.coroutines.delay

// Stops waiting for the ad after 20 seconds
suspend fun SplashAdViewModel.splashTimeoutTask() {
    // A repeated AdDone is not emitted again by the StateFlow.
    delay(20_000L)
    adResult.value = AdDone
}
