/*
 * Declares the binding contract for the book_info_item layout: it holds the bound BookEntity and
 * exposes the nested BookCoverAltBinding, while a subclass supplies setBook. The static bind
 * methods attach a binding to a view that has already been inflated.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.babyinfo.ui.BookCoverAltBinding;
import com.alvetro.library.coremodel.http.data.BookEntity;
import res.LayoutRes;

public abstract class BookInfoBinding2 extends ViewDataBinding {
  protected BookEntity mBook;
  public final BookCoverAltBinding bookInfoBinding;

  protected BookInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      BookCoverAltBinding bookInfoBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookInfoBinding = bookInfoBinding;
  }

  public abstract void setBook(BookEntity book);

  public static BookInfoBinding2 bind(View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookInfoBinding2 bindWithComponent(View view, Object component) {
    // The bind overload passes the default component here, and the cast relies on the view having
    // been inflated from book_info_item.
    return (BookInfoBinding2)ViewDataBinding.bind(component, view, LayoutRes.book_info_item);
  }
}
