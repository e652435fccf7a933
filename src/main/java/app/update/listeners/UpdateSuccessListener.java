/*
 * One success listener class serving three unrelated asynchronous results, chosen by kind. Kind 0
 * forwards the result to an ActionHandler. Kind 1 reads an AppUpdateInfo and, when an immediate
 * update is available, starts that update flow from the MainActivity target. Any other kind passes
 * a Boolean result with its RemoteConfigManager target to RemoteConfigManager.b.
 */
package app.update.listeners;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.MainActivity;

import app.util.ActionHandler;

final public class UpdateSuccessListener implements OnSuccessListener {
    public final Object target;
    public final int kind;

    /**
     * The caller must pair kind with a matching target and result type; a mismatched pair fails
     * with a ClassCastException in onSuccess.
     */
    public UpdateSuccessListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object any) {
       // kind selects which callback this listener serves
       switch (kind){
           case 0:
               ActionHandler action = (ActionHandler) target;
               action.invoke(any);
               break;
           case 1:
               AppUpdateInfo appUpdateInfo1 = (AppUpdateInfo) any;
               boolean isSelectionMode = MainActivity.isSelectionMode;
               MainActivity that = (MainActivity) target;
               boolean updateAvailable = appUpdateInfo1.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE;
               // The flow starts only when an update is available and the immediate type is
               // allowed; otherwise the result is ignored.
               if (updateAvailable && appUpdateInfo1.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                   try {
                       that.appUpdateManager.startUpdateFlowForResult(appUpdateInfo1, that, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(), 852);
                   } catch (IntentSender.SendIntentException e) {
                       // The checked exception is rethrown unchecked, because onSuccess cannot
                       // declare it.
                       throw new RuntimeException(e);
                   }
               }
               break;
           default:
               Boolean bool;
               bool = (Boolean) any;
               RemoteConfigManager.b((RemoteConfigManager) target, bool);
               break;

       }
    }
}
