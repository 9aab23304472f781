package com.alvetro.library.coremodel.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Fragment whose view is the data-binding layout of getDataBindingConfig. onCreateView runs
 * initData (which obtains the view models the config reads) and initTitle, inflates the layout,
 * sets the view model under getBindingVariable and each binding param, then calls initView2.
 */
abstract class BaseDataBindingFragment : BaseFragment() {

  var viewDataBinding: ViewDataBinding? = null
    private set

  /** The app-wide user and VIP state. */
  val globalViewModel get() = GlobalViewModel

  abstract fun getDataBindingConfig(): DataBindingConfig

  abstract fun initData()

  open fun initView2() { }

  open fun initTitle() { }

  /**
   * The binding variable id (a BR id) that receives the config's view model; 0 (BR._all) binds
   * none.
   */
  open fun getLayoutId(): Int = 0

  open fun getBindingVariable(): Int = getLayoutId()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    initData()
    initTitle()
    val config = getDataBindingConfig()
    val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, config.layoutId, container, false)
    binding.lifecycleOwner = viewLifecycleOwner
    val variableId = getBindingVariable()
    if (config.viewModel != null && variableId != 0) {
      binding.setVariable(variableId, config.viewModel)
    }
    for (i in 0 until config.bindingParams.size()) {
      binding.setVariable(config.bindingParams.keyAt(i), config.bindingParams.valueAt(i))
    }
    viewDataBinding = binding
    initView2()
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewDataBinding?.unbind()
    viewDataBinding = null
  }

  /**
   * Scoped to the host activity, so the fragment shares it with the activity and its other
   * fragments (the callers keep it in fields named activityViewModel/acViewModel).
   */
  fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
    return ViewModelProvider(requireActivity()).get(modelClass)
  }

  /**
   * Scoped to this fragment: each instance, e.g. each page of a pager, gets its own.
   */
  fun <T : ViewModel> getFragmentViewModel(modelClass: Class<T>): T {
    return ViewModelProvider(this).get(modelClass)
  }

}
