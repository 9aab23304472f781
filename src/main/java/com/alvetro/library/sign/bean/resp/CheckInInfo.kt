/*
 * Holds one check-in record: ids, day counts, title, state, and start and end times as strings.
 */
package com.alvetro.library.sign.bean.resp

import androidx.annotation.Keep

@Keep
data class CheckInInfo(val attendanceCount: Int, val attendanceDay: Int, val endTime: String, val id: Long, val metaId: Long, val startTime: String, val state: String, val title: String, val totalDay: Int) {
    companion object {
        /**
         * state is a plain String, so nothing limits it to these values.
         */
        const val PROGRESS = "progress"
        // 打卡失败
        const val FAILED = "failed"
        // 退款
        const val REFUNDED = "refunded"
    }
}
