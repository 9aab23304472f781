/*
 * View-binding holder for a home screen whose root is a ConstraintLayout. bind looks up each
 * required child by id, wraps the toolbar child in its own ToolbarBinding, and builds a set of
 * final references. Lookups run in a fixed order inside a labeled block; the first view not found
 * breaks out, and the id recorded just before that lookup becomes a resource name for the
 * exception message.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvetro.library.booknavigation.R;
import com.airbnb.lottie.LottieAnimationView;
import com.youth.banner.Banner;

public final class HomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView backgroundIcon;

  @NonNull
  public final ImageView hintIcon;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topOverlay;

  @NonNull
  public final View bottomOverlay;

  /**
   * Private so instances come only from bind, after every required view has been found.
   */
  private HomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerView,
      @NonNull Group emptyGroup, @NonNull Group contentGroup, @NonNull Guideline guideline,
      @NonNull ConstraintLayout container, @NonNull ToolbarBinding toolbarBinding,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull ImageView closeIcon,
      @NonNull ImageView backgroundIcon, @NonNull ImageView hintIcon,
      @NonNull LottieAnimationView loadingAnimation, @NonNull RecyclerView listView,
      @NonNull TextView titleText, @NonNull View topOverlay, @NonNull View bottomOverlay) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.emptyGroup = emptyGroup;
    this.contentGroup = contentGroup;
    this.guideline = guideline;
    this.container = container;
    this.toolbarBinding = toolbarBinding;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.closeIcon = closeIcon;
    this.backgroundIcon = backgroundIcon;
    this.hintIcon = hintIcon;
    this.loadingAnimation = loadingAnimation;
    this.listView = listView;
    this.titleText = titleText;
    this.topOverlay = topOverlay;
    this.bottomOverlay = bottomOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout object that the container field holds, since bind passes
    // rootView for both.
    return rootView;
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so when a lookup returns null and breaks out, id
    // still names the missing view. For example, if banner_view and empty_group are found but
    // content_group is not, the exception names content_group.
    missingId: {
      id = R.id.banner_view;
      // findChildViewById searches below rootView and takes its result type from the variable, so
      // a view with the right id but another class fails with ClassCastException rather than the
      // missing-view error.
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.empty_group;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // No lookup here: the root itself is the container, and this cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar child is checked for null first, then handed to ToolbarBinding.bind, and the
      // result is stored in the toolbarBinding field.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.background_icon;
      ImageView backgroundIcon = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIcon == null) {
        break missingId;
      }

      id = R.id.hint_icon;
      ImageView hintIcon = ViewBindings.findChildViewById(rootView, id);
      if (hintIcon == null) {
        break missingId;
      }

      id = R.id.loading_animation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_overlay;
      View topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      id = R.id.bottom_overlay;
      View bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      // Reached only when all views were found; any earlier null skips to the code after the
      // block.
      return new HomeBinding((ConstraintLayout) rootView, bannerView, emptyGroup, contentGroup,
          guideline, container, toolbarBinding, leftIcon, rightIcon, closeIcon, backgroundIcon,
          hintIcon, loadingAnimation, listView, titleText, topOverlay, bottomOverlay);
    }
    // Runs only after a break. The local String can share the label's name because Java keeps
    // labels in a separate namespace, and the resource name makes the message show a readable id
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
