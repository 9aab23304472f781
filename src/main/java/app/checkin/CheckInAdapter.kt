/*
 * Binds CheckInInfo rows showing the title, reading days, time range and attendance count, plus
 * state badges picked by the state string. Row clicks go to the onClick callback given in the
 * constructor.
 */
package app.checkin

import android.view.View
import com.alvetro.library.sign.bean.resp.CheckInInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import settings.DiffCallbacks
import settings.ResIds

class CheckInAdapter(private val onClick: (CheckInInfo?) -> Unit) :
    BaseQuickAdapter<CheckInInfo, BaseViewHolder>(DiffCallbacks.checkInItem) {
    private fun onItemClick(info: CheckInInfo?, view: View) {
        onClick.invoke(info)
    }

    override fun convert(holder: BaseViewHolder?, info: CheckInInfo?) {
        holder?.setText(ResIds.titleId, info?.title.orEmpty())
        holder?.setText(ResIds.readDaysId, "${info?.totalDay ?: 0}天内阅读${info?.attendanceDay ?: 0}天")
        holder?.setText(ResIds.timeRangeId, "${info?.startTime} 至 ${info?.endTime}")
        holder?.setText(
            ResIds.attendanceCountId,
            "${info?.attendanceCount ?: ""}/${info?.attendanceDay ?: ""}",
        )

        // State is matched exactly against "progress", "refunded" and "failed". "progress" drives
        // both the progress and count views, and any other state passes false to all four calls.
        holder?.setGone(ResIds.progressId, info?.state == "progress")
        holder?.setGone(ResIds.attendanceCountId, info?.state == "progress")
        holder?.setGone(ResIds.refundedId, info?.state == "refunded")
        holder?.setGone(ResIds.failedId, info?.state == "failed")
        // The listener is reset on each bind so a recycled row reports its current item.
        holder?.itemView?.setOnClickListener { onItemClick(info, it) }
    }
}
