/*
 * Abstract base holding a context and an item list, where subclasses supply item layout, view type
 * and per-item binding, with no-op long-click and post-bind defaults.
 */
package ui.adapter;

import android.content.Context;

import java.util.List;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseListAdapter<T, V extends BaseViewHolder> {

    public Context context;
    public List<T> items;

    public abstract void bindItem(V holder, T item, int pos);

    public boolean onItemLongClick(V holder, T item, int pos) {
        return false;
    }

    public void onItemBound(V holder, T item, int pos) {
    }

    public abstract int getItemLayout();

    public abstract int getItemViewType();

}
