package app.deform;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * One tab of the deform screen: its icon and label, and the icon shown when it is selected and
 * when it is not (EditDeformFragment.highlightTab).
 */
public final class PlayerStateListener {
    public final ImageView icon;
    public final TextView label;
    public final int selectedRes;
    public final int unselectedRes;

    public PlayerStateListener(ImageView icon, TextView label, int selectedRes, int unselectedRes) {
        this.icon = icon;
        this.label = label;
        this.selectedRes = selectedRes;
        this.unselectedRes = unselectedRes;
    }
}
