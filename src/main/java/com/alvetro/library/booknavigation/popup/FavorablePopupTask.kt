/*
 * Decides whether the home screen should show a favorable-review dialog, and adds that dialog when
 * it should. canShow turns showCount into a "not first home show" flag and passes it to
 * shouldShowFavorable. shouldShowFavorable reads preference keys for the last dialog time, a
 * button click, the show count and the close time, then falls back to the account's reading days
 * and how long the app has been installed. This class only reads those keys and never writes them.
 * show logs an event and commits the dialog with commitAllowingStateLoss.
 */
package com.alvetro.library.booknavigation.popup

import androidx.fragment.app.FragmentManager
import app.dialogs.AnnouncementEvents
import app.log.Logger
import app.util6.AppText
import app.util6.DateUtil
import app.util6.PreferenceStore
import account.AccountCenter
import homedialog.FavorableDialog

class FavorablePopupTask(
    private val showCount: Int,
    private val fragmentManager: FragmentManager
) :
    HomePopupTask() {

    override val priority: Int
        get() = HomePriorityConstants.SHOW_FAVOURABLE.priority

    override fun canShow(): Boolean {
        // Example: showCount 1 passes false, and then shouldShowFavorable returns false on every
        // path, because both the thirty-day branch and the reading-days branch require the flag.
        return shouldShowFavorable(showCount >= 2)
    }

    override fun show(manager: HomePopupManager) {
        AnnouncementEvents.logReviewDialog()
        fragmentManager.beginTransaction().add(FavorableDialog.instance2, "FavorableCommentDialog").commitAllowingStateLoss()
    }

    /**
     * The order of checks matters: the three-hour gap, the click and the show count block
     * everything after them, including the thirty-day rule. Example with the flag true: 10 reading
     * days and an install older than a week gives true; 6 reading days gives false.
     */
    fun shouldShowFavorable(isNotFirstShowHome: Boolean): Boolean {
        //隔三小时
        if (isShownWithinThreeHours()) return false
        //点击过按钮或已展示两次及以上不再展示
        if (hasClickedFavorableBtn() || hasShownTooManyTimes()) return false
        //如果是关闭按钮导致的展示,在30天后再展示
        if (isNotFirstShowHome && isThirtyDaysSinceClose()) return true
        // Reached only when the thirty-day rule did not return. If the user info or nReadDays is
        // null, the method returns false.
        val accountInfo = AccountCenter.instance.userInfo
        val readingDays: Int? = accountInfo?.nReadDays
        if (readingDays != null) {
            val appText = AppText
            Logger.warn(
                "DialogMgr",
                "-----readingDays:$readingDays,installAppDays:${appText.installDays},isNotFirstShowHome:$isNotFirstShowHome-----"
            )
            return readingDays >= 7 &&
                    appText.isInstalledOverWeek &&
                    isNotFirstShowHome
        }
        return false
    }

    private fun hasClickedFavorableBtn(): Boolean {
        val hasClickFavorableBtn =
            PreferenceStore.getPrefs().getBoolean(
                "has_click_favorable_dialog_btn",
                false
            )

        if (hasClickFavorableBtn) {
            Logger.warn("DialogMgr", "-----点击过好评弹窗按钮-----")
        }
        return hasClickFavorableBtn
    }

    private fun hasShownTooManyTimes(): Boolean {
        val showTimes =
            PreferenceStore.getPrefs().getInt(
                "show_favorable_times",
                0
            )
        // Example: a stored count of 2 blocks the dialog, while 1 lets the other checks decide.
        val hasShownTooManyTimes = showTimes >= 2
        if (hasShownTooManyTimes) {
            Logger.warn("DialogMgr", "-----好评弹窗显示超过两次了,showTimes:$showTimes-----")
        }
        return hasShownTooManyTimes
    }

    private fun isThirtyDaysSinceClose(): Boolean {
        val closeFavorableDialogTime =
            PreferenceStore.getPrefs().getLong(
                "close_favorable_dialog",
                -1L
            )

        // The default -1 means no close time was ever stored, so the thirty-day path does not
        // apply.
        if (closeFavorableDialogTime == -1L) {
            return false
        }

        val currentTime = System.currentTimeMillis()

        val diffTime = DateUtil.daysDiff(currentTime, closeFavorableDialogTime)

        //关闭后间隔30天再显示
        val isClosedMoreThanThirtyDays = diffTime >= 30

        if (isClosedMoreThanThirtyDays) {
            Logger.warn("DialogMgr", "-----好评弹窗出现过一次 点击了关闭按钮 间隔30天 再出现一次,diffTime:$diffTime-----")
        }
        return isClosedMoreThanThirtyDays
    }

    fun isShownWithinThreeHours(): Boolean {
        val lastShowDialogTime =
            PreferenceStore.getPrefs().getLong(
                "last_show_dialog_time",
                -1L
            )

        val currentTime = System.currentTimeMillis()

        // A difference of exactly 3 still counts as within the window, so more than three hours
        // must have passed.
        val timeDiffInHours = DateUtil.hoursDiff(currentTime, lastShowDialogTime)

        //弹窗展示时间间隔每3小时一次
        val isShowWithinThreeHours = timeDiffInHours <= 3

        if (isShowWithinThreeHours) {
            Logger.warn("DialogMgr", "-----弹窗在3小时之内，显示过,timeDiffInHours:$timeDiffInHours-----")
        }
        return isShowWithinThreeHours
    }
}
