package app.util.gl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Stand-in for the reflective handles of androidx.core's ActivityRecreator (package-private in
 * the library), as the activity recreate path below API 28 reads them: the ActivityThread's
 * relaunch and stop methods, the activity's token and main-thread fields, and the main handler.
 * A handle that reflection can't find is null, and the caller then falls back to recreate().
 */
public final class RecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Class<?> activityThreadClass = findClass("android.app.ActivityThread");
    public static final Field mainThreadField = findField(Activity.class, "mMainThread");
    public static final Field tokenField = findField(Activity.class, "mToken");
    public static final Method performStopActivity3ParamsMethod = findMethod(activityThreadClass, "performStopActivity",
            android.os.IBinder.class, boolean.class, String.class);
    public static final Method performStopActivity2ParamsMethod = findMethod(activityThreadClass, "performStopActivity",
            android.os.IBinder.class, boolean.class);
    public static final Method requestRelaunchActivityMethod = findMethod(activityThreadClass, "requestRelaunchActivity",
            android.os.IBinder.class, java.util.List.class, java.util.List.class, int.class, boolean.class,
            android.content.res.Configuration.class, android.content.res.Configuration.class, boolean.class, boolean.class);

    private RecreateHelper() {
    }

    private static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field findField(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findMethod(Class<?> owner, String name, Class<?>... parameterTypes) {
        if (owner == null) {
            return null;
        }
        try {
            Method method = owner.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
