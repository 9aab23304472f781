package com.alvetro.library.coremodel.base

import androidx.annotation.LayoutRes
import tc.c_2

/**
 * The multi-item adapter keeps only the first layout it sees for each itemType.
 */
abstract class BindingItem<D>: c_2 {

  @LayoutRes
  abstract fun getItemLayout(): Int

  abstract fun getData(): D

}
