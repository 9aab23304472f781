package com.alvetro.library.sign.ui.activity

import rc.b_2
import rc.c_2
import settings.Layouts
import settings.ResIds

class SignDayAdapter : b_2<SignDayItem, c_2>(Layouts.ITEM_SIGN_DAY) {
    /**
     * Each row shows its sign count and reflects the item's checked flag.
     */
    override fun s(holder: c_2, item: SignDayItem) {
        holder.i(ResIds.TV_TEXT, "打卡${item.signCount}次")
            .g(ResIds.TV_TEXT, item.isChecked)
    }
}
