package language;

import android.content.Intent;
import android.widget.CompoundButton;

import androidx.lifecycle.W_2;

import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.AppLockActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.AppLockReceiver;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.util.wrapper.AppInfo;
import app.viewpager.tabs.MultiTypeAdapter;

/**
 * The lock switch of one app lock row: checking it adds the app's package to the locked list,
 * unchecking removes it. The list is kept where W_2.d and AppLockReceiver read it: the "gallery"
 * preferences (the screen's editor), key "locked_app", as a JSON array of package names.
 */
public final class AppLockSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MultiTypeAdapter adapter;
    public final AppInfo model;

    public AppLockSwitchListener(MultiTypeAdapter adapter, AppInfo model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppLockActivity activity = (AppLockActivity) adapter.host;
        ArrayList<String> lockedApps = W_2.d(activity);
        if (lockedApps == null) {
            lockedApps = new ArrayList<>();
        }
        lockedApps.remove(model.packageName);
        if (isChecked) {
            lockedApps.add(model.packageName);
        }
        activity.editor.putString("locked_app", new Gson().toJson(lockedApps));
        activity.editor.commit();
        // AppLockReceiver starts the lock service once an app is locked.
        activity.sendBroadcast(new Intent(activity, AppLockReceiver.class));
    }
}
