/*
 * Supplies new service objects on demand as a kotlin Function0, with the index fixed at
 * construction choosing what invoke builds. Every call creates a fresh instance, so nothing is
 * cached or shared between calls or between factories. Indices 0, 1, 3 and 5 through 10 produce a
 * ServiceLocator, and 2 and 4 produce an AdLoader2. Index 11 produces a Registry, and every other
 * value, negative ones included, produces an AdStore.
 */
package app.bridge;

import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.OnBoardingScreenActivities;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.PermissionScreenActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.SelectLanguageActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.protect.UnlockSettingsActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.VaultSelectedVaultActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.starting.StartingActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videoeditor.VideoEditorActivity;

import app.analytics.ServiceLocator;
import app.registry.Registry;
import app.adloader.AdLoader2;
import app.ads.store.AdStore;

public final class ComponentFactory implements kotlin.jvm.functions.Function0 {

    /**
     * Selects the product of invoke; values outside 0 to 11 are not rejected but fall through to
     * the default branch.
     */
    public final int index;

    public ComponentFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                int initialFlags = OnBoardingScreenActivities.INITIAL_FLAGS;
                return new ServiceLocator();
            }
            case 1: {
                int defaultIndex = PermissionScreenActivity.DEFAULT_INDEX;
                return new ServiceLocator();
            }
            case 2: {
                int languageIndex = SelectLanguageActivity.selectedLanguageIndex;
                return new AdLoader2();
            }
            case 3: {
                int languageIndex = SelectLanguageActivity.selectedLanguageIndex;
                return new ServiceLocator();
            }
            case 4: {
                return new AdLoader2();
            }
            case 5: {
                PhotoApp photoApp = PhotoApp.instance;
                return new ServiceLocator();
            }
            case 6: {
                int defaultValue = UnlockSettingsActivity.DEFAULT_VALUE;
                return new ServiceLocator();
            }
            case 7: {
                int defaultValue = VaultSelectedVaultActivity.DEFAULT_VALUE;
                return new ServiceLocator();
            }
            case 8: {
                return new ServiceLocator();
            }
            case 9: {
                int defaultValue = StartingActivity.DEFAULT_VALUE;
                return new ServiceLocator();
            }
            case 10: {
                int defaultValue = VideoEditorActivity.DEFAULT_VALUE;
                return new ServiceLocator();
            }
            // Index 11 is the only index that yields a Registry.
            case 11: {
                return new Registry();
            }
            // Reached for index 12 and up and for any negative index; for example, -1 and 40 both
            // yield an AdStore.
            default: {
                return new AdStore();
            }
        }
    }
}
