// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad), entity.MultiItemEntity.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
