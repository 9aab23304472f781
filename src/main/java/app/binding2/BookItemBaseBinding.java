/*
 * Declares the shared shape of a book item binding. It holds two bindable variables, the book
 * entity and the action listener. It also keeps final references to the item's cover, level,
 * record, badge, title, detail and share views and to the nested star binding. A concrete subclass
 * passes the mapped views into the constructor and implements the two setters, which must record
 * the change and schedule a rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.achievement.BookAchievementActions;
import app.babyinfo.ui.StarBinding;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.BookEntity;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class BookItemBaseBinding extends ViewDataBinding {
  /**
   * The subclass reads this at click time, not while bindings run, so a replaced listener takes
   * effect on the next click.
   */
  @Bindable
  protected BookAchievementActions listener;

  @Bindable
  protected BookEntity book;

  public final RoundedImageView coverImage;

  public final EnhanceTextView levelText;

  public final ImageView recordButton;

  public final ImageView badgeImage;

  public final TextView titleText;

  public final TextView detailText;

  public final ImageView shareButton;

  public final StarBinding starBinding;

  protected BookItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView coverImage, EnhanceTextView levelText, ImageView recordButton,
      ImageView badgeImage, TextView titleText, TextView detailText, ImageView shareButton,
      StarBinding starBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.levelText = levelText;
    this.recordButton = recordButton;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.detailText = detailText;
    this.shareButton = shareButton;
    this.starBinding = starBinding;
  }

  public abstract void setListener(@Nullable BookAchievementActions listener);

  public abstract void setBook(@Nullable BookEntity book);
}
