/*
 * Stand-in for the callback stub that androidx.browser's CustomTabsClient keeps private (it
 * receives the custom tab's events and hands them to the app's CustomTabsCallback on the main
 * thread). Only the member the app reads: the callback an activity resize is forwarded to.
 */
package activity;

import androidx.browser.customtabs.CustomTabsCallback;

public class ActivityHolder {
    public CustomTabsCallback callback;

    public ActivityHolder(CustomTabsCallback callback) {
        this.callback = callback;
    }
}
