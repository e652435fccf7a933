package pager;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Stands in for ViewPager2's accessibility "previous page" command (private in the library): it
 * moves the pager one page back, smoothly, when user input is enabled.
 */
public class PreviousPageCommand implements AccessibilityViewCommand {
    public final androidx.viewpager2.widget.ViewPager2 pager;

    public PreviousPageCommand(androidx.viewpager2.widget.ViewPager2 pager) {
        this.pager = pager;
    }

    @Override
    public boolean perform(View view, CommandArguments arguments) {
        if (pager.isUserInputEnabled()) {
            pager.setCurrentItem(pager.getCurrentItem() - 1, true);
        }
        return true;
    }
}
