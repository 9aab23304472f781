/*
 * Finds the views of a progress item layout by id under a given root and wraps them in one holder,
 * with no data binding or observed state. bind checks each required child in turn inside a labeled
 * block. The first child that is missing breaks out of the block, and the id it leaves behind
 * names that child in the thrown exception. The root view also serves as the container field and
 * is what getRoot returns.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.magicprogresswidget.MagicProgressBar;

import res.ViewIds;
import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

public final class ProgressItemBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final ConstraintLayout container;

  public final ImageView coverImage;

  public final MagicProgressBar progressBar;

  public final FrameLayout progressFrame;

  public final TextView titleText;

  public final EnhanceTextView countText;

  private ProgressItemBinding(ConstraintLayout rootLayout,
                              ConstraintLayout container, ImageView coverImage,
                              MagicProgressBar progressBar,
                              FrameLayout progressFrame, TextView titleText,
                              EnhanceTextView countText) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.coverImage = coverImage;
    this.progressBar = progressBar;
    this.progressFrame = progressFrame;
    this.titleText = titleText;
    this.countText = countText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ProgressItemBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds exactly the id that failed.
    missingId: {
      // The root must be a ConstraintLayout; any other view type fails this cast with a
      // ClassCastException before any child is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.cover_image;
      ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      MagicProgressBar progressBar = (MagicProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.progress_frame;
      FrameLayout progressFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressFrame == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.count_text;
      EnhanceTextView countText = (EnhanceTextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Reached only when all five children were found, so no field of the holder is null.
      return new ProgressItemBinding((ConstraintLayout) rootView, container, coverImage,
          progressBar, progressFrame, titleText, countText);
    }
    // Example: if cover_image is found but progress_bar is not, the block exits with id set to
    // progress_bar, and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
