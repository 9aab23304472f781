/*
 * Declares a book list binding shape. It has bindable book and action listener variables and final
 * references to the cover, frame, level, record, badge, title, detail, share and name views, the
 * info layout and a nested star binding. The constructor only stores the views a concrete subclass
 * hands in. The two abstract setters are where that subclass must record the change and schedule a
 * rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.achievement.BookAchievementActions;
import app.babyinfo.ui.StarBinding;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.BookEntity;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class BookListBaseBinding extends ViewDataBinding {
  @Bindable
  protected BookAchievementActions listener;

  @Bindable
  protected BookEntity book;

  public final RoundedImageView coverImage;

  public final FrameLayout frameLayout;

  public final EnhanceTextView levelText;

  public final ImageView recordButton;

  public final ImageView badgeImage;

  public final TextView titleText;

  public final TextView detailText;

  public final ImageView shareButton;

  public final StarBinding starBinding;

  public final LinearLayout infoLayout;

  public final EnhanceTextView nameText;

  /**
   * The subclass must pass views in exactly this parameter order. Two views of the same type, such
   * as the record and share images, would still compile if swapped and would then reference the
   * wrong widget.
   */
  protected BookListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView coverImage, FrameLayout frameLayout, EnhanceTextView levelText,
      ImageView recordButton, ImageView badgeImage, TextView titleText, TextView detailText,
      ImageView shareButton, StarBinding starBinding, LinearLayout infoLayout,
      EnhanceTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.frameLayout = frameLayout;
    this.levelText = levelText;
    this.recordButton = recordButton;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.detailText = detailText;
    this.shareButton = shareButton;
    this.starBinding = starBinding;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
  }

  public abstract void setListener(@Nullable BookAchievementActions listener);

  public abstract void setBook(@Nullable BookEntity book);
}
