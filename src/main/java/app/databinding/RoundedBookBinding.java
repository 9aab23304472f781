/*
 * Binds a constraint-layout row with four required children: a rounded avatar image, an icon and
 * two text views. bind finds them by id in that order. It either returns a binding with the root
 * cast to ConstraintLayout or throws for the first view that is missing.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RoundedBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final EnhanceTextView titleText;

  @NonNull
  public final EnhanceTextView subtitleText;

  /**
   * Private, so a binding exists only after bind has found all four views.
   */
  private RoundedBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull ImageView iconImage,
      @NonNull EnhanceTextView titleText, @NonNull EnhanceTextView subtitleText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundedBookBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the throw below names the view that was not found.
    int id;
    missingId: {
      id = R.ViewIds.avatarImage;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.ViewIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.ViewIds.titleText;
      EnhanceTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.ViewIds.subtitleText;
      EnhanceTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all four
      // views were found.
      return new RoundedBookBinding((ConstraintLayout) rootView, avatarImage, iconImage, titleText,
          subtitleText);
    }
    // getResourceName gives the full resource name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
