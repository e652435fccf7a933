package app.util.gl;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Stand-in for androidx.core's ActivityRecreator.LifecycleCheckCallbacks (package-private in the
 * library): watches the activity being recreated, noting when it starts again and when the old
 * instance is destroyed.
 */
public final class RecreateCallback implements Application.ActivityLifecycleCallbacks {
    public Object currentlyRecreatingActivity;
    public Object token;
    public boolean starting;
    public boolean destroyed;
    public boolean stopQueued;

    public RecreateCallback(Activity aboutToRecreate) {
        this.currentlyRecreatingActivity = aboutToRecreate;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (currentlyRecreatingActivity == activity) {
            starting = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentlyRecreatingActivity == activity) {
            currentlyRecreatingActivity = null;
            destroyed = true;
        }
    }
}
