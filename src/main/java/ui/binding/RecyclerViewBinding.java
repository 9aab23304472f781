package ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetro.library.coremodel.base.BindingItem;
import com.alvetro.library.coremodel.base.BindingMultiItemAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Binding adapters of the list layouts: the schedule dialog's word grid (its layout and spacing,
 * and the list the grid's adapter shows), the adapter and its data, and the grid with its item
 * decoration; the multi-type lists of the word bank.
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

  /**
   * Puts the adapter on the list (once) and gives it the data; loadMore turns its load-more footer
   * on or off.
   */
  public static <T> void bindAdapter(RecyclerView recyclerView, BaseQuickAdapter<T, ?> adapter,
      List<T> data, boolean loadMore) {
    if (adapter == null) {
      return;
    }
    if (recyclerView.getAdapter() != adapter) {
      recyclerView.setAdapter(adapter);
    }
    adapter.setEnableLoadMore(loadMore);
    adapter.setNewData(data == null ? null : new java.util.ArrayList<>(data));
  }

  /**
   * A grid of spanCount columns (orientation 0 horizontal, 1 vertical) with the decoration added
   * once.
   */
  public static void bindLayout(RecyclerView recyclerView, int spanCount, int orientation,
      RecyclerView.ItemDecoration decoration) {
    recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount,
        orientation == 0 ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false));
    if (decoration == null) {
      return;
    }
    for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
      if (recyclerView.getItemDecorationAt(i) == decoration) {
        return;
      }
    }
    recyclerView.addItemDecoration(decoration);
  }

  /**
   * The multi-type lists (word home, word detail sections): puts the adapter on the list (once),
   * adds the scroll listener once, and gives the adapter the items, appended or replacing.
   */
  public static <T extends BindingItem<?>> void bindMultiList(RecyclerView view,
      BindingMultiItemAdapter<T> adapter, List<T> data, boolean append,
      RecyclerView.OnScrollListener scrollListener) {
    if (adapter == null) {
      return;
    }
    if (view.getAdapter() != adapter) {
      view.setAdapter(adapter);
    }
    if (scrollListener != null) {
      view.removeOnScrollListener(scrollListener);
      view.addOnScrollListener(scrollListener);
    }
    if (append && data != null) {
      adapter.addData(data);
    } else {
      adapter.setNewData(data);
    }
  }
}
