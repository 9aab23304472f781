/*
 * Multi-type list adapter that takes each item type's row layout from the items themselves,
 * registers it with the base adapter and gives each created row a data binding for subclasses to
 * fill.
 */
package com.alvetro.library.coremodel.base

import android.util.SparseIntArray
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

abstract class BindingMultiItemAdapter<T: BindingItem<*>>(dataList: List<T>)
  : BaseMultiItemQuickAdapter<T, DataBindingViewHolder>(dataList) {

  //使用一个SparseArray来保存ItemType和layout
  private val itemTypeLayouts = SparseIntArray()

  init {
    //map Layout resId to Item type
    dataList.forEach {
      // Only the first item of each type sets its layout; later items of that type with another
      // layout are ignored.
      if (itemTypeLayouts.indexOfKey(it.itemType) < 0) {
        itemTypeLayouts.put(it.itemType, it.getItemLayout())
      }
    }
    //iterate the Layout resId and set it to the base adapter
    for (i in 0 until itemTypeLayouts.size()) {
      addItemType(itemTypeLayouts.keyAt(i), itemTypeLayouts.valueAt(i))
    }
  }

  override fun convert(holder: DataBindingViewHolder, item: T) {
    convertBinding(holder.binding, item)
    holder.bindItem(item)
  }

  /**
   * convert the binding with the new item
   */
  abstract fun convertBinding(binding: ViewDataBinding, item: T)

  override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
    val holder = super.onCreateDefViewHolder(parent, viewType)
    // A row whose layout has no data binding keeps the plain holder with no binding attached.
    val binding = DataBindingUtil.bind<ViewDataBinding>(holder.itemView) ?: return holder
    holder.attachBinding(binding)
    return holder
  }

  /**
   * New data may bring new item types, so they are mapped and registered before the base adapter
   * takes the list; known types are registered again.
   */
  override fun setNewData(data: List<T>?) {
    data?.forEach {
      if (itemTypeLayouts.indexOfKey(it.itemType) < 0) {
        itemTypeLayouts.put(it.itemType, it.getItemLayout())
      }
    }
    for (i in 0 until itemTypeLayouts.size()) {
      addItemType(itemTypeLayouts.keyAt(i), itemTypeLayouts.valueAt(i))
    }
    super.setNewData(data)
  }
}
