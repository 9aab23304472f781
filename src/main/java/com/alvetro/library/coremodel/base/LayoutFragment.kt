/*
 * Fragment that inflates the layout given to its constructor and calls empty hooks in a fixed
 * order: arguments in onCreate, then view setup, listeners, data loading and finally initData with
 * the saved state once the view exists.
 */
package com.alvetro.library.coremodel.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

open class LayoutFragment(@LayoutRes private val layoutId: Int) : Fragment(layoutId) {

  open fun parseArguments(bundle: Bundle?) { }
  open fun initView(view: View) { }
  open fun initListener() { }
  open fun loadData() { }
  open fun initData(savedInstanceState: Bundle?) { }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Receives the fragment's arguments, which may be null.
    parseArguments(arguments)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView(view)
    initListener()
    loadData()
    initData(savedInstanceState)
  }

}
