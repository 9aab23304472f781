/*
 * Shares the book field and book getter of the book cover item bindings; subclasses store the book
 * in setBook. bind casts the binding made for an already inflated item_book_cover_in_list view,
 * with the default component unless one is given.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.babyinfo.ui.BookCoverAltBinding;
import booknav.LayoutRes;
import com.alvetro.library.coremodel.http.data.BookEntity;

/**
 * Base of the book-cover item bindings of the album's book grid: holds the bound book.
 */
public abstract class BookInfoBaseBinding extends ViewDataBinding {
  protected BookEntity mBook;

  public final BookCoverAltBinding bookInfoSmall;

  protected BookInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Bindings without the included cover layout use this form, so bookInfoSmall is then null.
    this(_bindingComponent, _root, _localFieldCount, null);
  }

  protected BookInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookCoverAltBinding bookInfoSmall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookInfoSmall = bookInfoSmall;
  }

  public abstract void setBook(BookEntity book);

  public BookEntity getBook() {
    return mBook;
  }

  public static BookInfoBaseBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookInfoBaseBinding bind(View view, Object component) {
    return (BookInfoBaseBinding) ViewDataBinding.bind(component, view, LayoutRes.item_book_cover_in_list);
  }
}
