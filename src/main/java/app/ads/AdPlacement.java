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
    Internal;

    /** The key a loaded native ad is kept under: the placement's name in lower case. */
    public final String key = name().toLowerCase(java.util.Locale.ROOT);
}
