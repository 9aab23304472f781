/*
 * Abstract binding for the Layout.list layout: three LinearLayouts, a FrameLayout and a
 * RecyclerView are exposed as public final fields. A WordListViewModel is the single binding
 * variable, assigned through the abstract setViewModel that a concrete subclass implements.
 */
package app.words.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.Layout;
import app.words.WordListViewModel;

public abstract class ListBinding extends ViewDataBinding {
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final FrameLayout frameContainer;
    public final RecyclerView recyclerList;

    protected WordListViewModel viewModel;

    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         LinearLayout firstLayout,
                         LinearLayout secondLayout,
                         LinearLayout thirdLayout,
                         final FrameLayout frameContainer,
                         final RecyclerView recyclerList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.frameContainer = frameContainer;
        this.recyclerList = recyclerList;
    }

    public abstract void setViewModel(WordListViewModel viewModel);

    /**
     * Inflates with the default binding component and no parent, so the caller must attach the
     * returned root view itself.
     */
    public static ListBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListBinding inflateWithComponent(LayoutInflater inflater,
                                            Object bindingComponent) {
        // inflateInternal builds the binding class registered for Layout.list; the cast assumes it
        // is a ListBinding subclass, otherwise a ClassCastException is thrown.
        return (ListBinding) ViewDataBinding.inflateInternal(inflater, Layout.list,
                null, false, bindingComponent);
    }

  public WordListViewModel getViewModel() {
    return viewModel;
  }
}
