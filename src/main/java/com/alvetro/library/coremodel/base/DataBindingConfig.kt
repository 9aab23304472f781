/*
 * Holds a layout, an optional view model and binding variables keyed by variable id; a repeated id
 * replaces the earlier value.
 */
package com.alvetro.library.coremodel.base

import android.util.SparseArray
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel

class DataBindingConfig(
  @LayoutRes
  val layoutId: Int,
  val viewModel: ViewModel? = null
) {
  val bindingParams: SparseArray<Any> = SparseArray()

  fun addBindingParam(variableId: Int, variable: Any): DataBindingConfig {
    bindingParams.put(variableId, variable)
    return this
  }
}
