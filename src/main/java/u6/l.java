package u6;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** Static holder; s is TextViewBindingAdapter.setText. */
public abstract class l {

    public static void s(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
