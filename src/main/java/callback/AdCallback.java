package callback;

/** Told how an interstitial went: loaded, failed to load or show, shown, and dismissed. */
public interface AdCallback {
    void onLoaded();

    void onFailed();

    void onShown();

    void onDismissed();
}
