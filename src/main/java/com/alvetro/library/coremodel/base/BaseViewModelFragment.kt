/*
 * Gives subclass fragments a fixed setup order inside onCreateView: the layout is inflated, a view
 * model scoped to this fragment is obtained, both are passed to the subclass, and data is loaded
 * before the view is returned.
 */
package com.alvetro.library.coremodel.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

abstract class BaseViewModelFragment<VB : ViewDataBinding, T : ViewModel> : BaseFragment() {

  @LayoutRes
  abstract fun getLayoutId(): Int

  abstract fun getViewModelClass(): Class<T>

  abstract fun bindViewModel(view: View, viewModel: T)

  abstract fun initData()

  fun createViewModel(): T {
    return ViewModelProvider(this).get(getViewModelClass())
  }

  /**
   * initData runs only after bindViewModel, so it can use the bound view model.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(getLayoutId(), container, false)
    val viewModel = createViewModel()
    bindViewModel(view, viewModel)
    initData()
    return view
  }

}
