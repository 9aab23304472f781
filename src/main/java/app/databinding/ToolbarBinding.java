/*
 * Binds the home toolbar layout. bind looks up the avatar, nickname and coin views under the root
 * by id and wraps them, with that root, in one immutable holder. If any child is absent, bind
 * throws a NullPointerException naming that id's resource name and returns no partial binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvetro.library.booknavigation.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The home page's baby bar (layout ggr_home_toolbar, included as R.id.toolbar in HomeBinding):
 * the baby's avatar, nickname and coins.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView nickText;

  @NonNull
  public final TextView countText;

  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull TextView nickText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.nickText = nickText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so after a break it names exactly the view that was
    // absent.
    int id;
    // A null lookup breaks out of this block to the error path below, so only a complete set of
    // views reaches the constructor.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.nick_text;
      TextView nickText = ViewBindings.findChildViewById(rootView, id);
      if (nickText == null) {
        break missingId;
      }
      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ToolbarBinding((LinearLayout) rootView, ivAvatar, nickText, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
