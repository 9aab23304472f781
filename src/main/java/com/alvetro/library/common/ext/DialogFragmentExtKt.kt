/*
 * Shows a DialogFragment by committing its add transaction with state loss allowed, so it can
 * still be shown after the host's state has been saved.
 */
package com.alvetro.library.common.ext

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun DialogFragment.showSafely(fm: FragmentManager) {
    // Returns at once when the fragment is already added, so the same instance is never added
    // twice.
    if (isAdded) return

    // Marks the dialog as shown via reflection and adds it; falls back to show() on failure
    try {
        val clazz: Class<*> = DialogFragment::class.java
        val dismissField = clazz.getDeclaredField("mDismissed")
        dismissField.isAccessible = true
        dismissField[this] = false

        val shownField = clazz.getDeclaredField("mShownByMe")
        shownField.isAccessible = true
        shownField[this] = true

        val transaction = fm.beginTransaction()
        // The tag is the runtime class's simple name, so two instances of one class share a tag.
        transaction.add(this, javaClass.simpleName)
        transaction.commitAllowingStateLoss()
    } catch (e: Exception) {
        try {
            // Failures in this fallback are swallowed, so the caller never learns whether the
            // dialog was shown.
            show(fm, javaClass.simpleName)
        } catch (e: Exception) {

        }
    }
}
