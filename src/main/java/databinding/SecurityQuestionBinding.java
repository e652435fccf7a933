package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.secret.album.video.status.maker.revenue.natives.presentation.ui.AdNativeMediumView;

import layouts.IncludedLayoutBinding;
import views.ToolbarBinding;

/**
 * View binding of layout/activity_security_question: the save and confirm buttons, the answer,
 * the native ad with its loading shimmer, the question list, the toolbar and the two lines.
 */
public final class SecurityQuestionBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView saveText;
    public final Button confirmButton;
    public final EditText answerEditText;
    public final IncludedLayoutBinding shimmerInclude;
    public final ConstraintLayout layout;
    public final AdNativeMediumView nativeAdView;
    public final Spinner questionSpinner;
    public final ToolbarBinding toolbar;
    public final View lineView;
    public final View lineView2;

    public SecurityQuestionBinding(ConstraintLayout rootLayout, TextView saveText, Button confirmButton,
            EditText answerEditText, IncludedLayoutBinding shimmerInclude, ConstraintLayout layout,
            AdNativeMediumView nativeAdView, Spinner questionSpinner, ToolbarBinding toolbar, View lineView,
            View lineView2) {
        this.rootLayout = rootLayout;
        this.saveText = saveText;
        this.confirmButton = confirmButton;
        this.answerEditText = answerEditText;
        this.shimmerInclude = shimmerInclude;
        this.layout = layout;
        this.nativeAdView = nativeAdView;
        this.questionSpinner = questionSpinner;
        this.toolbar = toolbar;
        this.lineView = lineView;
        this.lineView2 = lineView2;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
