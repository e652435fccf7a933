package app.work;

import android.content.Context;

import androidx.work.impl.utils.PackageManagerHelper;

/** Stands in for WorkManager's internal PackageManagerHelper under the name the shrunk code gives it: enables or disables a component. */
public final class ComponentToggler {
    private ComponentToggler() {
    }

    public static void setEnabled(Context context, Class<?> component, boolean enabled) {
        PackageManagerHelper.setComponentEnabled(context, component, enabled);
    }
}
