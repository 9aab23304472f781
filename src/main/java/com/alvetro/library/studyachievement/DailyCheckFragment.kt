/*
 * Shows a daily check-in screen whose content depends on the state of a check-in record fetched
 * through the view model. Once the view exists, observeViewModel requests the record, stores it in
 * mCheckEntity and picks one layer builder by matching the record's state string against the State
 * enum names. Each builder inflates its layer into the container and fills its text spans from the
 * stored record. The fragment is registered on RxBus from onCreateView until onDestroy, and a
 * successful PaymentFinishedEvent clears the container and requests the record again. Rule and
 * record buttons ask the hosting StudyAchievementActivity to show the detail or record fragment.
 */
package com.alvetro.library.studyachievement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import purchase.PurchaseRouter
import app.util6.DateUtil
import app.util6.PulseAnimator
import com.alvetro.library.common.util.SpanUtils
import com.alvetro.library.common.widget.CountDownTextView
import com.alvetro.library.coremodel.base.BaseMvvmFragment
import app.event.PaymentFinishedEvent
import com.alvetro.library.coremodel.http.data.CheckinEntity
import app.binding2.ConstraintBaseBinding as GgrDailyCheckFragmentBinding
import com.alvetro.library.studyachievement.route.DetailRoute
import com.alvetro.library.studyachievement.route.RecordRoute
import com.alvetro.library.studyachievement.viewmodel.DailyCheckViewModel
import com.kingja.rxbus2.RxBus
import com.kingja.rxbus2.Subscribe
import app.log.Logger
import java.util.ArrayList
import java.util.Date

class DailyCheckFragment : BaseMvvmFragment<GgrDailyCheckFragmentBinding, DailyCheckViewModel>() {

    /**
     * Assigned in bindingView and read by observeViewModel; being lateinit, reading it before
     * bindingView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: DailyCheckViewModel
    /**
     * Set only in the requestCheckin success callback; every show* helper reads it, so they may
     * run only after a response has arrived.
     */
    private lateinit var mCheckEntity: CheckinEntity

    override fun getLayoutId(): Int {
        return R.layout.ggr_daily_check_fragment
    }

    override fun getViewModel(): Class<DailyCheckViewModel> {
        return DailyCheckViewModel::class.java
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registration is what lets receivePurchase get PaymentFinishedEvent; it pairs with the
        // unregister in onDestroy.
        RxBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        RxBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request starts only after the view exists because every layer builder calls
        // requireView through addViewWrapper.
        observeViewModel()
    }

    /**
     * Gives the binding the view model and keeps the same instance for observeViewModel.
     */
    override fun bindingView(root: View, viewModel: DailyCheckViewModel) {
        GgrDailyCheckFragmentBinding.bind(root).viewModel = viewModel
        mViewModel = viewModel
    }

    override fun onResume() {
        super.onResume()
    }

    override fun observerViewModel() {
    }

    // Inflates the given layer and adds it to the container, filling it
    private fun addViewWrapper(layout: Int): View {
        val layer = layoutInflater.inflate(layout, requireView().findViewById<ConstraintLayout>(R.id.studyachievement_nav_host_fragment), true)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        requireView().findViewById<ConstraintLayout>(R.id.daily_check_container).addView(layer, params)
        // Callers look up the layer's buttons and text views through the returned view.
        return layer
    }

    private fun goToPurchase() {
        // The tag logged here is the same value sent below as the source extra.
        CheckInTracker.logPurchase("CheckInView")
        PurchaseRouter.route().withString(
            "purchase_web_url",
            "index.html#/purchase"
        ).withString(
            "source",
            "CheckInView"
        ).navigation()
    }

    //未开通打卡
    private fun showUnactivatedView() {
        // The not-activated layer shows the remaining-count digits and a purchase button, with no
        // record button.
        CheckInTracker.logEvent(
            "CheckInView",
            "NotVIP"
        )
        val layer = addViewWrapper(R.layout.ggr_unactivated_checkin_layer)
        showRemainCheckDays(layer)
        val purchase = layer.findViewById<TextView>(R.id.daily_check_layer_action_btn)
        purchase.setOnClickListener {
            goToPurchase()
        }
        layer.findViewById<ImageView>(R.id.daily_check_rule).setOnClickListener {
            showActionRule()
        }
        // The pulse animation is started only in this layer, on the purchase button.
        PulseAnimator.startPulse(purchase)
    }

    //未打卡
    private fun showUncheckedView() {
        CheckInTracker.logEvent(
            "CheckInView",
            "VIPNotCheckToday"
        )
        // A not-yet-checked-in layer; its action button does not check in here but navigates to
        // the "/ggr_home/bookhome" route.
        val layer = addViewWrapper(R.layout.ggr_unchecked_checkin_layer)
        showRemainCheckDays(layer)
        showCheckDays(layer.findViewById(R.id.daily_check_days))
        // Passing false makes showCheckValidDays count today as still available, adding one to the
        // remaining days.
        showCheckValidDays(layer.findViewById(R.id.daily_check_days_desc), false)
        layer.findViewById<ImageView>(R.id.daily_check_rule).setOnClickListener {
            showActionRule()
        }
        layer.findViewById<ImageView>(R.id.daily_check_record).setOnClickListener {
            showCheckRecord()
        }

        val checkBtn = layer.findViewById<TextView>(R.id.daily_check_layer_action_btn)
        checkBtn.setOnClickListener {
            CheckInTracker.logCheckInClick("CheckInView")
            ARouter.getInstance().build("/ggr_home/bookhome").navigation()
        }
    }


