package mode;

import android.content.Context;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

/**
 * appcompat's SupportActionModeWrapper (a support action mode seen as a platform one), keeping the
 * mode it wraps where the shrunk code reads it.
 */
public class ActionModeWrapper extends SupportActionModeWrapper {
    public final ActionMode wrappedMode;

    public ActionModeWrapper(Context context, ActionMode mode) {
        super(context, mode);
        this.wrappedMode = mode;
    }
}
