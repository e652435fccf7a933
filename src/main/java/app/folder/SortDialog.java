/*
 * Shows a sort dialog with a key group and an order group, and keeps the checked labels in sortKey
 * and sortOrder through SortRadioListener. Sort saves both values to preferences and reports them
 * to the listener; Cancel closes the dialog and leaves the stored preferences untouched. The radio
 * listeners are attached before the saved choice is restored, so restoring fires them and fills
 * the two fields.
 */
package app.folder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore;

import app.callbacks.SortCallback;

// Dialog for choosing sort key and order; saves the choice and reports it to the listener.
public final class SortDialog implements View.OnClickListener {
    public final BaseActivity activity;
    public AlertDialog dialog;
    public AlertDialog.Builder builder;
    public final PreferenceStore prefs;
    /**
     * Kept when no radio change fires, for example when nothing is saved yet or a saved value
     * matches no case below.
     */
    public String sortKey = "Name";
    public String sortOrder = "Ascending Order";
    public View dialogView;
    /**
     * The SortCallback given to the constructor, held as a BaseActivity, so it must be both;
     * otherwise the constructor's cast throws.
     */
    public final BaseActivity listener;

    public SortDialog(BaseActivity activity, SortCallback listener) {
        this.activity = activity;
        this.listener = (BaseActivity) listener;
        this.prefs = new PreferenceStore(activity);
    }

    public final void showSortDialog() {
        Context ctx = this.activity;
        this.dialogView = ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_sort_info, null);
        this.builder = new AlertDialog.Builder(ctx).setView(this.dialogView);

        RadioGroup sortByGroup = this.dialogView.findViewById(R.id.sort_by_rg);
        RadioGroup orderByGroup = this.dialogView.findViewById(R.id.order_by_rg);
        Button sortBtn = this.dialogView.findViewById(R.id.sort_btn);
        Button cancelBtn = this.dialogView.findViewById(R.id.cancel_btn);

        // Set listeners
        sortBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        // Kind 0 updates sortKey and kind 1 updates sortOrder from the checked button's label.
        sortByGroup.setOnCheckedChangeListener(new SortRadioListener(this, 0));
        orderByGroup.setOnCheckedChangeListener(new SortRadioListener(this, 1));

        // Load saved preferences
        if (this.prefs.getSortBy() != null && this.prefs.getSortOrder() != null) {
            String savedSortBy = this.prefs.getSortBy();
            switch (savedSortBy) {
                // Child positions are fixed: in the key group 0 is Name, 1 is Date and 2 is Size;
                // in the order group 0 is Ascending and 1 is Descending.
                case "Date": ((RadioButton) sortByGroup.getChildAt(1)).setChecked(true); break;
                case "Name": ((RadioButton) sortByGroup.getChildAt(0)).setChecked(true); break;
                case "Size": ((RadioButton) sortByGroup.getChildAt(2)).setChecked(true); break;
                default: break;
            }

            String savedOrderBy = this.prefs.getSortOrder();
            // A saved order other than the two known strings checks nothing.
            if (!savedOrderBy.equals("Ascending Order")) {
                if (savedOrderBy.equals("Descending Order")) {
                    ((RadioButton) orderByGroup.getChildAt(1)).setChecked(true);
                }
            } else {
                ((RadioButton) orderByGroup.getChildAt(0)).setChecked(true);
            }
        }

        this.dialog = this.builder.create();
        this.dialog.show();
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Any id other than the two buttons does nothing.
        if (id != R.id.cancel_btn) {
            if (id == R.id.sort_btn) {
                String key = this.sortKey;
                PreferenceStore prefs = this.prefs;
                SharedPreferences.Editor editor = prefs.editor;
                // Both values are written through the same editor under "NDS" and "ASOO" before
                // the callback runs. apply updates the in-memory preferences at once and writes to
                // disk in the background.
                editor.putString("NDS", key);
                editor.apply();
                SharedPreferences.Editor editor2 = prefs.editor;
                editor2.putString("ASOO", this.sortOrder);
                editor2.apply();
                ((SortCallback) listener).onSortSelected(this.sortKey, this.sortOrder);
                this.dialog.dismiss();
            }
        } else {
            this.dialog.dismiss();
        }
    }
}