    //今日打卡
    private fun showCheckedView() {
        CheckInTracker.logEvent("CheckInView","VIPCheckToday")
        // The tracker is flushed only on this path, right after the checked-today event.
        CheckInTracker.flush()
        val layout = addViewWrapper(R.layout.ggr_checked_today_layer)
        showRemainCheckDays(layout)

        showCheckDays(layout.findViewById(R.id.daily_check_days))
        // Passing true leaves today out of the remaining days because today's check-in is already
        // done.
        showCheckValidDays(layout.findViewById(R.id.daily_check_days_desc), true)
        layout.findViewById<ImageView>(R.id.daily_check_rule).setOnClickListener {
            showActionRule()
        }

        layout.findViewById<ImageView>(R.id.daily_check_record).setOnClickListener {
            showCheckRecord()
        }
    }

    //打卡失败
    private fun showFailedView() {
        CheckInTracker.logEvent("CheckInView","VIPCheckFail")
        val layer = addViewWrapper(R.layout.ggr_failed_checkin_layer)
        val checkDate = layer.findViewById<TextView>(R.id.check_status_date_txt)
        // The failed layer shows the failure date from failTime, plus the remaining and
        // still-needed counts instead of the countdown digits.
        showCheckCompleteStatus("打卡失败日：", checkDate, mCheckEntity.failTime)
        showCheckFailDesc(layer.findViewById(R.id.check_status_notify_txt))
        showRemainAndNeedCheckDays(layer.findViewById(R.id.remain_require_check_days))
        showCheckValidDaysWithOutRemainDays(layer.findViewById(R.id.daily_check_days_desc))
        layer.findViewById<ImageView>(R.id.daily_check_rule).setOnClickListener {
            showActionRule()
        }

        layer.findViewById<ImageView>(R.id.daily_check_record).setOnClickListener {
            showCheckRecord()
        }
    }


    //打卡成功
    private fun showSucceededView() {
        // Reached for both the succeeded and rewarded states, and dates the layer by succeedTime.
        CheckInTracker.logEvent("CheckInView","VIPCheckSuccess")
        val layer = addViewWrapper(R.layout.ggr_succeeded_checkin_layer)
        val checkDate = layer.findViewById<TextView>(R.id.check_status_date_txt)

        showCheckCompleteStatus("打卡成功日：", checkDate, mCheckEntity.succeedTime)
        showCheckSuccessDesc(layer.findViewById(R.id.check_status_notify_txt))
        showCheckValidDaysWithOutRemainDays(layer.findViewById(R.id.daily_check_days_desc))

        layer.findViewById<TextView>(R.id.daily_check_layer_action_btn).setOnClickListener {
            showCheckInfo()
        }

        layer.findViewById<ImageView>(R.id.daily_check_rule).setOnClickListener {
            showActionRule()
        }

        layer.findViewById<ImageView>(R.id.daily_check_record).setOnClickListener {
            showCheckRecord()
        }
    }


    private fun showCheckCompleteStatus(prefix: String, view: TextView, endtime: String) {
        // The prefix is followed by the UTC date string formatted by DateUtil, sized with SIZE_4.
        SpanUtils.with(view).append(prefix).append(DateUtil.formatUtcDate(endtime))
            .setFontSize(SpanUtils.SIZE_4).create()
    }


    private fun showCheckDays(view: TextView) {
        // Builds "count days" text; the color and size calls follow the count's append, so they
        // are meant to style the count.
        SpanUtils.with(view).append("已累计打卡 ").append("${mCheckEntity.nCheckins}")
            .setForegroundColor(resources.getColor(R.color.daily_check_highlight))
            .setFontSize(SpanUtils.SIZE_4).append(" 天").create()

    }

    /**
     * Clamps negative day counts to zero, e.g. -3 gives 0 and 5 stays 5.
     */
    private fun checkZero(day: Int) : Int{
        return if(day < 0) 0 else day
    }

    private fun showCheckValidDays(view: TextView, checked: Boolean) {
        val today: String = DateUtil.formatDate(Date(), "date")
        // Diffs today's date against endTime in days; if this returns 4, an unchecked user sees 5
        // remaining and a checked one sees 4.
        val diffs = DateUtil.getDiffBetweenStrings(today, mCheckEntity.endTime, "dd")
        val remainDays = if (checked) diffs else diffs + 1

        // The remaining count goes through checkZero, so a past endTime giving a negative diff is
        // shown as 0.
        SpanUtils.with(view)
            .append("打卡有效期：${DateUtil.formatUtcDate(mCheckEntity.beginTime)} 至 ${DateUtil.formatUtcDate(mCheckEntity.endTime)}，剩余")
            .append("${checkZero(remainDays)}").setForegroundColor(resources.getColor(R.color.daily_check_highlight))
            .setFontSize(SpanUtils.SIZE_4).append("天").create()
    }

