package app.handler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ApkItemBinding;

/**
 * Row holder of a vault APK entry (MediaAdapter's default kind). The adapter sets binding after
 * creating it, and the binding keeps this holder as its handler: a click on the row opens the APK
 * list only while one is set.
 */
public final class ActionHandler extends RecyclerView.ViewHolder {
    public ApkItemBinding binding;

    public ActionHandler(View view) {
        super(view);
    }
}
