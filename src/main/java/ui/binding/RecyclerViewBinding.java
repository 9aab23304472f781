package ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Binding adapters of the schedule dialog's word grid: the grid's layout and spacing, and the list
 * the grid's adapter shows.
 */
public final class RecyclerViewBinding {
  private RecyclerViewBinding() {
  }

  /** Lays the list out in spanCount columns (orientation 1 = vertical) with the given spacing. */
  public static void setGridLayout(RecyclerView view, int spanCount, int orientation,
      RecyclerView.ItemDecoration decoration) {
    view.setLayoutManager(new GridLayoutManager(view.getContext(), spanCount,
        orientation == 1 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL, false));
    if (decoration != null && view.getItemDecorationCount() == 0) {
      view.addItemDecoration(decoration);
    }
  }

  /** Gives the list to the adapter (set on the view first), appended or replacing what it shows. */
  public static <T> void bindList(RecyclerView view, BaseQuickAdapter<T, ?> adapter, List<T> data,
      boolean append) {
    if (adapter == null) {
      return;
    }
    if (view.getAdapter() != adapter) {
      view.setAdapter(adapter);
    }
    if (append && data != null) {
      adapter.addData(data);
    } else {
      adapter.setNewData(data);
    }
  }
}
