/*
 * Abstract binding base for a tabbed book screen. It keeps final references to a divider, the tab
 * container and its parent, a spacer, the tab layout, its title and a custom view pager, plus four
 * protected variable slots. A subclass maps the views, passes them in once through the constructor
 * and fills the slots through setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.alvetro.library.booknavigation.otherbook.OtherBookStateAdapter;
import com.alvetro.library.booknavigation.otherbook.OtherBookStub;
import com.alvetro.library.booknavigation.otherbook.OtherBookViewModel;
import com.alvetro.library.booknavigation.otherbook.mine.TabActionViewModel;

public abstract class OtherBookBinding extends ViewDataBinding {

    public final android.view.View dividerView;
    public final android.widget.LinearLayout tabContainer;
    public final android.widget.RelativeLayout tabContainerParent;
    public final android.widget.Space tabSpace;
    public final TabLayout tabLayout;
    public final android.widget.TextView tabTitleText;
    public final com.alvetro.library.booknavigation.widget.CustomViewPager bookPager;
    /**
     * A subclass sets these through setVariable or its typed setters. Until then they are null, so
     * readers must check before use.
     */
    protected OtherBookViewModel mOtherBookPresenter;
    protected OtherBookStub mOtherBookHandler;
    protected TabActionViewModel mMineViewModel;
    protected OtherBookStateAdapter mOtherBookListener;

    protected OtherBookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View dividerView
        , android.widget.LinearLayout tabContainer
        , android.widget.RelativeLayout tabContainerParent
        , android.widget.Space tabSpace
        , TabLayout tabLayout
        , android.widget.TextView tabTitleText
        , com.alvetro.library.booknavigation.widget.CustomViewPager bookPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.tabContainer = tabContainer;
        this.tabContainerParent = tabContainerParent;
        this.tabSpace = tabSpace;
        this.tabLayout = tabLayout;
        this.tabTitleText = tabTitleText;
        this.bookPager = bookPager;
    }
}
