package com.alvetro.library.coremodel.base

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import rc.b_2
import rc.c_2

abstract class BindingQuickAdapter<T, B : ViewDataBinding>
  constructor(
    @LayoutRes layoutResId: Int,
    data: List<T>?): b_2<T, c_2>(layoutResId, data) {

  abstract fun convertBinding(viewDataBinding: B, item: T, helper: c_2)

  open fun onCreateItemView(view: View, viewType: Int) { }

  override fun g0(parent: ViewGroup?, viewType: Int): c_2 {
    val holder = super.g0(parent, viewType)
    DataBindingUtil.bind<B>(holder.itemView)
    // Called once per created holder, after the base holder exists, with the viewType it was
    // created for.
    onCreateItemView(holder.itemView, viewType)
    return holder
  }

  override fun s(helper: c_2, item: T) {
    // A missing binding throws IllegalStateException instead of skipping the item.
    val binding = DataBindingUtil.getBinding<B>(helper.itemView)
      ?: error("binding is null")
    convertBinding(binding, item, helper)
    binding.executePendingBindings()
  }

}
