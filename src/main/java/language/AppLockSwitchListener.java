package language;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.lifecycle.W_2;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.util.wrapper.AppInfo;
import app.viewpager.tabs.MultiTypeAdapter;

/**
 * The lock switch of one app lock row: checking it adds the app's package to the locked list,
 * unchecking removes it. The list is kept where W_2.d and AppLockReceiver read it: the "gallery"
 * preferences, key "locked_app", as a JSON array of package names.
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
        Context context = (Context) adapter.host;
        ArrayList<String> lockedApps = W_2.d(context);
        if (lockedApps == null) {
            lockedApps = new ArrayList<>();
        }
        lockedApps.remove(model.packageName);
        if (isChecked) {
            lockedApps.add(model.packageName);
        }
        SharedPreferences pref = context.getSharedPreferences("gallery", Context.MODE_PRIVATE);
        pref.edit().putString("locked_app", new Gson().toJson(lockedApps)).apply();
    }
}
