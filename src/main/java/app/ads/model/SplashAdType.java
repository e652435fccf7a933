/*
 * Declares a splash ad type enum whose only constant is SPLASH.
 */
package app.ads.model;

public enum SplashAdType {
    SPLASH
}
