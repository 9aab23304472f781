/*
 * Abstract base for the book header binding. It holds the cover image, the included book-info
 * binding and the level text, keeps the bound entity for subclasses, and inflates the bookHeader
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.babyinfo.ui.BookCoverAltBinding;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.common.widget.ResizableImageView;
import com.alvetro.library.coremodel.http.data.BookEntity;

public abstract class BookHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ResizableImageView coverImage;

  @NonNull
  public final BookCoverAltBinding includedBookInfo;

  @NonNull
  public final EnhanceTextView levelText;

  protected BookEntity mEntity;

  protected BookHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ResizableImageView coverImage, BookCoverAltBinding includedBookInfo,
      EnhanceTextView levelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.includedBookInfo = includedBookInfo;
    this.levelText = levelText;
  }

  /**
   * Implemented by subclasses; BookDetailBinding2 stores the entity in mEntity, sets its dirty bit
   * and schedules a rebind.
   */
  public abstract void setEntity(@Nullable BookEntity entity);

  @NonNull
  public static BookHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.LayoutRes.bookHeader, null, false, component);
  }
}
