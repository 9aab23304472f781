/*
 * Resolves a color resource through the fragment's context; it throws when the fragment is not
 * attached.
 */
package com.alvetro.library.common.ext

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.colorOf(id: Int) = ContextCompat.getColor(requireContext(), id)
