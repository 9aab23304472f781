/*
 * Declares the view handles and the detail view model slot for a book detail screen. A subclass
 * fills the handles from the inflated layout and implements setDetail, which must store the model
 * in detail so that getDetail returns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetro.library.booknavigation.detail.AlbumDetailViewModel;
import com.alvetro.library.common.widget.EnhanceTextView;

public abstract class BookDetailBinding extends ViewDataBinding {
  public final View divider;

  public final EnhanceTextView authorText;

  public final EnhanceTextView titleText;

  public final ImageView coverImage;

  public final RecyclerView recyclerView;

  public final ImageView backButton;

  /**
   * Written only by setDetail in the subclass. It is null until that runs, and getDetail returns
   * it as is.
   */
  protected AlbumDetailViewModel detail;

  protected BookDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, EnhanceTextView authorText, EnhanceTextView titleText, ImageView coverImage,
      RecyclerView recyclerView, ImageView backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.authorText = authorText;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.recyclerView = recyclerView;
    this.backButton = backButton;
  }

  public abstract void setDetail(AlbumDetailViewModel detail);

  public AlbumDetailViewModel getDetail() {
    return detail;
  }
}
