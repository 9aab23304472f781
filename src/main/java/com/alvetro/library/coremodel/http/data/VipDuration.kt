package com.alvetro.library.coremodel.http.data

import app.util6.DateUtil
import java.util.concurrent.TimeUnit

/**
 * The length of the VIP term in whole days, from its start to its expiry; 0 when either date is
 * missing.
 */
val VipEntity.vipDuration: Int
    get() {
        val start = DateUtil.parseUtcDate(start ?: return 0) ?: return 0
        val end = DateUtil.parseUtcDate(expires) ?: return 0
        return TimeUnit.MILLISECONDS.toDays(end.time - start.time).toInt()
    }

/** The VIP term's days, as the VIP title shows them ("畅读VIP n天"). */
fun vipDays(vip: VipEntity): Int = vip.vipDuration
