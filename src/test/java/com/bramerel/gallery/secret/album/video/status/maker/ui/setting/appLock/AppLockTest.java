package com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.VaultSelectedVaultActivity;
import com.bramerel.gallery.secret.album.video.status.maker.views.PasscodeView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

/** The app lock: its way in from the vault, choosing an app, the lock screen over a locked app, and its code. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    private static final String NOTES = "com.example.notes";

    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** An app with a launcher entry, as the device has. */
    private static void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app().getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(main, filter);
        shadowOf(app().getPackageManager()).setApplicationIcon(pkg, new ColorDrawable(Color.BLUE));
    }

    private static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theVaultMenuLeadsToTheAppListWhereSwitchingAnAppOnLocksIt() throws Exception {
        install(NOTES, "Notes");
        ShadowSettings.setCanDrawOverlays(true);
        VaultSelectedVaultActivity vault = Robolectric.buildActivity(VaultSelectedVaultActivity.class).setup().get();
        vault.binding.secondActionButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.app_lock));
        // the first time, the recovery question
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(PasswordRecoverSetActivity.class.getName(), next.getComponent().getClassName());
        PasswordRecoverSetActivity recover = Robolectric.buildActivity(PasswordRecoverSetActivity.class, next).setup().get();
        ((Spinner) recover.findViewById(R.id.recoverQuestion)).setSelection(1);
        ShadowLooper.idleMainLooper();
        ((EditText) recover.findViewById(R.id.recoverAnswer)).setText("Rex");
        recover.findViewById(R.id.recoverSave).performClick();
        next = shadowOf(app()).getNextStartedActivity();
        assertEquals(AppLockActivity.class.getName(), next.getComponent().getClassName());
        AppLockActivity list = Robolectric.buildActivity(AppLockActivity.class, next).setup().get();
        settle();
        RecyclerView rows = list.recyclerView;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // a tap on the app's row
        ((View) find(rows, "Notes").getParent()).performClick();
        settle();
        assertEquals("[\"" + NOTES + "\"]", app().getSharedPreferences("gallery", Context.MODE_PRIVATE).getString("locked_app", null));
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(AppLockService.class.getName(), service.getComponent().getClassName());
        // the next visit goes straight to the list
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.app_lock));
        assertEquals(AppLockActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLockScreenShowsWhenALockedAppComesToTheFrontAndNotForAnother() throws Exception {
        app().getSharedPreferences("gallery", Context.MODE_PRIVATE).edit().putString("locked_app", "[\"" + NOTES + "\"]").commit();
        AppLockService.previousPackage = "";
        UsageStatsManager usage = app().getSystemService(UsageStatsManager.class);
        long now = System.currentTimeMillis();
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_DAILY, UsageStatsBuilder.newBuilder()
                .setPackageName("com.example.clock").setFirstTimeStamp(now - 60000).setLastTimeStamp(now).setLastTimeUsed(now).build());
        ServiceController<AppLockService> service = Robolectric.buildService(AppLockService.class).create();
        try {
            Thread.sleep(1200);
            settle();
            assertNull(shadowOf(app()).getNextStartedActivity());
            shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_DAILY, UsageStatsBuilder.newBuilder()
                    .setPackageName(NOTES).setFirstTimeStamp(now - 60000).setLastTimeStamp(now + 1).setLastTimeUsed(now + 1).build());
            Thread.sleep(1200);
            settle();
            Intent lock = shadowOf(app()).getNextStartedActivity();
            assertEquals(AppLockScreenActivity.class.getName(), lock.getComponent().getClassName());
            // once shown, it is not shown again while that app stays in front
            Thread.sleep(700);
            settle();
            assertNull(shadowOf(app()).getNextStartedActivity());
        } finally {
            service.destroy();
        }
    }

    @Test
    public void theLockScreenOpensOnTheRightCodeAndRefusesAWrongOne() throws Exception {
        app().getSharedPreferences("gallery", Context.MODE_PRIVATE).edit().putString("APPLOCKPASSWORD", "1234").commit();
        AppLockScreenActivity lock = Robolectric.buildActivity(AppLockScreenActivity.class).setup().get();
        PasscodeView pad = (PasscodeView) lock.container.getChildAt(0);
        for (String digit : new String[]{"1", "2", "3", "5"}) find(pad, digit).performClick();
        assertFalse(lock.isFinishing());
        assertEquals("Wrong passcode, try again", pad.messageText.getText().toString());
        for (String digit : new String[]{"1", "2", "3", "4"}) find(pad, digit).performClick();
        assertTrue(lock.isFinishing());
    }
}
