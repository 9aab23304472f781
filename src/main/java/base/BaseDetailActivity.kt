package base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.alvetro.library.coremodel.base.BaseActivity

/**
 * Detail screen that shows one fragment over the whole content area. The view model is created
 * before the fragment, so the fragment finds it in the activity's scope.
 */
abstract class BaseDetailActivity<VM : ViewModel> : BaseActivity() {

  abstract fun createFragment(): Fragment

  abstract fun createViewModel(): VM

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    createViewModel()
    // After recreation the fragment manager restores the fragment itself.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
        .replace(android.R.id.content, createFragment())
        .commit()
    }
  }

}
