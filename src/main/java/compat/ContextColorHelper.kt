/*
 * Resolves color resources through ContextCompat, as a static call for Java callers.
 */
package compat

import android.content.Context
import androidx.core.content.ContextCompat

object ContextColorHelper {
    @JvmStatic
    fun getColor(context: Context, colorResId: Int): Int = ContextCompat.getColor(context, colorResId)
}
