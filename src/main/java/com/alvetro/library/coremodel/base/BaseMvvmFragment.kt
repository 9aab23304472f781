/*
 * Base for fragments that bind views by hand. onCreateView sets viewModel before bindingView and
 * observerViewModel run, so both can use it. The view model lasts as long as the fragment, not its
 * view.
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

/**
 * Inflates getLayoutId, creates the fragment-scoped view model of the class getViewModel names,
 * hands both to bindingView, then calls observerViewModel.
 */
abstract class BaseMvvmFragment<VB : ViewDataBinding, VM : ViewModel> : BaseFragment() {

  /**
   * Reading this before onCreateView throws UninitializedPropertyAccessException.
   */
  lateinit var viewModel: VM

  @LayoutRes
  abstract fun getLayoutId(): Int

  abstract fun getViewModel(): Class<VM>

  abstract fun bindingView(root: View, viewModel: VM)

  abstract fun observerViewModel()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // The view is inflated with attachToRoot false because the fragment manager adds the returned
    // view to the container itself.
    val root = inflater.inflate(getLayoutId(), container, false)
    // ViewModelProvider(this) returns the same instance when the view is recreated, e.g. on return
    // from the back stack.
    viewModel = ViewModelProvider(this).get(getViewModel())
    bindingView(root, viewModel)
    observerViewModel()
    return root
  }

}
