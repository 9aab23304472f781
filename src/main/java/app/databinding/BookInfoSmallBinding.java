/*
 * Abstract data-binding class for a layout that embeds a book-cover binding and carries one
 * BookEntity variable. Subclasses implement setEntity, and the static bind methods attach to a
 * view that is already inflated.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import booknav.R;
import app.babyinfo.ui.BookCoverBinding;
import com.alvetro.library.coremodel.http.data.BookEntity;

public abstract class BookInfoSmallBinding extends ViewDataBinding {
  @NonNull
  public final BookCoverBinding includedBinding;

  protected BookEntity entity;

  protected BookInfoSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookCoverBinding includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBinding = includedBinding;
  }

  public abstract void setEntity(@Nullable BookEntity entity);

  public static BookInfoSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookInfoSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the ViewDataBinding lookup for R.layout.book_info_item and casts the result;
    // the one-argument overload passes the default component.
    return (BookInfoSmallBinding)bind(component, view, R.layout.book_info_item);
  }
}
