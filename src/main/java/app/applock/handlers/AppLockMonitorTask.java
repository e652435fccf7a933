package app.applock.handlers;

import android.app.ActivityManager;
import android.app.Service;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;

import androidx.lifecycle.W_2;

import app.storage.TaskRunnable;

import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.AppLockService;

import java.util.Calendar;
import java.util.List;
import java.util.TimerTask;
import java.util.TreeMap;

public final class AppLockMonitorTask extends TimerTask {

    public final AppLockService service;

    public AppLockMonitorTask(AppLockService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        AppLockService svc = this.service;
        if (svc.lockHelper != null) {
            svc.lockedApps = W_2.d(svc.context);
        }

        ActivityManager am = (ActivityManager) svc.getSystemService(Service.ACTIVITY_SERVICE);
        am.getRunningTasks(5);
        svc.lastPackage = am.getRunningAppProcesses().get(0).processName;

        Calendar cal = Calendar.getInstance();
        long endTime = cal.getTimeInMillis();
        cal.add(Calendar.YEAR, -1);
        long startTime = cal.getTimeInMillis();

        // Most recently used package within the last three hours
        UsageStatsManager usm = (UsageStatsManager) svc.getSystemService(Service.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        List<UsageStats> stats = usm.queryUsageStats(
                UsageStatsManager.INTERVAL_DAILY,
                now - 10800000L,
                now
        );

        if (stats != null) {
            TreeMap<Long, UsageStats> sorted = new TreeMap<>();
            for (UsageStats us : stats) {
                sorted.put(us.getLastTimeUsed(), us);
            }
            if (!sorted.isEmpty()) {
                svc.lastPackage = sorted.get(sorted.lastKey()).getPackageName();
            }
        }

        for (int i = 0; svc.lockedApps != null && i < svc.lockedApps.size(); i++) {
            if (svc.lastPackage.equals(svc.lockedApps.get(i))) {
                AppLockService.currentPackage = (String) svc.lockedApps.get(i);
                if (svc.overlayView != null) {
                    svc.overlayView.post(new TaskRunnable(this, 6));
                }
                break;
            }
        }

        if (!svc.lastPackage.equalsIgnoreCase("com.bramerel.gallery.secret.album.video.status.maker")
                && !svc.lastPackage.equals(AppLockService.currentPackage)
                && svc.overlayView != null) {
            AppLockService.previousPackage = "";
        }
    }
}
