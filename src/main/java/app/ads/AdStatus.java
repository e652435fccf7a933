package app.ads;

/**
 * The splash ad's "done" state (adstate.AdDone) under the name app.task2.TaskDispatcher kind 10
 * sets it by, once the splash interstitial has closed.
 */
public final class AdStatus {
    public static final adstate.AdDone INSTANCE = adstate.AdDone.INSTANCE;

    private AdStatus() {
    }
}
