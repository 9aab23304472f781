/*
 * Shows text either clamped to a line limit in one TextView or in full in another, and a tap on an
 * icon switches between them. The init block inflates the layout, binds the three child views, and
 * then reads styled attributes for text, size, line limit, starting state and both icons, falling
 * back to arrow drawables. applyExpandedState is the single path that swaps visibility, icon and
 * text. It also stores the content, so the toggle click re-renders the same text. setHtml is a
 * static entry that parses HTML before applying it.
 */
package com.alvetro.module_order.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import order.AnimationRes
import app.order.DrawableIds
import app.order.IncludeIds
import app.order.ViewIds
import androidx.core.content.ContextCompat
import app.util6.DimenUtil

class ExpandedView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ConstraintLayout(context, attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var text: CharSequence = ""
    private var textSize = 0f
    private var maxLines = 3
    private var expanded = false
    private var expandedIcon: Drawable? = null
    private var collapsedIcon: Drawable? = null

    private var collapsedText: AppCompatTextView? = null
    private var expandedText: AppCompatTextView? = null
    private var toggleIcon: AppCompatImageView? = null

    init {
        LayoutInflater.from(context).inflate(IncludeIds.layoutExpandedView, this)
        bindViews(this)
        setBackgroundColor(Color.parseColor("#FFF5D5"))
        val vSpace = DimenUtil.dpToPx(9)
        // Only the bottom padding is replaced with 9dp, and the other sides keep their current
        // values.
        setPadding(paddingLeft, paddingTop, paddingRight, vSpace)
        val a = context.obtainStyledAttributes(attrs, AnimationRes.attributes)
        text = a.getString(AnimationRes.textAttr) ?: ""
        // The default is 14sp converted to pixels, because setTextSize applies COMPLEX_UNIT_PX.
        // For example, at a scaled density of 2.0 the default becomes 28px.
        textSize = a.getDimension(AnimationRes.textSizeAttr,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, a.resources.displayMetrics))
        // Must run after bindViews, since it writes to the bound text views.
        setTextSize(textSize)
        maxLines = a.getInteger(AnimationRes.maxLinesAttr, 3)
        // A limit of zero or less is clamped to one line.
        if (this.maxLines < 1) {
            this.maxLines = 1
        }
        collapsedText?.maxLines = this.maxLines
        // default open state
        expanded = a.getBoolean(AnimationRes.expandedAttr, false)
        expandedIcon = a.getDrawable(AnimationRes.expandedIconAttr)
        collapsedIcon = a.getDrawable(AnimationRes.collapsedIconAttr)
        if (expandedIcon == null) {
            expandedIcon = ContextCompat.getDrawable(context, DrawableIds.icArrowUp)
        }
        expandedIcon?.let {
            val w = it.intrinsicWidth
            val h = it.intrinsicHeight
            it.setBounds(0,0,w,h)
        }
        if (collapsedIcon == null) {
            collapsedIcon = ContextCompat.getDrawable(context, DrawableIds.icArrowDown)
        }
        collapsedIcon?.let {
            val w = it.intrinsicWidth
            val h = it.intrinsicHeight
            it.setBounds(0,0,w,h)
        }
        // The click flips the stored state and re-renders the stored text.
        toggleIcon?.setOnClickListener {
            applyExpandedState(text, !expanded)
        }
        // Recycled only after the last attribute read.
        a.recycle()
        // With blank text, the expanded flag is stored but neither the icon nor the views are
        // updated until content arrives.
        if (!text.isBlank()) {
            applyExpandedState(text, expanded)
        }
    }

    private fun bindViews(view: View) {
        collapsedText = view.findViewById(ViewIds.evCollapsedText)
        expandedText = view.findViewById(ViewIds.evExpandedText)
        toggleIcon = view.findViewById(ViewIds.evToggle)
    }

    private fun applyExpandedState(content: CharSequence, isExpanded: Boolean) {
        expanded = isExpanded
        text = content
        if (expanded) {
            toggleIcon?.setImageDrawable(expandedIcon)
            collapsedText?.visibility = View.GONE
            expandedText?.visibility = View.VISIBLE
            // The hidden view is cleared, so only the visible view holds the content.
            collapsedText?.text = ""
            expandedText?.text = content
        } else {
            toggleIcon?.setImageDrawable(collapsedIcon)
            collapsedText?.visibility = View.VISIBLE
            expandedText?.visibility = View.GONE
            collapsedText?.text = content
            // Each collapse makes the collapsed text focusable and requests focus for it.
            collapsedText?.isFocusableInTouchMode = true
            collapsedText?.requestFocus()
            expandedText?.text = ""
        }
    }

    private fun setTextSize(textSize: Float) {
        collapsedText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        expandedText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    companion object {
        @JvmStatic
        fun setHtml(view: ExpandedView, data: String?, isOpen: Boolean) {
            // Null data leaves the view unchanged, and markup is parsed in legacy mode.
            data?.let {
                val spanned = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                view.applyExpandedState(spanned, isOpen)
            }
        }
    }

}
