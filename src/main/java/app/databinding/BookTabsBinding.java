/*
 * Holds references to a tab screen's icon, title, pager, tab strip and divider, plus a
 * pagerAdapter variable typed as LevelViewModel, for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.level.LevelViewModel;

import com.google.android.material.tabs.TabLayout;

public abstract class BookTabsBinding extends ViewDataBinding {


    public final ImageView icon;
    public final TextView titleText;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;
    public final View divider;

    protected LevelViewModel pagerAdapter;

    protected BookTabsBinding(Object dataBindingComponent, View root, int localFieldCount,
                              ImageView icon, TextView titleText, ViewPager viewPager, TabLayout tabLayout,
                              View divider) {
        // localFieldCount sizes how many observable local fields the subclass can register; the
        // views are stored once in final fields.
        super(dataBindingComponent, root, localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.divider = divider;
    }
}
