package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Vault screen: toolbar with the included back toolbar, tabs over a pager, and the add button.
 */
public abstract class MainTabsBindingBase extends Y.f_2 {

    public final FloatingActionButton addButton;
    public final ImageView refreshButton;
    public final TabLayout tabLayout;
    public final ImageTextRowBinding toolbarBinding;
    public final Toolbar toolbar;
    public final ViewPager viewPager;

    public MainTabsBindingBase(DataBindingComponent bindingComponent, View root, FloatingActionButton addButton, ImageView refreshButton, TabLayout tabLayout, ImageTextRowBinding toolbarBinding, Toolbar toolbar, ViewPager viewPager) {
        super(bindingComponent, root, 1);
        this.addButton = addButton;
        this.refreshButton = refreshButton;
        this.tabLayout = tabLayout;
        this.toolbarBinding = toolbarBinding;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
