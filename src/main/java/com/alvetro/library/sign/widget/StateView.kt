/*
 * Adds three centered children to the frame (a spinner, an empty text and an error text) and shows
 * at most one of them at a time. Each public show call goes through one private method, which
 * makes the chosen view visible and sets the other two to GONE.
 */
package com.alvetro.library.sign.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.alvetro.library.R

/**
 * The check-in page's state view: loading, empty or error over the list, or nothing when the
 * content shows. Clicking the error text calls the error listener.
 */
class StateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val loadingView = ProgressBar(context)
    private val emptyView = TextView(context).apply { setText(R.string.sign_check_in_empty) }
    private val errorView = TextView(context).apply { setText(R.string.sign_check_in_error) }
    private var onErrorClick: (() -> Unit)? = null

    init {
        for (view in listOf(loadingView, emptyView, errorView)) {
            addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        // The listener is read at click time, so it can be set after construction; with no
        // listener set, a click does nothing.
        errorView.setOnClickListener { onErrorClick?.invoke() }
        // Starts with all three children hidden.
        showContent()
    }

    fun setOnErrorClickListener(listener: () -> Unit) {
        onErrorClick = listener
    }

    fun showLoading() = show(loadingView)

    fun showContent() = show(null)

    fun showEmpty() = show(emptyView)

    fun showError() = show(errorView)

    private fun show(shown: View?) {
        for (view in listOf(loadingView, emptyView, errorView)) {
            // Passing null matches none of the three views, which is how showContent hides them
            // all.
            view.visibility = if (view === shown) View.VISIBLE else View.GONE
        }
    }
}
