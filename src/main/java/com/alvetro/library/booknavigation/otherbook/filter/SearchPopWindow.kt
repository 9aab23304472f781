/*
 * Builds and shows a dropdown of SearchPopWindowItem rows under an anchor view, and lets the user
 * move the single highlighted selection between them. show() inflates one row per entry of items,
 * styles it by its selected flag, and wires each row's click to selectItem. selectItem flips the
 * flags, restyles the two affected rows in place, publishes to liveData, logs an analytics event
 * and dismisses the popup. Row child indexes must match indexes in items, because selectItem finds
 * rows by position. items has to be set before show() and must still be non-null when a row is
 * clicked.
 */
package com.alvetro.library.booknavigation.otherbook.filter

import analytics.Analytics
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import res.DimenIds
import res.LayoutRes
import res.ViewIds

class SearchPopWindow {

    var items: ArrayList<SearchPopWindowItem>? = null
    var liveData: MutableLiveData<Int>? = null

    fun show(anchor: View, listener: PopupWindow.OnDismissListener) {

        // Used below as a negative x offset, which shifts the popup left by the same margin each
        // row gets at its start.
        val pxOffset = anchor.context.resources.getDimensionPixelOffset(DimenIds.searchPopupItemMargin)

        val context = anchor.context
        val layoutView = LayoutInflater.from(anchor.context).inflate(LayoutRes.searchPopup, null)
        layoutView.setPadding(
            0,
            context.resources.getDimensionPixelOffset(DimenIds.searchPopupPaddingVertical),
            0,
            context.resources.getDimensionPixelOffset(DimenIds.searchPopupPaddingVertical))

        // Declared before the rows so their click lambdas can capture it. It is assigned after the
        // loop, and no click can arrive before the popup is shown.
        lateinit var popupWindow: PopupWindow
        val layout = layoutView as ViewGroup
        // Clears any children from the inflated layout so that child index i is always the row for
        // items[i]; selectItem depends on this.
        layout.removeAllViews()
        // A null items list gives an empty popup that holds only its vertical padding.
        items?.forEachIndexed { index, searchPopWindowItem ->
            val view = LayoutInflater.from(anchor.context)
                .inflate(LayoutRes.searchPopupItem, layout, false)
            val itemName = view.findViewById<TextView>(ViewIds.itemName)
            val itemSelectedIcon = view.findViewById<ImageView>(ViewIds.itemSelectedIcon)

            itemName.text = searchPopWindowItem.desc
            if (searchPopWindowItem.selected) {
                itemSelectedIcon.visibility = View.VISIBLE
                itemName.setTextColor(Color.parseColor("#FF29C07B"))
                itemName.setTypeface(
                    Typeface.createFromAsset(context.resources.assets, "fonts/alvetro_bold.ttf"))
            } else {
                itemName.setTextColor(Color.parseColor("#FFFFFFFF"))
                itemName.setTypeface(Typeface.createFromAsset(
                    context.resources.assets,
                    "fonts/alvetro_regular.ttf"))
                itemSelectedIcon.visibility = View.INVISIBLE
            }

            view.setOnClickListener {
                selectItem(index,
                    searchPopWindowItem,
                    layout,
                    popupWindow,
                    context)
            }

            val params =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    marginStart = context.resources.getDimensionPixelOffset(DimenIds.searchPopupItemMargin)
                    marginEnd = context.resources.getDimensionPixelOffset(DimenIds.searchPopupItemMargin)
                    // Only rows after the first get a top margin, so the spacing sits between
                    // rows, while the container's vertical padding covers the top and bottom.
                    if (index != 0) {
                        topMargin = context.resources.getDimensionPixelOffset(DimenIds.searchPopupItemMargin)
                    }
                }

            layout.addView(view, params)
        }

        popupWindow = PopupWindow(layoutView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        // The caller's listener runs on every dismissal, including the one selectItem triggers
        // after the selection changes.
        popupWindow.setOnDismissListener(listener)
        popupWindow.isOutsideTouchable = true
        popupWindow.showAsDropDown(anchor, -pxOffset, context.resources.getDimensionPixelOffset(DimenIds.searchPopupOffsetY))
    }

    private fun selectItem(
        target: Int,
        searchPopWindowItem: SearchPopWindowItem,
        container: View,
        popupWindow: PopupWindow,
        context: Context,
    ) {
        // Finds the index of the row that is selected now. If several flags are set, the last one
        // wins, and if none is set, current stays 0. For example, flags false, true, false give
        // current 1.
        var current = 0
        items!!.forEachIndexed { index, item -> if (item.selected) current = index }
        // Clicking the row that is already selected does nothing, and the popup stays open.
        if (current != target) {
            searchPopWindowItem.selected = true
            items!![current].selected = false

            val viewGroup = container as ViewGroup
            // Rows are restyled in place rather than rebuilt, using the same colours and fonts
            // that show() applies to unselected and selected rows.
            viewGroup.getChildAt(current)?.findViewById<TextView>(ViewIds.itemName)?.apply {
                this.setTextColor(Color.parseColor("#FFFFFFFF"))
                this.setTypeface(Typeface.createFromAsset(context.resources.assets, "fonts/alvetro_regular.ttf"))
            }
            viewGroup.getChildAt(current)?.findViewById<ImageView>(ViewIds.itemSelectedIcon)?.apply {
                this.visibility = View.INVISIBLE
            }
            viewGroup.getChildAt(target)?.findViewById<TextView>(ViewIds.itemName)?.apply {
                this.setTextColor(Color.parseColor("#FF29C07B"))
                this.setTypeface(
                    Typeface.createFromAsset(context.resources.assets, "fonts/alvetro_bold.ttf"))
            }
            viewGroup.getChildAt(target)?.findViewById<ImageView>(ViewIds.itemSelectedIcon)?.apply {
                this.visibility = View.VISIBLE
            }
            // setValue notifies observers even when the number repeats. The number is the current
            // time in units of 10,000,000 ms; for example, 25,000,000 ms gives 2.
            liveData?.value = (System.currentTimeMillis() / 10000000).toInt()

            // Maps the chosen label to the analytics TargetMode. A desc containing 书名 is checked
            // first, then one containing 核心词, and any other desc sends an empty string.
            val targetMode = when {
                searchPopWindowItem.desc.contains("书名") -> "BookTilte"
                searchPopWindowItem.desc.contains("核心词") -> "CoreWord"
                else -> ""
            }
            Analytics.instance.logEventWithProperties("Manual_Change_Search_Click",
                mapOf("TargetMode" to targetMode))
            popupWindow.dismiss()
        }
    }
}
