/*
 * Declares the view handles and the bindable entity for a book cover layout made of a rounded
 * cover image, several plain images and a label row. A subclass receives the views through the
 * constructor and fills them from the entity in setEntity. getEntity returns whatever was last
 * stored, which may be null.
 */
package app.words.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.words.model.entity.RelatedBookEntity;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RelatedBookCoverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RoundedImageView roundedCover;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView starOneImage;

  @NonNull
  public final ImageView starTwoImage;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final ImageView starThreeImage;

  /**
   * Holds the last value given to setEntity, possibly null; getEntity returns it unchanged.
   */
  @Bindable
  protected RelatedBookEntity entity;

  /**
   * The views arrive already located in the inflated layout; _localFieldCount tells the base class
   * how many observable fields the subclass tracks.
   */
  protected RelatedBookCoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView coverImage, RoundedImageView roundedCover, ImageView badgeImage,
      ImageView starOneImage, ImageView starTwoImage, LinearLayout labelLayout,
      ImageView starThreeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.roundedCover = roundedCover;
    this.badgeImage = badgeImage;
    this.starOneImage = starOneImage;
    this.starTwoImage = starTwoImage;
    this.labelLayout = labelLayout;
    this.starThreeImage = starThreeImage;
  }

  public abstract void setEntity(@Nullable RelatedBookEntity entity);

  public RelatedBookEntity getEntity() {
    return entity;
  }
}
