package com.alvetro.library.coremodel.base

import androidx.fragment.app.Fragment

/**
 * Base of the app's plain fragments. A fragment that handles back itself answers true from
 * isBackEnabled.
 */
open class BaseFragment : Fragment() {

  open fun isBackEnabled(): Boolean = false

}
