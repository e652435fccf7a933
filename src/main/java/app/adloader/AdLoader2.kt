package app.adloader

/**
 * The native-ad loader the language screen and the onboarding's ad page create on first use
 * (ComponentFactory 2 and 4). The load itself runs in the language screen's AdLoadCoroutine, and the
 * loaded ad is kept in AdManager.nativeAd; no caller reads a member of this object.
 */
class AdLoader2
