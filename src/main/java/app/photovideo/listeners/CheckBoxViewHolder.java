/*
 * RecyclerView row holder with a public checkBox field that the constructor leaves null, so it has
 * to be assigned before use.
 */
package app.photovideo.listeners;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

public final class CheckBoxViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;

    public CheckBoxViewHolder(View view) {
        super(view);
    }
}
