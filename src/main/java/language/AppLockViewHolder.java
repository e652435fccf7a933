package language;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the app lock list (MultiTypeAdapter mode 1): the app's name and icon, its lock
 * switch, and the card around them. The adapter finds the views and sets these fields.
 */
public final class AppLockViewHolder extends RecyclerView.ViewHolder {
    public TextView label;
    public View card;
    public ImageView icon;
    public CompoundButton lockSwitch;

    public AppLockViewHolder(View view) {
        super(view);
    }
}
