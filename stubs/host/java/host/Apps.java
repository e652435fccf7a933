package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's side of services, the overlay setting and the app in front (the host's part, no app logic): a service the
 * app starts is created and handed the intent, and a stopped one is destroyed, as Android does; `grant` and `deny` of
 * android.permission.SYSTEM_ALERT_WINDOW are the user's answer on the "display over other apps" settings screen;
 * `open PACKAGE` brings another app to the front (the launcher starts it, and the device's usage stats, which the app
 * may read, record it), then a second passes; home brings the launcher to the front the same way; a window the app
 * puts over other apps is shown and tapped like a dialog.
 */
final class Apps {
    /** The device's apps that have a launcher entry too (so an app may list them), each with its name. */
    private static final String[] LAUNCHABLE = {
        "com.android.camera2/.CaptureActivity Camera", "com.android.messaging/.ShareActivity Messaging",
        "com.android.gallery3d/.ViewActivity Gallery",
    };

    private static final Map<String, ServiceController<? extends Service>> running = new HashMap<>();

    static void install(Application app) {
        for (String line : LAUNCHABLE) {
            String[] w = line.split(" ", 2);
            ComponentName component = ComponentName.unflattenFromString(w[0]);
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(component.getPackageName()).applicationInfo.nonLocalizedLabel = w[1];
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
            shadowOf(app.getPackageManager()).setApplicationIcon(component.getPackageName(), new ColorDrawable(Color.GRAY));
        }
        // a device gives every app an icon, the default one when it has none
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), new ColorDrawable(Color.GRAY));
    }

    /** Runs the services the app started and ends the ones it stopped. */
    static void services(Application app) {
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            String name = started.getComponent() != null ? started.getComponent().getClassName() : null;
            if (name == null || !started.getComponent().getPackageName().equals(app.getPackageName())) continue;
            ServiceController<? extends Service> c = running.get(name);
            if (c == null) {
                try {
                    c = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), started).create();
                } catch (ClassNotFoundException e) {
                    System.out.println("no such service: " + name);
                    continue;
                }
                running.put(name, c);
                System.out.println("service started: " + name);
            }
            c.withIntent(started).startCommand(0, 1);
        }
        Intent stopped;
        while ((stopped = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> c = stopped.getComponent() == null ? null
                    : running.remove(stopped.getComponent().getClassName());
            if (c != null) {
                System.out.println("service stopped: " + stopped.getComponent().getClassName());
                c.destroy();
            }
        }
    }

    /** The device is switched off: the running services end. */
    static void quit() {
        for (ServiceController<? extends Service> c : running.values()) c.destroy();
        running.clear();
    }

    /** The user's answer on the overlay settings screen. */
    static void overlay(String[] permissions, boolean grant) {
        for (String p : permissions) {
            if (p.equals(Manifest.permission.SYSTEM_ALERT_WINDOW)) ShadowSettings.setCanDrawOverlays(grant);
        }
    }

    /** The visible windows the app put over other apps (a service's floating window). */
    static List<View> overlays() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root.getVisibility() == View.VISIBLE && root.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) root.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                roots.add(root);
            }
        }
        return roots;
    }

    /** `open PACKAGE`: another app comes to the front. */
    static void open(Application app, String pkg) throws Exception {
        front(app, pkg);
        Thread.sleep(1000);
    }

    /** PKG is in front (another app opened, or home brought the launcher): the device's usage stats record it. */
    static void front(Application app, String pkg) {
        long now = System.currentTimeMillis();
        shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                UsageStatsBuilder.newBuilder().setPackageName(pkg).setFirstTimeStamp(now).setLastTimeStamp(now)
                        .setLastTimeUsed(now).build());
        System.out.println(pkg + " is in front");
    }
}
