package app.util;

import android.view.View;

import app.util.click.DebouncedClickListener;

import kotlin.jvm.functions.Function0;

/**
 * View helpers.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Runs action on a click of view, ignoring clicks that follow another too closely. */
    public static void setSafeClickListener(View view, Function0<?> action) {
        view.setOnClickListener(new DebouncedClickListener(new ActionHandler(action, 7)));
    }
}
