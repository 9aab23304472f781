/*
 * Passes a click on a pop-window row to SearchPopWindow.onItemClick, along with the window, index,
 * item, row view, shared type-view reference and context it holds.
 */
package com.alvetro.library.booknavigation.otherbook.filter

import android.content.Context
import android.view.View
import kotlin.jvm.internal.Ref

class FilterClickListener(
    val popWindow: SearchPopWindow,
    val index: Int,
    val item: SearchPopWindowItem,
    val itemView: View,
    val typeViewRef: Ref.ObjectRef<View?>,
    val context: Context,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        SearchPopWindow.onItemClick(popWindow, index, item, itemView, typeViewRef, context, v)
    }
}
