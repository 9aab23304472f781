/*
 * Shorthands for inflating a layout resource from a Context or from a fragment's context,
 * attaching to the given root by default.
 */
package com.alvetro.library.common.ext

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

fun Context.inflateView(@LayoutRes resource: Int, root: ViewGroup?, attachToRoot: Boolean = true): View {
    return LayoutInflater.from(this).inflate(resource, root, attachToRoot)
}

/**
 * Returns null instead of throwing when the fragment has no context, unlike a call to
 * requireContext.
 */
fun Fragment.inflateFragmentView(@LayoutRes resource: Int, root: ViewGroup?, attachToRoot: Boolean = true): View? {
    return context?.inflateView(resource, root, attachToRoot)
}
