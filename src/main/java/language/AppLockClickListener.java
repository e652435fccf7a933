package language;

import android.view.View;

/**
 * A tap anywhere on an app lock row flips its switch, whose own listener then locks or unlocks
 * the app.
 */
public final class AppLockClickListener implements View.OnClickListener {
    public final AppLockViewHolder holder;

    public AppLockClickListener(AppLockViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.lockSwitch.setChecked(!holder.lockSwitch.isChecked());
    }
}
