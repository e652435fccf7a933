/*
 * Text view used for each tab. Its static helper builds a two-entry ColorStateList with the
 * selected entry first. Order matters because lookup takes the first matching state set, and the
 * empty set matches every state.
 */
package app.viewpager.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public final class TabTextView extends AppCompatTextView {
    public TabTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static ColorStateList createColorStateList(int normal, int selected) {
        final int[][] states = new int[][]{
                TextView.SELECTED_STATE_SET,
                TextView.EMPTY_STATE_SET
        };
        final int[] colors = new int[]{selected, normal};
        return new ColorStateList(states, colors);
    }
}
