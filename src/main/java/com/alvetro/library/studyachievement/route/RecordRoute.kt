package com.alvetro.library.studyachievement.route

import androidx.fragment.app.Fragment
import router.RouteManager

/**
 * The check-in record: the baby's check-in campaigns, the ggr_sign list.
 */
object RecordRoute {
    fun newInstance(): Fragment =
        RouteManager.getInstance().build("/ggr_sign/MyReadingChallengeList").navigation() as Fragment

    fun tag(): String = "RecordRoute"
}
