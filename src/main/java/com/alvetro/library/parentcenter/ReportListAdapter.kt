/*
 * Binds setting items into rows styled as one grouped card. The first row gets the top background.
 * The last row gets the bottom background and no divider. Every other row gets the middle
 * background and a divider.
 */
package com.alvetro.library.parentcenter

import android.view.View
import android.widget.TextView
import app.setting.SettingItem
import app.setting.SettingViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ReportListAdapter(
    data: List<SettingItem>,
    layoutResId: Int,
    viewModel: SettingViewModel
) :
    BaseQuickAdapter<SettingItem, BaseViewHolder>(
        layoutResId, data
    ) {

    override fun convert(holder: BaseViewHolder?, item: SettingItem) {
        val tvName = holder?.getView<TextView>(IdRes.tvName)
        tvName?.text = item.name
        val tvDesc = holder?.getView<TextView>(IdRes.tvDesc)
        tvDesc?.text = item.desc
        val holderView = holder?.itemView
        // With three items, rows 0, 1 and 2 get top, middle and bottom. A single item gets the top
        // background because position 0 is checked first, but its divider is still hidden as the
        // last row.
        if (holder?.layoutPosition == 0) {
            holderView?.setBackgroundResource(DrawableRes.ggr_layer_home_setting)
        } else if (holder?.layoutPosition == data.size - 1) {
            holderView?.setBackgroundResource(DrawableRes.ggr_layer_home_logout)
        } else {
            holderView?.setBackgroundResource(DrawableRes.ggr_layer_home_setting_mid)
        }
        val divider = holder?.getView<View>(IdRes.divider)
        if (holder?.layoutPosition == data.size - 1) {
            divider?.visibility = View.GONE
        } else {
            divider?.visibility = View.VISIBLE
        }
    }
}
