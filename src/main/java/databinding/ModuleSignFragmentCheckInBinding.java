/*
 * Wraps a view of module_sign_fragment_check_in that is already inflated. bind looks up the list
 * and the state view by id and throws NullPointerException if either is missing. It keeps both
 * views with the root, which must be a FrameLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvetro.library.R;
import com.alvetro.library.sign.widget.StateView;

/**
 * View binding of module_sign_fragment_check_in: the campaign list under its state view.
 */
public final class ModuleSignFragmentCheckInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateView stateView;

  private ModuleSignFragmentCheckInBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull StateView stateView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * bind inflates nothing; the caller passes in a view it has already inflated.
   */
  @NonNull
  public static ModuleSignFragmentCheckInBinding bind(@NonNull View rootView) {
    RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
    StateView stateView = rootView.findViewById(R.id.stateView);
    if (recyclerView == null || stateView == null) {
      throw new NullPointerException("Missing required view in module_sign_fragment_check_in");
    }
    // A root that is not a FrameLayout fails here with ClassCastException.
    return new ModuleSignFragmentCheckInBinding((FrameLayout) rootView, recyclerView, stateView);
  }
}
