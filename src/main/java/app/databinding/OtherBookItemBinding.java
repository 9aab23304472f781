/*
 * Holds an included small book info binding and the book and AllBooksViewModel variables for one
 * item of a book list; the subclass binds them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.babyinfo.ui.BookCoverAltBinding;
import com.alvetro.library.booknavigation.otherbook.all.AllBooksViewModel;
import com.alvetro.library.coremodel.http.data.BookEntity;

public abstract class OtherBookItemBinding extends ViewDataBinding {
  public final BookCoverAltBinding bookInfoSmall;

  protected BookEntity book;

  /**
   * The subclass reads it only when the item is clicked, to report the book.
   */
  protected AllBooksViewModel viewModel;

  protected OtherBookItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookCoverAltBinding bookInfoSmall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookInfoSmall = bookInfoSmall;
  }

  public abstract void setBook(BookEntity book);

  public abstract void setViewModel(AllBooksViewModel viewModel);
}
