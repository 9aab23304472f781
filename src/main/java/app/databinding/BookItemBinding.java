/*
 * Abstract holder for a book item layout. It keeps final references to the title, author, level,
 * length, score, count and status views, the cover image, the progress frame and an included info
 * binding, plus the book entity field for subclasses. The constructor only stores the references
 * it receives and binds nothing itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.BookEntity;


public abstract class BookItemBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView titleView;

  public final EnhanceTextView titleText;

  public final TextView subtitleView;

  public final RelativeLayout progressFrame;

  public final ConstraintLayout infoLayout;

  public final ImageView coverImage;

  /**
   * Written with its fully qualified name because it shares its simple name with this class.
   */
  public final app.babyinfo.ui.BookItemBinding includedInfo;

  public final TextView authorView;

  public final EnhanceTextView authorText;

  public final EnhanceTextView levelText;

  public final TextView lengthView;

  public final EnhanceTextView lengthText;

  public final Space divider;

  public final TextView scoreView;

  public final EnhanceTextView scoreText;

  public final TextView countView;

  public final TextView statusView;

  public final EnhanceTextView statusText;

  /**
   * No setter or getter is declared here, so how this field is filled and read is left to
   * subclasses.
   */
  protected BookEntity mBookEntity;

  protected BookItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleView, EnhanceTextView titleText,
      TextView subtitleView, RelativeLayout progressFrame, ConstraintLayout infoLayout,
      ImageView coverImage, app.babyinfo.ui.BookItemBinding includedInfo, TextView authorView,
      EnhanceTextView authorText, EnhanceTextView levelText, TextView lengthView,
      EnhanceTextView lengthText, Space divider, TextView scoreView, EnhanceTextView scoreText,
      TextView countView, TextView statusView, EnhanceTextView statusText) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.titleText = titleText;
    this.subtitleView = subtitleView;
    this.progressFrame = progressFrame;
    this.infoLayout = infoLayout;
    this.coverImage = coverImage;
    this.includedInfo = includedInfo;
    this.authorView = authorView;
    this.authorText = authorText;
    this.levelText = levelText;
    this.lengthView = lengthView;
    this.lengthText = lengthText;
    this.divider = divider;
    this.scoreView = scoreView;
    this.scoreText = scoreText;
    this.countView = countView;
    this.statusView = statusView;
    this.statusText = statusText;
  }
}
