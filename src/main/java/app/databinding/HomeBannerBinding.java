/*
 * Binds a banner layout by looking up each required child view under a ConstraintLayout root and
 * keeping the results in final fields. bind checks twelve ids in a fixed order. At the first id
 * not found it throws NullPointerException naming that id's resource; otherwise it builds the
 * binding through the private constructor. getRoot returns the root that bind received.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvetro.banner.Banner;

public final class HomeBannerBinding implements ViewBinding {
  /**
   * This field is private and is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * This field holds a Guideline, not a Space widget.
   */
  @NonNull
  public final Guideline space;

  @NonNull
  public final TextView tvBottomLeft;

  @NonNull
  public final TextView tvBottomRight;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field holds an ImageView, and so does tvTopRight.
   */
  @NonNull
  public final ImageView tvTopLeft;

  @NonNull
  public final ImageView tvTopRight;

  @NonNull
  public final TextView tvTopRightDate;

  @NonNull
  public final TextView tvTopRightTime;

  /**
   * Being private, this constructor can only be reached through bind. Its parameters list the two
   * ImageViews before the bottom TextViews, unlike the field order, so any call must follow this
   * signature rather than the fields.
   */
  private HomeBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutTop,
      @NonNull Guideline space, @NonNull ImageView tvTopLeft, @NonNull ImageView tvTopRight,
      @NonNull TextView tvBottomLeft, @NonNull TextView tvBottomRight,
      @NonNull TextView tvCenter, @NonNull TextView tvTitle, @NonNull TextView tvTopRightDate,
      @NonNull TextView tvTopRightTime) {
    this.rootView = rootView;
    this.banner = banner;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.space = space;
    this.tvBottomLeft = tvBottomLeft;
    this.tvBottomRight = tvBottomRight;
    this.tvCenter = tvCenter;
    this.tvTitle = tvTitle;
    this.tvTopLeft = tvTopLeft;
    this.tvTopRight = tvTopRight;
    this.tvTopRightDate = tvTopRightDate;
    this.tvTopRightTime = tvTopRightTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerBinding bind(@NonNull View rootView) {
    // This holds the id looked up most recently, so after a break it identifies the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below.
    missingId: {
      id = Constants.ViewIds.banner;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = Constants.ViewIds.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = Constants.ViewIds.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = Constants.ViewIds.space;
      Guideline space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = Constants.ViewIds.tvTopLeft;
      ImageView tvTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLeft == null) {
        break missingId;
      }

      id = Constants.ViewIds.tvTopRight;
      ImageView tvTopRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRight == null) {
        break missingId;
      }

      id = Constants.ViewIds.tvBottomLeft;
      TextView tvBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLeft == null) {
        break missingId;
      }

      id = Constants.ViewIds.tvBottomRight;
      TextView tvBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomRight == null) {
        break missingId;
      }

      id = Constants.ViewIds.tvCenter;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = Constants.ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = Constants.ViewIds.tvTopRightDate;
      TextView tvTopRightDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRightDate == null) {
        break missingId;
      }

      id = Constants.ViewIds.tvTopRightTime;
      TextView tvTopRightTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRightTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails here with
      // ClassCastException.
      return new HomeBannerBinding((ConstraintLayout) rootView, banner, layoutBottom, layoutTop,
          space, tvTopLeft, tvTopRight, tvBottomLeft, tvBottomRight, tvCenter, tvTitle,
          tvTopRightDate, tvTopRightTime);
    }
    // This line is reached only when a lookup returned null. The id is turned into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
