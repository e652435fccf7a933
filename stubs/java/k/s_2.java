package k;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * Stands in for AppCompatDelegateImpl's fade listener under its shrunk name: kind 2 hides the
 * action mode view once its fade-out has ended.
 */
public class s_2 extends ViewPropertyAnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public s_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(View view) {
        if (kind == 2 && view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
