/*
 * Abstract binding for the words detail pager layout with controls. Besides the overlay, two frame
 * containers, the ViewPager2 and the root ConstraintLayout, it exposes three ViewStubProxy fields
 * whose layouts can be inflated later. A WordsDetailViewModel variable is set through the abstract
 * setViewModel. The static inflate methods create the layout via inflateInternal and cast it to
 * this type.
 */
package app.words.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager2.widget.ViewPager2;

import app.theme.Layout;
import wordbank.ui.WordsDetailViewModel;

public abstract class AbstractPagerControlsBinding extends ViewDataBinding {
    /**
     * Each proxy wraps a ViewStub; its getBinding stays null until the stub is inflated, and
     * PagerControlsBinding checks for that before running nested bindings.
     */
    public final ViewStubProxy firstStub;

    public final ViewStubProxy secondStub;

    public final ViewStubProxy thirdStub;

    public final View overlayView;

    public final FrameLayout firstContainer;

    public final FrameLayout secondContainer;

    public final ViewPager2 pager;

    public final ConstraintLayout container;

    protected WordsDetailViewModel viewModel;

    /**
     * The parameter order differs from the field order, so subclasses must pass the stub proxies
     * and containers in exactly these positions.
     */
    protected AbstractPagerControlsBinding(Object bindingComponent, View root, int localFieldCount,
        View overlayView, FrameLayout firstContainer, ViewStubProxy firstStub, ViewStubProxy secondStub, 
        FrameLayout secondContainer, ViewStubProxy thirdStub, ViewPager2 pager, 
        ConstraintLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.overlayView = overlayView;
        this.firstContainer = firstContainer;
        this.firstStub = firstStub;
        this.secondStub = secondStub;
        this.secondContainer = secondContainer;
        this.thirdStub = thirdStub;
        this.pager = pager;
        this.container = container;
    }

    public abstract void setViewModel(WordsDetailViewModel viewModel);

    public static AbstractPagerControlsBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractPagerControlsBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The same cast rule applies here: the mapper must map Layout.wordsDetail to a subclass of
        // this class.
        return (AbstractPagerControlsBinding) ViewDataBinding.inflateInternal(inflater, Layout.wordsDetail, root, attachToRoot, bindingComponent);
    }

  public WordsDetailViewModel getViewModel() {
    return viewModel;
  }
}
