/*
 * Single-layout list adapter that creates a data binding for each row's view when the row is made
 * and lets subclasses fill it for every item.
 */
package com.alvetro.library.coremodel.base

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

abstract class BindingQuickAdapter<T, B : ViewDataBinding>
  constructor(
    @LayoutRes layoutResId: Int,
    data: List<T>?): BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data) {

  abstract fun convertBinding(viewDataBinding: B, item: T, helper: BaseViewHolder)

  open fun onCreateItemView(view: View, viewType: Int) { }

  override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
    val holder = super.onCreateDefViewHolder(parent, viewType)
    DataBindingUtil.bind<B>(holder.itemView)
    onCreateItemView(holder.itemView, viewType)
    return holder
  }

  override fun convert(helper: BaseViewHolder, item: T) {
    // The binding is created in onCreateDefViewHolder; a layout without data binding fails here
    // with an error.
    val binding = DataBindingUtil.getBinding<B>(helper.itemView)
      ?: error("binding is null")
    convertBinding(binding, item, helper)
    // Applies the new values at once so the row shows this item before it is laid out.
    binding.executePendingBindings()
  }

}
