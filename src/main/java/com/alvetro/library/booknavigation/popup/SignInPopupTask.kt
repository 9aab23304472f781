/*
 * Picks and shows a seven-day sign-in dialog on the home screen. It shows an invite dialog when
 * the user has no sign-in count and homePop config is present, and a daily reminder when the count
 * is above zero. canShow delegates to shouldShowSevenDays, which checks a per-day date string in
 * preferences and then the campaign state. show reuses an attached fragment tagged with the dialog
 * class's simple name before creating a new one. It then stores today's date through
 * markSevenDaysShown.
 */
package com.alvetro.library.booknavigation.popup

import androidx.core.content.edit
import androidx.fragment.app.FragmentManager
import dialog.BaseDialog
import app.home.HomeEventReporter
import app.util6.DateUtil
import app.util6.PreferenceStore
import com.alvetro.library.common.ext.showSafely
import com.alvetro.library.sign.bean.resp.SignInCampaignResp
import com.alvetro.library.sign.ui.dialog.DailyReminderDialog
import com.alvetro.library.sign.ui.dialog.InviteSignedDialog

/**
 * 首页打开7日签到邀请弹窗[InviteSignedDialog]和每日提醒弹窗[DailyReminderDialog]
 * 条件：
 * 1.邀请弹窗：签到天数为0且有主页弹窗数据
 * 2.签到弹窗shouldShowSevenDays->今天未展示过&&campaignOver!=true&&userCompleted!=true&&
 * userSignCount < configObj?.signCount?:7&&userSignedToday!=true
 *
 */
class SignInPopupTask(private val fragmentManager: FragmentManager,
                      private val signInCampaign: SignInCampaignResp?) : HomePopupTask() {

    override val priority: Int
        get() = HomePriorityConstants.SEVEN_DAYS_SIGN.priority

    override fun canShow(): Boolean = shouldShowSevenDays(signInCampaign)

    override fun show(manager: HomePopupManager) {
        HomeEventReporter.reportHomeEvent()
        val dialog: BaseDialog? = if (hasNoSignCount(signInCampaign)) {
            //未签到过，有主页弹窗数据时展示邀请弹窗
            if (hasHomePop(signInCampaign)) {
                // The non-null assertions rely on canShow, since shouldShowSevenDays returns false
                // for a null response.
                fragmentManager.findFragmentByTag(InviteSignedDialog::class.java.simpleName) as InviteSignedDialog?
                    ?: InviteSignedDialog.newInstance(signInCampaign!!)
            } else null
        } else {
            //每日提醒签到
            fragmentManager.findFragmentByTag(DailyReminderDialog::class.java.simpleName) as DailyReminderDialog?
                ?: DailyReminderDialog.newInstance(signInCampaign!!)
        }
        dialog?.showSafely(fragmentManager)
        // The date is recorded even when no dialog was chosen (zero count and no homePop), so no
        // other attempt is made that day.
        markSevenDaysShown()
    }

    companion object {
        /**
         * 是否有主页弹窗数据
         */
        private fun hasHomePop(resp: SignInCampaignResp?): Boolean {
            // Null and blank homePop both count as having no data.
            return !(resp?.configObj?.homePop.isNullOrBlank())
        }

        /**
         * 签到天数为0
         */
        private fun hasNoSignCount(resp: SignInCampaignResp?): Boolean {
            // A null count is treated as zero, the same default shouldShowSevenDays uses.
            return (resp?.userSignCount ?: 0) == 0
        }

        /**
         * 今天是否已经展示过七日签到弹窗
         */
        fun isSevenDaysReadToday(): Boolean {
            val dateStr = PreferenceStore.getPrefs()
                .getString("prefs_key_seven_reading_date", null)
            // Uses the same key and format argument as markSevenDaysShown, so the two must stay in
            // step.
            return dateStr == DateUtil.formatNow("date")
        }

        /**
         * 是否展示七日签到弹窗
         */
        fun shouldShowSevenDays(resp: SignInCampaignResp?): Boolean {
            //每日展示一次，展示过就不在展示
            if (isSevenDaysReadToday()) {
                return false
            }

            if (resp == null) return false
            //活动已结束
            if (resp.campaignOver == true) {
                return false
            }
            //已经完成签到
            if (resp.userCompleted == true) {
                return false
            }
            //签到天数达到配置天数（默认7天），不应该再显示
            if ((resp.userSignCount ?: 0) >= (resp.configObj?.signCount ?: 7)) {
                return false
            }
            //今天已经签到
            if (resp.userSignedToday == true) {
                // Recording the date here makes later checks today stop at the first step without
                // looking at the response.
                markSevenDaysShown()
                return false
            }
            return true
        }

        /**
         * Called from both show and shouldShowSevenDays; it overwrites the stored date with
         * today's formatted value.
         */
        fun markSevenDaysShown() {
            PreferenceStore.getPrefs().edit {
                putString(
                    "prefs_key_seven_reading_date",
                    DateUtil.formatNow("date")
                )
            }
        }
    }
}
