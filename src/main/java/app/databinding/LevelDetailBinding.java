package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alvetro.library.coremodel.http.data.BookEntity;

/**
 * Base of the binding of one level's detail page (LevelDetailFragment): the level's sample book.
 */
public abstract class LevelDetailBinding extends ViewDataBinding {
  protected BookEntity mBook;

  protected LevelDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBook(BookEntity book);

  public BookEntity getBook() {
    return mBook;
  }
}
