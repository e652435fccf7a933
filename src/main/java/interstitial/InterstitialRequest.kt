package interstitial

import adflow.AdFlow

/**
 * An interstitial asked for before a screen goes on: the screen (helper.activity) and the step
 * that runs once the ad is gone (AdFlow.proceed).
 */
class InterstitialRequest(@JvmField val helper: AdFlow.Host, @JvmField val callback: Any?)
