package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alvetro.library.booknavigation.otherbook.all.AllBooksViewModel;

/**
 * Base for the all-books header (ggr_index_header_view): a title and a book count, and the list
 * model of the screen.
 */
public abstract class GgrIndexHeaderBinding extends ViewDataBinding {
  public final TextView headerCount;

  public final TextView headerTitle;

  protected String title;

  protected int count;

  protected AllBooksViewModel viewModel;

  protected GgrIndexHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerCount, TextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerCount = headerCount;
    this.headerTitle = headerTitle;
  }

  public abstract void setTitle(String title);

  public abstract void setCount(int count);

  public abstract void setViewModel(AllBooksViewModel viewModel);
}
