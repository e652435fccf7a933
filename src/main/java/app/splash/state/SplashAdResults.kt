package app.splash.state

import adstate.AdDone

// The splash interstitial's load result as ObjectHolder posts it (ready or not). Either way the
// splash has its answer and goes on, as SplashAdViewModel's own load callback does: both are AdDone.
val PermissionGranted = AdDone
val PermissionDenied = AdDone
