package loadstate

/** No splash ad load has started yet (the first value of SplashAdViewModel's load state). */
object AdLoadIdle
