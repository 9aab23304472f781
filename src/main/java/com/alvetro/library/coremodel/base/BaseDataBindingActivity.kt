package com.alvetro.library.coremodel.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Activity whose content is the data-binding layout of getDataBindingConfig. onCreate runs
 * initVariables (which obtains the view models the config reads), binds the layout, sets the view
 * model under the variable id getLayoutId returns and each binding param, then calls afterBinding.
 */
abstract class BaseDataBindingActivity : BaseActivity() {

  lateinit var viewDataBinding: ViewDataBinding
    private set

  abstract fun initVariables()

  abstract fun getDataBindingConfig(): DataBindingConfig

  /**
   * The binding variable id (a BR id) that receives the config's view model; 0 (BR._all) binds
   * none.
   */
  open fun getLayoutId(): Int = 0

  open fun afterBinding() { }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initVariables()
    val config = getDataBindingConfig()
    val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, config.layoutId)
    binding.lifecycleOwner = this
    if (config.viewModel != null && getLayoutId() != 0) {
      binding.setVariable(getLayoutId(), config.viewModel)
    }
    for (i in 0 until config.bindingParams.size()) {
      binding.setVariable(config.bindingParams.keyAt(i), config.bindingParams.valueAt(i))
    }
    viewDataBinding = binding
    afterBinding()
  }

  /**
   * Scoped to this activity.
   */
  fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
    return ViewModelProvider(this).get(modelClass)
  }

}
