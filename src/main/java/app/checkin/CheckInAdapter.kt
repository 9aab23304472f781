package app.checkin

import android.view.View
import com.alvetro.library.sign.bean.resp.CheckInInfo
import rc.b_2
import rc.c_2
import settings.DiffCallbacks
import settings.ResIds

class CheckInAdapter(private val onClick: (CheckInInfo?) -> Unit) :
    b_2<CheckInInfo, c_2>(DiffCallbacks.checkInInfo) {
    private fun onItemClick(info: CheckInInfo?, view: View) {
        onClick.invoke(info)
    }

    override fun s(holder: c_2?, info: CheckInInfo?) {
        holder?.i(ResIds.titleId, info?.title.orEmpty())
        // For example, totalDay 21 and attendanceDay 15 give "21天内阅读15天". A missing number shows
        // as 0.
        holder?.i(ResIds.readDaysId, "${info?.totalDay ?: 0}天内阅读${info?.attendanceDay ?: 0}天")
        holder?.i(ResIds.timeRangeId, "${info?.startTime} 至 ${info?.endTime}")
        // Missing values become empty here, so both null shows just "/".
        holder?.i(
            ResIds.attendanceCountId,
            "${info?.attendanceCount ?: ""}/${info?.attendanceDay ?: ""}",
        )

        // Each state is an exact string match, and a null or unknown state hides all four views.
        holder?.j(ResIds.progressId, info?.state == "progress")
        holder?.j(ResIds.attendanceCountId, info?.state == "progress")
        holder?.j(ResIds.refundedId, info?.state == "refunded")
        holder?.j(ResIds.failedId, info?.state == "failed")
        holder?.itemView?.setOnClickListener { onItemClick(info, it) }
    }
}
