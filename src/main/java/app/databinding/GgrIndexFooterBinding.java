package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alvetro.library.booknavigation.otherbook.all.AllBooksViewModel;

/**
 * Base for the all-books footer (ggr_index_footer_view). It holds the list model; the layout binds
 * nothing of it.
 */
public abstract class GgrIndexFooterBinding extends ViewDataBinding {
  protected AllBooksViewModel allBooksViewModel;

  protected GgrIndexFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(AllBooksViewModel viewModel);
}
