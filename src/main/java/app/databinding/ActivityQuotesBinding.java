package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import app.R;

/**
 * Binding of activity_quotes: the input form with the toolbar_back include in slot 1. Binds no
 * variables, so a pass only runs the included toolbar.
 */
public final class ActivityQuotesBinding extends InputFormBaseBinding {

    public static final I1.f_2 includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // Twelve slots: 0 the root, 1 the included toolbar, 2 to 11 by id.
        includedLayouts = new I1.f_2(12);
        includedLayouts.F(new String[]{"toolbar_back"}, new int[]{1}, new int[]{R.layout.toolbar_back});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.changeBackground, 2);
        viewIdMap.put(R.id.cl_search_btn, 3);
        viewIdMap.put(R.id.img_v_search, 4);
        viewIdMap.put(R.id.input_search, 5);
        viewIdMap.put(R.id.changeQuotes, 6);
        viewIdMap.put(R.id.button, 7);
        viewIdMap.put(R.id.style, 8);
        viewIdMap.put(R.id.changeFontSize, 9);
        viewIdMap.put(R.id.notificationLayout, 10);
        viewIdMap.put(R.id.changeTypography, 11);
    }

    public long mDirtyFlags;

    public ActivityQuotesBinding(DataBindingComponent bindingComponent, View root, LinearLayout llHeader,
            MaterialButton btnSubmit, ImageView imgVIcon, EditText inputSearch, LinearLayout llFooterSec,
            ConstraintLayout clSearchBtn, LinearLayout llTitle, ImageTextRowBinding toolbar,
            ImageView imgVBack, LinearLayout llLayoutMain) {
        super(bindingComponent, root, llHeader, btnSubmit, imgVIcon, inputSearch, llFooterSec, clSearchBtn,
                llTitle, toolbar, imgVBack, llLayoutMain);
    }

    @Override
    public final void E() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(this.includedToolbar);
    }

    @Override
    public final boolean H() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.includedToolbar.hasPendingBindings();
    }

    @Override
    public final void I() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        this.includedToolbar.invalidateAll();
        L();
    }
}
