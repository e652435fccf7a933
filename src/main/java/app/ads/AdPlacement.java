package app.ads;

/**
 * Where an ad is shown. The first six are the native-ad screens, in the order SplashAdLoader and
 * AdPrefs read their ad units by ordinal; Permission and Internal are the interstitial points
 * (after the permission screen, and inside the tools and editors).
 */
public enum AdPlacement {
    SPLASH,
    Language,
    OnBoarding,
    Home,
    Vault,
    Exit,
    Permission,
    Internal
}
