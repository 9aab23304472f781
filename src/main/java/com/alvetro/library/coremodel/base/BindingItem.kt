/*
 * List entry that names its own row layout and carries the data it binds.
 */
package com.alvetro.library.coremodel.base

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.entity.MultiItemEntity

abstract class BindingItem<D>: MultiItemEntity {

  @LayoutRes
  abstract fun getItemLayout(): Int

  abstract fun getData(): D

}
