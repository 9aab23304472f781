/*
 * Abstract binding for the phrase detail pager layout: it keeps the overlay, two frame containers,
 * the ViewPager2, the root ConstraintLayout and a PhraseDetailViewModel variable. The static
 * inflate methods create the layout through ViewDataBinding.inflateInternal and cast the result to
 * this type. A concrete subclass supplies setViewModel and the binding logic.
 */
package app.words.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.phrase.PhraseDetailViewModel;
import app.theme.Layout;

public abstract class AbstractPagerBinding extends ViewDataBinding {
    public final View overlayView;

    public final FrameLayout firstContainer;

    public final FrameLayout secondContainer;

    public final ViewPager2 pager;

    public final ConstraintLayout container;

    protected PhraseDetailViewModel viewModel;

    protected AbstractPagerBinding(Object bindingComponent, View root, int localFieldCount,
        View overlayView, FrameLayout firstContainer, FrameLayout secondContainer,
        ViewPager2 pager, ConstraintLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.overlayView = overlayView;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.pager = pager;
        this.container = container;
    }

    /**
     * Implemented by the concrete binding, which stores the model in the protected field and
     * schedules a rebind.
     */
    public abstract void setViewModel(PhraseDetailViewModel viewModel);

    /**
     * Uses the default DataBindingComponent registered through DataBindingUtil, which is null when
     * none was set.
     */
    public static AbstractPagerBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractPagerBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if the binding mapper produces a subclass of this type for
        // Layout.phraseDetail; otherwise a ClassCastException is thrown here.
        return (AbstractPagerBinding) ViewDataBinding.inflateInternal(inflater, Layout.phraseDetail, root, attachToRoot, bindingComponent);
    }

  public PhraseDetailViewModel getViewModel() {
    return viewModel;
  }
}