    private fun showCheckValidDaysWithOutRemainDays(view: TextView) {
        SpanUtils.with(view)
            .append("打卡有效期：${DateUtil.formatUtcDate(mCheckEntity.beginTime)} 至 ${DateUtil.formatUtcDate(mCheckEntity.endTime)}")
            .create()
    }

    private fun showCheckSuccessDesc(view: TextView) {
        SpanUtils.with(view).append("已累计打卡").append("${mCheckEntity.nCheckins}")
            .setFontSize(SpanUtils.SIZE_4).append("天").create()
    }

    private fun showCheckFailDesc(view: TextView) {
        SpanUtils.with(view).append("已累计打卡").append("${mCheckEntity.nCheckins}")
            .setFontSize(SpanUtils.SIZE_4).append("天，").append("剩余天数不足以完成打卡")
            .setForegroundColor(resources.getColor(R.color.daily_check_warning)).create()
    }

    private fun showRemainAndNeedCheckDays(view: TextView) {
        val dateFormat = DateUtil.formatDate(Date(), "date")
        val diff = DateUtil.getDiffBetweenStrings(dateFormat, mCheckEntity.endTime, "dd")
        // Uses the record's own isChecked flag rather than a caller-supplied flag to decide
        // whether today still counts.
        val remainDays = if (mCheckEntity.isChecked) diff else diff + 1
        // Needed check-ins are 299 minus those done, e.g. 290 done gives 9.
        val needDays = 299 - mCheckEntity.nCheckins
        SpanUtils.with(view).append("打卡剩余有效期").append("${checkZero(remainDays)}")
            .setForegroundColor(resources.getColor(R.color.daily_check_highlight)).setFontSize(SpanUtils.SIZE_4)
            .append("天，还需打卡").append("${needDays}").setForegroundColor(resources.getColor(R.color.daily_check_highlight))
            .setFontSize(SpanUtils.SIZE_4).append("次").create()
    }

    /**
     * Splits 299 minus the check-in count into single characters for the countdown view, e.g. 12
     * check-ins gives 287 and then ["2","8","7"].
     */
    private fun showRemainCheckDays(view: View) {
        val remainDays = 299 - mCheckEntity.nCheckins
        val remainDaysView = view.findViewById<CountDownTextView>(R.id.daily_checkin_remain_days)
        val digits = ArrayList<String>()
        remainDays.toString().forEach {
            digits.add(it.toString())
        }
        remainDaysView.setDigits(digits)
    }

    private fun showCheckInfo() {
    }


    private fun showActionRule() {
        CheckInTracker.logClose()
        // The cast requires the host activity to be StudyAchievementActivity; any other host
        // throws at this line.
        val achievementActivity = activity as StudyAchievementActivity
        achievementActivity.showFragment(DetailRoute.newInstance(), DetailRoute.tag(), R.id.studyachievement_nav_host_fragment)
    }

    private fun showCheckRecord() {
        // Shows the record fragment in the same nav host container that showActionRule uses.
        val achievementActivity = activity as StudyAchievementActivity
        achievementActivity.showFragment(RecordRoute.newInstance(), RecordRoute.tag(), R.id.studyachievement_nav_host_fragment)
    }

    /**
     * Handles RxBus payment events; a failed payment leaves the screen unchanged.
     */
    @Subscribe
    fun receivePurchase(event: PaymentFinishedEvent) {
        Logger.debug("DailyCheckFragment", "[receivePurchase]", event)
        if (event.success) {
            val parent: ConstraintLayout = requireView().findViewById(R.id.daily_check_container)
            // Existing layers are removed first because addViewWrapper only adds, so a second
            // request would otherwise stack a new layer over the old one.
            if (parent.childCount > 0) parent.removeAllViews()
            observeViewModel()
        }
    }

    private fun observeViewModel() {
        // The second lambda handles request errors and is empty, so an error leaves the container
        // empty; a state string matching no enum name also shows nothing.
        mViewModel.requestCheckin( { checkin ->
            mCheckEntity = checkin
            val status = checkin.state
            if (status == State.unactivated.name) {
                showUnactivatedView()
            } else if (status == State.checked.name) {
                showCheckedView()
            } else if (status == State.unchecked.name) {
                showUncheckedView()
            } else if (status == State.succeeded.name || status == State.rewarded.name) {
                showSucceededView()
            } else if (status == State.failed.name) {
                showFailedView()
            }
        }, { })
    }

    /**
     * Constant names are compared by .name against the record's state string, so renaming a
     * constant changes which state string it matches.
     */
    enum class State {
        unactivated, checked, unchecked, succeeded, failed,rewarded
    }

    companion object
}
