/*
 * Abstract holder for a form screen's views: ten views passed to the constructor plus the included
 * toolbar binding, along with a second set of names. Most of these second names point at the same
 * objects as the first set, and only overlayImage is looked up separately. Subclasses pass in the
 * views, and code that uses either set of names reaches the same widgets.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class InputFormBaseBinding extends Y.f_2 {

    public final LinearLayout headerLayout;
    public final MaterialButton submitButton;
    public final ImageView iconView;
    public final EditText inputField;
    public final LinearLayout footerLayout;
    public final ConstraintLayout formLayout;
    public final LinearLayout buttonRow;
    public final ImageTextRowBinding includedToolbar;
    public final ImageView actionIcon;
    public final LinearLayout bodyLayout;
    /*
     * The quote screen's names for the same views, as its style and background holders use them:
     * the background behind the text, the text itself, the style and font-size buttons, and the
     * typography image shown over the form (inside bodyLayout, which a tap hides again).
     */
    public final ConstraintLayout backgroundContainer;
    public final EditText preview;
    public final View contentView;
    public final LinearLayout primaryControl;
    public final LinearLayout secondaryControl;
    public final ImageView overlayImage;

    public InputFormBaseBinding(DataBindingComponent bindingComponent, View root, LinearLayout llHeader,
            MaterialButton btnSubmit, ImageView imgVIcon, EditText inputSearch, LinearLayout llFooterSec,
            ConstraintLayout clSearchBtn, LinearLayout llTitle, ImageTextRowBinding toolbar,
            ImageView imgVBack, LinearLayout llLayoutMain) {
        // The third argument to the superclass is 1 here.
        super(bindingComponent, root, 1);
        this.headerLayout = llHeader;
        this.submitButton = btnSubmit;
        this.iconView = imgVIcon;
        this.inputField = inputSearch;
        this.footerLayout = llFooterSec;
        this.formLayout = clSearchBtn;
        this.buttonRow = llTitle;
        this.includedToolbar = toolbar;
        this.actionIcon = imgVBack;
        this.bodyLayout = llLayoutMain;
        // These are aliases, not copies: backgroundContainer and formLayout are one view, as are
        // preview, contentView and inputField, primaryControl and headerLayout, and
        // secondaryControl and footerLayout, so changes made through either name show in both.
        this.backgroundContainer = clSearchBtn;
        this.preview = inputSearch;
        this.contentView = inputSearch;
        this.primaryControl = llHeader;
        this.secondaryControl = llFooterSec;
        // Looked up under bodyLayout instead of being passed in, so llLayoutMain must not be null;
        // the field is null if no view with that id lies inside it.
        this.overlayImage = (ImageView) llLayoutMain.findViewById(app.R.id.img);
    }

}
