package com.alvetro.library.coremodel.base

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

/**
 * Base of the app's activities. onCreate runs the hooks in this order after the platform's
 * onCreate: initData, initView2, initListener, dataBind. Subclasses set their content view after
 * super.onCreate, so the hooks reach views lazily or through fragment transactions, which run
 * later.
 */
open class BaseActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initData(savedInstanceState)
    initView2()
    initListener()
    dataBind()
  }

  open fun initData(bundle: Bundle?) { }
  open fun initView2() { }
  open fun initListener() { }
  open fun dataBind() { }

  /**
   * Adds fragment to containerId under tag; by default the transaction goes on the back stack, so
   * back removes the fragment again.
   */
  fun addFragment(fragment: Fragment, tag: String, @IdRes containerId: Int, addToBackStack: Boolean = true) {
    val transaction = supportFragmentManager.beginTransaction().add(containerId, fragment, tag)
    if (addToBackStack) {
      transaction.addToBackStack(tag)
    }
    transaction.commitAllowingStateLoss()
  }

  /**
   * Replaces what containerId shows with fragment; over another page, or over the screen once it is
   * shown, it goes on the back stack under tag.
   */
  fun replaceFragment(fragment: Fragment, @IdRes containerId: Int, tag: String) {
    val transaction = supportFragmentManager.beginTransaction().replace(containerId, fragment, tag)
    // A page the screen opens with (placed while it is created) is the screen itself: back closes
    // the screen, not the page.
    if (supportFragmentManager.findFragmentById(containerId) != null || lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
      transaction.addToBackStack(tag)
    }
    transaction.commitAllowingStateLoss()
  }

  /**
   * The same as replaceFragment(fragment, containerId, tag), for callers that pass the tag first.
   */
  fun replaceFragment(fragment: Fragment, tag: String, @IdRes containerId: Int) {
    replaceFragment(fragment, containerId, tag)
  }

}
