/*
 * Inflates activity_free_limited with no parent and looks up its three views by id. It throws
 * NullPointerException if any of them is absent, then wraps them together with the root. The root
 * is cast to LinearLayout, so the layout's top element must be one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvetro.library.R;

/**
 * View binding of activity_free_limited: back button, reading progress title and the book grid.
 */
public final class ActivityFreeLimitedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityFreeLimitedBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView titleText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeLimitedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container, and the
    // caller must attach getRoot() itself.
    View root = inflater.inflate(R.layout.activity_free_limited, null, false);
    ImageView backButton = root.findViewById(R.id.backButton);
    TextView titleText = root.findViewById(R.id.titleText);
    RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
    // All three views are checked before construction, so the binding never holds a null field.
    if (backButton == null || titleText == null || recyclerView == null) {
      throw new NullPointerException("Missing required view in activity_free_limited");
    }
    return new ActivityFreeLimitedBinding((LinearLayout) root, backButton, titleText, recyclerView);
  }
}
