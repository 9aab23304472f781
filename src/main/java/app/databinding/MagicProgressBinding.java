/*
 * Binds the views of a progress layout whose root is a FrameLayout, finding seventeen required
 * children by id and keeping them in public final fields. bind walks the ids in a fixed order
 * inside a labeled block. Each step writes its id before the lookup, so the first missing view
 * leaves id pointing at it, and the break drops to the code that names that id in an exception.
 * Once every view is found, the root is cast and the binding is built in one constructor call.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.magicprogresswidget.MagicProgressBar;

public final class MagicProgressBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View divider;

  @NonNull
  public final MagicProgressBar progressBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final EnhanceTextView primaryText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final EnhanceTextView detailText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final EnhanceTextView noteText;

  @NonNull
  public final TextView badgeText;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private MagicProgressBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull Guideline guideline, @NonNull ImageView imageView, @NonNull View divider,
      @NonNull MagicProgressBar progressBar, @NonNull TextView subtitle,
      @NonNull EnhanceTextView primaryText, @NonNull TextView timeText, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull EnhanceTextView detailText,
      @NonNull TextView countText, @NonNull TextView percentText, @NonNull TextView statusText,
      @NonNull EnhanceTextView noteText, @NonNull TextView badgeText) {
    this.rootView = rootView;
    this.layout = layout;
    this.guideline = guideline;
    this.imageView = imageView;
    this.divider = divider;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
    this.primaryText = primaryText;
    this.timeText = timeText;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.detailText = detailText;
    this.countText = countText;
    this.percentText = percentText;
    this.statusText = statusText;
    this.noteText = noteText;
    this.badgeText = badgeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagicProgressBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after the block it is read to report which view was
    // missing.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw;
    // completing every lookup returns from inside the block.
    missingId: {
      id = ViewIds.layout;
      // findChildViewById searches the views under rootView and returns null when no view has this
      // id. The result is cast to the declared type, so a view of another class fails with
      // ClassCastException.
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Checks run in field order, so when several views are missing only the first one in this
      // order is reported.
      id = ViewIds.progressBar;
      MagicProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.primaryText;
      EnhanceTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = ViewIds.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = ViewIds.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = ViewIds.detailText;
      EnhanceTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds.percentText;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.noteText;
      EnhanceTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ViewIds.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // The root itself is cast to FrameLayout, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new MagicProgressBinding((FrameLayout) rootView, layout, guideline, imageView, divider,
          progressBar, subtitle, primaryText, timeText, label1, label2, label3, detailText,
          countText, percentText, statusText, noteText, badgeText);
    }
    // Reached only after a break; getResourceName turns the id into its full package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, matching the null lookup that caused it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
