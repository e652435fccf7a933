/*
 * Handles tab selection on MainActivity and acts only when the tab at position 3 is chosen. Other
 * positions and reselection do nothing. With lock on and a password stored, the user must unlock
 * through the passcode dialog or the pattern screen. With no password, the security question setup
 * opens. With a password but lock off, lock is switched on directly.
 */
package app.bridge;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.material.tabs.TabLayout;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.MainActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.SecurityQuestionActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.PatternActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore;
import app.passcode.PasscodeDialogFragment;

public final class LockTabListener implements TabLayout.OnTabSelectedListener {

    public final MainActivity activity;

    public LockTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        boolean defaultFlag = MainActivity.isSelectionMode;
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        // The tab at position 3 is the lock tab.
        if (tab.getPosition() == 3) {
            // Both conditions are required; a lock flag with no stored password falls to the
            // security question branch instead.
            if (mainActivity.storageHelper.sharedPreferences.getBoolean("lock", false) && mainActivity.storageHelper.getPassword() != null) {
                // AppLockType defaults to 1 when unset, so the passcode dialog is the default and
                // any other value opens PatternActivity.
                if (mainActivity.storageHelper.sharedPreferences.getInt("AppLockType", 1) == 1) {
                    PasscodeDialogFragment passcodeDialog = mainActivity.getOperationCallback();
                    // MainActivity is set as the dialog's listener before the dialog is shown.
                    passcodeDialog.listener = mainActivity;
                    passcodeDialog.show(mainActivity.getSupportFragmentManager(), "locksplashcreeen");
                } else {
                    mainActivity.startActivity(new Intent(mainActivity, PatternActivity.class));
                }
            } else if (mainActivity.storageHelper.getPassword() == null) {
                mainActivity.startActivity(new Intent(mainActivity, SecurityQuestionActivity.class));
            } else {
                PreferenceStore preferenceStore = mainActivity.storageHelper;
                // This branch runs only when a password exists and lock is false, so the negation
                // always writes true.
                boolean locked = !preferenceStore.sharedPreferences.getBoolean("lock", false);
                SharedPreferences.Editor editor = preferenceStore.editor;
                editor.putBoolean("lock", locked);
                editor.apply();
            }
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
