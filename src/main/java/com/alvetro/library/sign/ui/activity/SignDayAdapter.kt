/*
 * Renders each SignDayItem as one row whose label embeds its signCount and whose checked state
 * follows isChecked. The activity changes isChecked itself and then calls notifyDataSetChanged to
 * redraw the rows.
 */
package com.alvetro.library.sign.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import settings.Layouts
import settings.ResIds

class SignDayAdapter : BaseQuickAdapter<SignDayItem, BaseViewHolder>(Layouts.ITEM_SIGN_DAY) {
    override fun convert(holder: BaseViewHolder, item: SignDayItem) {
        holder.setText(ResIds.TV_TEXT, "打卡${item.signCount}次")
            .setChecked(ResIds.TV_TEXT, item.isChecked)
    }
}
