/*
 * Binds a layout whose root is a LinearLayout holding one required ReadingPlanRecyclerView, which
 * bind finds by id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

import com.alvetro.library.booknavigation.newhome.ui.widget.ReadingPlanRecyclerView;

public final class ReadingPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReadingPlanRecyclerView recyclerView;

  private ReadingPlanBinding(@NonNull LinearLayout rootView,
      @NonNull ReadingPlanRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the list up under rootView. If it is absent, the labeled block is left early and the
   * id's resource name goes into a NullPointerException; otherwise the root is cast to
   * LinearLayout and wrapped together with the list.
   */
  @NonNull
  public static ReadingPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.recyclerView;
      ReadingPlanRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ReadingPlanBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
