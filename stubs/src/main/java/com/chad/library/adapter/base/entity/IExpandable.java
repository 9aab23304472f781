// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad), entity.IExpandable:
// an item whose sub items the adapter inserts below it (expand) or takes away (collapse).
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
